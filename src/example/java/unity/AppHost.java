// The Android host under Robolectric: launches the app as Android would, follows the activities it
// starts, and acts on its windows for the Unity example and the tests.
package unity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.server.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives one Robolectric application. Activities live on a controller stack that step() grows from
 * started intents and shrinks as they finish, and each player action (launch, type, click, back,
 * answer, call) ends in idle(), so the caller sees the settled screen. Create it before launch(),
 * because its constructor installs the output capture that fills messages and printed.
 */
public class AppHost {
    /**
     * The application Robolectric set up for this run; package, intent and resource lookups all go
     * through it.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /** The messages sent to Unity so far (UnitySendMessage lines on standard output). */
    public final List<String> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Every line printed (the server stand-in's requests among them), and the intents started outside the app. */
    public final List<String> printed = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Filled only by step(), in start order, and answer() replies to its last entry. An intent
     * whose class fails to load in start() is printed but not added here.
     */
    public final List<Intent> outside = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * The real standard output, taken before the constructor replaces System.out, so the capture
     * below echoes to it without writing into itself.
     */
    private final java.io.PrintStream console = System.out;

    public AppHost() {
        // Frames come as the clock moves on (idle() moves it), so an endless animation can't hold idle() forever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Replaces System.out for the whole JVM, so prints from the app, this host and any thread
        // pass through the line splitter.
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            // Holds the unfinished line as bytes and decodes it only at the newline, so a
            // multi-byte UTF-8 character written one byte at a time stays whole.
            private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();

            @Override
            public synchronized void write(int b) {
                console.write(b);
                if (b != '\n') {
                    line.write(b);
                    return;
                }
                String text = line.toString(java.nio.charset.StandardCharsets.UTF_8);
                line.reset();
                printed.add(text);
                if (text.startsWith("UnitySendMessage ")) {
                    // "UnitySendMessage " is 17 characters long, so the search starts after it,
                    // skips two more words and keeps the rest: "UnitySendMessage A B hello" finds
                    // spaces at 18 and 20 and stores "hello".
                    messages.add(text.substring(text.indexOf(' ', text.indexOf(' ', 17) + 1) + 1));
                }
            }
        }, true, java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The last message sent to Unity that starts with the prefix, or null. */
    public String message(String prefix) {
        // Walks back from the newest message, so a later message with the same prefix wins.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).startsWith(prefix)) {
                return messages.get(i);
            }
        }
        return null;
    }
    /**
     * Controllers of the live activities, bottom first; requests holds the intent that started
     * each one at the same index, which step() uses to hand a finished activity's result to the
     * one below.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();

    /** Carries a channel build's META-INF entries (channels/NAME/META-INF) in the app's package file. */
    public void channel(String name) throws IOException {
        channel(Path.of("channels", name));
    }

    public void channel(Path dir) throws IOException {
        String name = dir.getFileName().toString();
        // A missing folder is no error: the package keeps the file it had.
        if (!Files.isDirectory(dir)) {
            return;
        }
        // Deleted when the JVM exits; each call with an existing folder makes a new file.
        File apk = File.createTempFile("channel-" + name, ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
             var files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Entry names are relative to the folder and use '/' separators, so
                // channels/NAME/META-INF/a.txt is stored as META-INF/a.txt on any OS.
                zip.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace(File.separatorChar, '/')));
                zip.write(Files.readAllBytes(f));
            }
        }
        // Points the installed package's sourceDir at the new archive, so code that opens the
        // app's own package file reads these entries.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.sourceDir = apk.getPath();
    }

    /** Starts the launcher activity, as Android does when the player taps the icon. */
    public void launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first matching activity is used; an app with no launcher activity makes get(0) throw
        // IndexOutOfBoundsException.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        start(main.setClassName(app, info.activityInfo.name));
        idle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            // The class is loaded in this JVM; when it cannot be, the intent is only printed and
            // neither list changes.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Added just before its controller, so both lists grow together.
            requests.add(intent);
            // setup() runs create, start, post-create and resume and makes the activity visible,
            // all before returning.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("started outside the app: " + intent);
        }
    }

    /** Runs the main looper, starts what the app asked to start and closes finished activities. */
    private boolean step() {
        // Counts as work when the main looper still had tasks queued before this run.
        boolean worked = !shadowOf(Looper.getMainLooper()).isIdle();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent the app started since the last step, and each one marks this step as
        // having worked.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; worked = true) {
            // An implicit intent or one for another package goes to outside, where answer() can
            // reply to it.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                outside.add(next);
                System.out.println("started outside the app: " + next);
            } else {
                start(next);
            }
        }
        // Walks from the top down, so removing index i never shifts an entry still to be checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                worked = true;
                // finish() only marks the activity; its remaining lifecycle calls are driven here,
                // unless it is already destroyed.
                if (!a.isDestroyed()) {
                    stack.get(i).pause().stop().destroy();
                }
                stack.remove(i);
                Intent request = requests.remove(i);
                // Only the activity that was on top delivers a result, to the one now under it:
                // with [A, B] and B finishing at i = 1, the stack becomes [A], i equals its size,
                // and A receives B's result for B's request.
                if (i > 0 && i == stack.size()) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
            }
        }
        return worked;
    }

    /** Waits until the main looper and the network calls are idle (at most 20 s). */
    public void idle() {
        // A limit of 20 s of wall time, so an app that never settles still returns.
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Settled means five quiet rounds in a row; each round sleeps 60 ms, so even a settled app
        // takes about 300 ms.
        while (quiet < 5 && System.currentTimeMillis() < end) {
            boolean worked = step();
            // Moves the paused clock on by 50 ms, running the delayed posts and animation frames
            // that fall due.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Any work, a busy StandIn or a running RxJava worker sets the count back to zero.
            quiet = worked || !StandIn.idle() || ioBusy() ? 0 : quiet + 1;
            // Real time passes here, so background threads such as network workers can progress
            // between rounds.
            sleep(60);
        }
    }

    /** True while one of RxJava's worker threads runs (a network call or its answer not yet handed to the main thread). */
    private static boolean ioBusy() {
        // Scans every live thread by name; a worker that is waiting for its next task is not
        // RUNNABLE and does not count.
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("RxCachedThreadScheduler") && t.getState() == Thread.State.RUNNABLE);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the caller carries on after the shortened sleep.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The activity started outside the app last answers, as the system hands its result back: with a
     * file as its data (a picker or camera), or for a permission request with the grants ("0,-1,0").
     */
    public void answer(int resultCode, String arg) {
        // Replies to the newest outside intent; with none recorded this throws.
        Intent request = outside.get(outside.size() - 1), data = null;
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        // A permission request gets its own names back with the grants parsed in order: "0,-1,0"
        // becomes {0, -1, 0}, one result per requested name.
        if (arg != null && request.hasExtra(names)) {
            data = new Intent().putExtra(names, request.getStringArrayExtra(names)).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                    java.util.Arrays.stream(arg.split(",")).mapToInt(Integer::parseInt).toArray());
        } else if (arg != null) {
            // Otherwise the argument is a file path, sent as a file: URI; a null argument sends no
            // data.
            data = new Intent().setData(android.net.Uri.fromFile(new File(arg)));
        }
        // The result goes to whichever activity is on top now, with the outside intent as its
        // request.
        shadowOf(top()).receiveResult(request, resultCode, data);
        idle();
    }

    public Activity top() {
        // Null before launch() and after the last activity closes.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The shown windows, bottom first: activities, dialogs, popups and floating views. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            // A framework class reached by reflection; its private mViews list holds each window's
            // root view in the order the windows were added, which gives the bottom-first order.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            var field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View v : (List<View>) field.get(instance)) {
                // Hidden windows stay in the framework list, so only shown ones are kept.
                if (v.isShown()) {
                    shown.add(v);
                }
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each shown view of each window: its id name, class and text. */
    public String screen() {
        // The first line names the top activity's class, or "-" when none is running.
        StringBuilder out = new StringBuilder("activity " + (top() == null ? "-" : top().getClass().getName()) + "\n");
        for (View root : windows()) {
            out.append("window ").append(root.getClass().getSimpleName()).append('\n');
            describe(root, "  ", out);
        }
        // Robolectric keeps the most recent toast, so it is listed even after it would have left a
        // real screen.
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            out.append("toast \"").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        return out.toString();
    }

    private void describe(View v, String indent, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
        // Only views with an id or non-empty text get a line, but their children are still walked
        // one level deeper.
        if (id != null || (text != null && text.length() > 0)) {
            out.append(indent).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (v instanceof android.widget.CompoundButton) {
                out.append(((android.widget.CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            }
            if (text != null && text.length() > 0) {
                // Newlines become spaces, so each view stays on one line.
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            } else if (hint != null && hint.length() > 0) {
                out.append(" hint \"").append(hint).append('"');
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            String name = v.getResources().getResourceEntryName(v.getId());
            // Framework ids get an "android:" prefix to tell them from app ids with the same entry
            // name.
            return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view with this id name (else this text, or a window of this class), topmost window first; lists scroll down to reach it. */
    public View find(String idName) {
        // At most 50 rounds of searching and scrolling, so an endless list cannot loop forever.
        for (int tries = 0; tries < 50; tries++) {
            List<View> roots = windows();
            // Every window is searched by id name or window class before any is searched by text,
            // so an id match in a lower window beats a text match in the topmost one.
            for (boolean byText : new boolean[] {false, true}) {
                for (int i = roots.size() - 1; i >= 0; i--) {
                    View found = find(roots.get(i), idName, byText);
                    if (found != null) {
                        return found;
                    }
                }
            }
            // Nothing found: the topmost window scrolls once and the search repeats, ending when
            // nothing there can scroll further. With no shown window, get(-1) throws.
            if (!scroll(roots.get(roots.size() - 1))) {
                break;
            }
        }
        throw new IllegalArgumentException("no shown view " + idName);
    }

    /** Scrolls the first shown list of the window that can go further down, as a player looking for a row. */
    private static boolean scroll(View v) {
        // Moves half the view's height, at least 1 pixel so a zero-height view still advances.
        if (v.isShown() && v.canScrollVertically(1)) {
            v.scrollBy(0, Math.max(1, v.getHeight() / 2));
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (scroll(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private View find(View v, String idName, boolean byText) {
        if (!v.isShown()) {
            return null;
        }
        // Text must match exactly, spans ignored; a class name matches only a window's root, whose
        // parent is not a View.
        if (byText ? v instanceof TextView && idName.contentEquals(((TextView) v).getText())
                : idName.equals(idName(v)) || (!(v.getParent() instanceof View) && idName.equals(v.getClass().getSimpleName()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Last child first, so among overlapping children the one drawn on top is found.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), idName, byText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text directly, with no key events; a view that is not a TextView throws
     * ClassCastException.
     */
    public void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        idle();
    }

    public void click(String idName) {
        View v = find(idName);
        // The checked state before the click, to tell whether performClick() changed it.
        boolean checked = v instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) v).isChecked();
        // A compound button whose click changed nothing is toggled directly.
        if (!v.performClick() && v instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) v).isChecked() == checked) {
            ((android.widget.CompoundButton) v).toggle();
        } else if (!(v instanceof android.widget.CompoundButton) && !v.hasOnClickListeners()) {
            // A plain view with no listener of its own passes the click to the nearest ancestor
            // that has one.
            View p = v;
            while (p.getParent() instanceof View && !p.hasOnClickListeners()) {
                p = (View) p.getParent();
            }
            if (p.hasOnClickListeners()) {
                p.performClick();
            } else {
                // With no listener anywhere up the tree, a real touch is sent instead.
                tap(v);
            }
        }
        idle();
    }

    /** A finger down and up on the view's centre, through its window (for views that read touches, not clicks). */
    private static void tap(View v) {
        // Coordinates within the window, since the events enter at its root view.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
            // Sent from the root, so normal touch dispatch routes it to whatever view lies at that
            // point.
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The back key, to the topmost window. */
    public void back() {
        List<View> roots = windows();
        // The topmost window, so an open dialog or popup gets the key before the activity; with no
        // window, get(-1) throws.
        View root = roots.get(roots.size() - 1);
        root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Saves the topmost window as a PNG. */
    public void screenshot(String file) throws IOException {
        List<View> roots = windows();
        View root = roots.get(roots.size() - 1);
        // At least 1×1, since a bitmap cannot have a zero side, as happens before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Calls a public method of the game activity by name, as Unity's scripts do. */
    public Object call(String name, String... args) throws ReflectiveOperationException {
        // Scans the whole stack, so if several instances of the game activity run, the topmost one
        // is used.
        Activity game = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass().getName().equals("com.lanreza.nemou3d.GameMainActivity")) {
                game = c.get();
            }
        }
        if (game == null) {
            throw new IllegalStateException("GameMainActivity is not running");
        }
        // The first public method with this name and argument count is called; overloads with the
        // same count are not told apart.
        for (Method m : game.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                Class<?>[] types = m.getParameterTypes();
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(types[i], args[i], game);
                }
                // An exception thrown by the method arrives wrapped in InvocationTargetException.
                Object result = m.invoke(game, values);
                idle();
                return result;
            }
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    private static Object convert(Class<?> type, String arg, Activity game) {
        // Boxed and primitive types parse alike; a bad number throws NumberFormatException.
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(arg);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(arg);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(arg);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(arg);
        } else if (type == boolean.class || type == Boolean.class) {
            // Boolean.parseBoolean gives true only for "true" in any case; anything else is false.
            return Boolean.parseBoolean(arg);
        } else if (type.isInstance(game)) {
            return game;
        }
        return arg;
    }
}
