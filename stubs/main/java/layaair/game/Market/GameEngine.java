// Stand-in for the LayaAir engine (a vendor game engine, not rebuilt): no script runs here; its
// view is a plain view, and the start command plays the script's part on standard input.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {

    private static final String TAG = "LayaAir";

    private final View view;
    private final Map<String, String> options = new HashMap<>();
    private IPluginRuntimeProxy proxy;

    public GameEngine(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    /**
     * Reports the game it would load and where it would cache it.
     */
    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init " + threadMode + ": game " + options.get("gameUrl")
                + ", localize " + options.get("localize") + ", cache " + proxy.getCacheDir());
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "destroy");
    }
}
