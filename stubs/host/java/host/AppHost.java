// Host for the start command (test class path; it stands in for the device and the LayaAir
// script, no app logic): Robolectric builds the app from its manifest, this starts the union
// server stand-in, launches the launcher activity through its lifecycle, then reads one command
// a line from standard input and prints what the app shows. Run by tools/start.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import union.server.UnionServer;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** Port of the union server stand-in: the one union_config.json's unionBaseUrl names. */
    private static final int UNION_PORT = 18080;
    private static final String END = new String("end of input");

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /** Started activities, topmost first. */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /** Dialogs and windows already printed. */
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private int toasts;
    private String clip;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = new LogStream();
        UnionServer server;
        try {
            server = UnionServer.start(UNION_PORT);
        } catch (BindException e) {
            System.err.println("start: port " + UNION_PORT + " is taken; the union server stand-in needs it");
            throw e;
        }
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    input.add(line.trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            input.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
            System.out.println("activity> " + describe(main));
            launch(main);
            settle();
            while (!activities.isEmpty()) {
                String line = input.poll(20, TimeUnit.MILLISECONDS);
                if (line == END || "quit".equals(line)) {
                    break;
                }
                if (line == null) {
                    step();
                } else if (!line.isEmpty()) {
                    command(line);
                }
            }
        } finally {
            boolean top = true;
            for (ActivityController<? extends Activity> c : activities) {
                if (top) {
                    c.pause().stop();
                    top = false;
                }
                c.destroy();
            }
            server.stop();
        }
    }

    private void command(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : null;
        switch (words[0]) {
            case "click":
                View view = find(arg);
                if (view == null) {
                    System.err.println("start: nothing shows \"" + arg + "\"");
                    return;
                }
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                // Taps by calling performClick on the nearest clickable view or ancestor, with no
                // touch events, so touch listeners and pressed states never run here, unlike a tap
                // on a device, which goes through dispatchTouchEvent.
                view.performClick();
                break;
            case "type":
                EditText field = null;
                for (View root : roots()) {
                    field = first(root, EditText.class);
                    if (field != null) {
                        break;
                    }
                }
                if (field == null) {
                    System.err.println("start: no text field shows");
                    return;
                }
                // Replaces the whole field text in one setText call; a device keyboard edits
                // through the input connection and key events instead, so key listeners on the
                // field see nothing here.
                field.setText(arg == null ? "" : arg);
                break;
            case "back":
                for (View root : roots()) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                    if ((lp.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                        // The back key goes to the topmost focusable window in roots() order,
                        // which can differ from the window Android itself has focused.
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        break;
                    }
                }
                break;
            case "wait":
                if (arg == null || !arg.matches("\\d+(\\.\\d+)?")) {
                    System.err.println("start: wait <seconds>");
                    return;
                }
                long ms = (long) (Double.parseDouble(arg) * 1000);
                for (long t = 0; t < ms; t += 50) {
                    looper.idleFor(Duration.ofMillis(50));
                    report();
                    Thread.sleep(50);
                }
                return;
            default:
                call(words[0], arg);
        }
        settle();
    }

    /** Calls a JSBridge method by name, as the script does, on the main thread. */
    private static void call(String name, String arg) throws Exception {
        Class<?> bridge = Class.forName("demo.JSBridge");
        try {
            if (arg == null) {
                bridge.getMethod(name).invoke(null);
            } else {
                bridge.getMethod(name, String.class).invoke(null, arg);
            }
        } catch (NoSuchMethodException e) {
            System.err.println("start: JSBridge has no " + name + (arg == null ? "()" : "(String)"));
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
        }
    }

    /** Runs the main looper until nothing has come for a while (network replies included). */
    private void settle() throws InterruptedException {
        for (int round = 0, quiet = 0; round < 1000 && quiet < 50; round++) {
            quiet = looper.isIdle() ? quiet + 1 : 0;
            step();
            Thread.sleep(10);
        }
    }

    /** Runs the tasks that are due one at a time, so each one's dialogs print before what follows. */
    private void step() {
        while (!looper.isIdle()) {
            looper.runOneTask();
            report();
        }
        report();
    }

    /** Prints what changed on screen since the last look, and plays the system's part for activities. */
    private void report() {
        finished();
        Deque<Intent> started = new ArrayDeque<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.push(intent); // latest comes first
        }
        for (Intent intent : started) {
            System.out.println("activity> " + describe(intent));
            // Only intents that name an activity of this app are started; Android would also
            // resolve implicit intents and start other apps' activities, which here are only
            // printed.
            if (intent.getComponent() != null
                    && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                launch(intent);
            }
        }
        screen();
    }

    /** Prints the dialogs, toasts, windows and clipboard text that are new since the last look. */
    private void screen() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (seen.add(dialog) && dialog.getWindow() != null) {
                seen.add(dialog.getWindow().getDecorView());
                List<String> texts = new ArrayList<>();
                List<String> buttons = new ArrayList<>();
                String title = oneLine(((ShadowDialog) Shadow.extract(dialog)).getTitle());
                for (View v : shown(dialog.getWindow().getDecorView(), new ArrayList<>())) {
                    String label = label(v);
                    if (isButton(v)) {
                        buttons.add(label);
                    } else if (label != null && !label.equals(title)) {
                        texts.add(label);
                    }
                }
                System.out.println("dialog> " + title + " | "
                        + String.join(" / ", texts) + " | " + String.join(", ", buttons));
            }
        }
        List<Toast> shownToasts = shadowOf(app).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            Toast toast = shownToasts.get(toasts);
            Object text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            System.out.println("toast> " + (text != null ? oneLine(text.toString()) : labels(toast.getView())));
        }
        for (View root : wm().getViews()) {
            if (seen.add(root) && !labels(root).isEmpty()) {
                System.out.println("window> " + labels(root));
            }
        }
        ClipData data = app.getSystemService(ClipboardManager.class).getPrimaryClip();
        String text = data == null ? null : String.valueOf(data.getItemAt(0).getText());
        if (!Objects.equals(text, clip)) {
            clip = text;
            System.out.println("clip> " + text);
        }
    }

    /** Starts an activity over the current one, as the system does. */
    private void launch(Intent intent) {
        ActivityController<? extends Activity> below = activities.peek();
        if (below != null) {
            below.pause();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, intent).create();
            screen(); // what onCreate shows (a splash) prints before what the looper brings next
            activities.push(started.start().postCreate(null).resume().visible().topActivityResumed(true)
                    .windowFocusChanged(true));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null) {
            below.stop();
        }
    }

    /** Closes the top activity once it finishes and brings back the one below. */
    private void finished() {
        while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
            ActivityController<? extends Activity> top = activities.pop();
            top.pause();
            ActivityController<? extends Activity> below = activities.peek();
            if (below != null) {
                below.restart().resume().windowFocusChanged(true);
            }
            top.stop().destroy();
            System.out.println("activity> finished " + top.get().getClass().getName());
        }
    }

    private ShadowWindowManagerImpl wm() {
        return Shadow.extract(app.getSystemService(WindowManager.class));
    }

    /** Windows on screen, topmost first: each activity's window under the ones it opened. */
    private List<View> roots() {
        List<View> all = wm().getViews();
        List<View> roots = new ArrayList<>();
        for (Iterator<ActivityController<? extends Activity>> it = activities.descendingIterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            roots.add(0, activity.getWindow().getDecorView());
            for (View root : all) {
                if (owner(root.getContext()) == activity && !roots.contains(root)) {
                    roots.add(0, root);
                }
            }
        }
        for (View root : all) {
            if (!roots.contains(root)) {
                roots.add(0, root);
            }
        }
        roots.removeIf(root -> !root.isAttachedToWindow() || root.getVisibility() != View.VISIBLE);
        return roots;
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The view showing this text (or id name) in the topmost window that has one. */
    private View find(String text) {
        for (View root : roots()) {
            for (View v : shown(root, new ArrayList<>())) {
                if (text != null && (text.equals(label(v)) || text.equals("[" + idName(v) + "]")
                        || text.equals(idName(v)))) {
                    return v;
                }
            }
        }
        return null;
    }

    private static <T extends View> T first(View v, Class<T> type) {
        for (View shown : shown(v, new ArrayList<>())) {
            if (type.isInstance(shown)) {
                return type.cast(shown);
            }
        }
        return null;
    }

    /** Visible views under v, in layout order. */
    private static List<View> shown(View v, List<View> out) {
        if (v != null && v.getVisibility() == View.VISIBLE) {
            out.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    shown(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** What a user reads on a window: texts, fields in brackets, clickable views without text by id. */
    private String labels(View root) {
        List<String> labels = new ArrayList<>();
        for (View v : shown(root, new ArrayList<>())) {
            if (label(v) != null) {
                labels.add(label(v));
            }
        }
        return String.join(" | ", labels);
    }

    private String label(View v) {
        if (v instanceof EditText) {
            EditText field = (EditText) v;
            return "[" + oneLine(field.length() > 0 ? field.getText() : field.getHint()) + "]";
        }
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            return oneLine(((TextView) v).getText());
        }
        if (v.isClickable() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
            return v.getContentDescription() != null ? v.getContentDescription().toString()
                    : "[" + idName(v) + "]";
        }
        return null;
    }

    private static boolean isButton(View v) {
        return v instanceof Button || (v instanceof TextView && !(v instanceof EditText) && v.isClickable());
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return v.getClass().getSimpleName();
        }
        try {
            return app.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** Text as one output line: its line breaks become spaces. */
    private static String oneLine(CharSequence text) {
        return text == null ? "" : text.toString().replaceAll("\\s*\\R\\s*", " ");
    }

    private static String describe(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        return intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                + (inner != null ? " " + describe(inner) : "");
    }

    /** Android log lines, as ShadowLog writes them ("D/tag: message"), go out as "log> tag: message". */
    private static class LogStream extends PrintStream {

        LogStream() {
            super(System.err, true);
        }

        @Override
        public void println(String line) {
            if (line.contains("/LifecycleMonitor: ")) {
                return; // the test harness's own lines, not the device's
            }
            if (line.length() > 1 && line.charAt(1) == '/') {
                System.out.println("log> " + oneLine(line.substring(2)));
            } else {
                super.println(line);
            }
        }
    }
}
