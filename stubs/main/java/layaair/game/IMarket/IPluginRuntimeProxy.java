// Stand-in for the LayaAir engine (a vendor game engine, not rebuilt): what the engine asks of
// the app that hosts it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {

    /** Where the engine keeps the game files it loads. */
    String getCacheDir();
}
