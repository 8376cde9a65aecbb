// Stand-in for the LayaAir engine (a vendor game engine, not rebuilt): script run by the app is
// printed, one line each, as "run> <js>".
package layaair.game.browser;

public class ConchJNI {

    public static void RunJS(String js) {
        System.out.println("run> " + js);
    }
}
