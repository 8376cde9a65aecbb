// Stand-in for the LayaAir engine (a vendor game engine, not rebuilt): answers the app sends to
// the script are printed, one line each, as "js> <name> <value>".
package layaair.game.browser;

public class ExportJavaFunction {

    public static void CallBackToJS(Class<?> cls, String name, Object value) {
        System.out.println("js> " + name + " " + value);
    }
}
