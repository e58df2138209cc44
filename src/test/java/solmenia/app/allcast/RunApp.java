/*
 * Drives the app by hand inside Robolectric. run() starts the TV, relay and optional Google
 * servers and builds the launcher activity, or the one named by -Dactivity. It then walks the
 * comma-separated -Dclick steps, following each with idle() so the main looper's clock keeps pace
 * with real time. click() and step() act on the current activity, finding views through id() and
 * dialogs through topDialog(), and startServices() builds the services the app asked for after
 * each plain click. At the end dump() prints the visible view tree, snap() writes a PNG, and the
 * finally block stops every server and closes the activities opened along the way.
 */
package solmenia.app.allcast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.google.GoogleServer;
import standin.relay.RelayStandIn;
import standin.tv.TvStandIn;
import utils.SocketManager;

/**
 * Runs the app (not a test: surefire's default includes skip this name). It starts the TV stand-in
 * on this machine and points discovery at it, opens the manifest's launcher activity (or
 * -Dactivity=), waits for discovery, clicks the views named by -Dclick=id1,id2 ("drawer" opens the
 * drawer; an options-menu id clicks that item; a name that is no id clicks the view or list row
 * showing that text; "follow" opens the activity the screen started and "open:class" that activity
 * of the app, and later steps act on it; "wait:MS" waits that long; "type:text" types into the
 * screen's first text field and presses its keyboard action, "type:ID=text" does so in the view ID; "scroll:id" scrolls that view far down;
 * "allow" answers the last activity started for a result as the user's OK would: the screen-capture
 * request with ScreenCaptureStandIn's grant, whose frames then start), starts each service the app
 * starts, as the system would, prints what is on screen and writes a screenshot to -Dpng= (default
 * target/run-app/screen.png). -Dmedia=folder puts the photos,
 * videos and songs of a folder in the phone's MediaStore and lets the app read them; -Dwait=ms
 * waits that long after the clicks. -Dgoogle.folder=DIR starts the stand-in for Google's servers on
 * that folder and points the app at it (the setting google.api.root). The web mirror's relay
 * stand-in runs too (the setting allcast.relay.url).
 * mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Dclick=...] [-Dpng=...] [-Dmedia=...] [-Dwait=...] [-Dgoogle.folder=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        // The Roku and the Samsung TV's remote control on the ports the app calls (8060, 8001); the start-up provider starts with it
        TvStandIn tv = AppTestsKt.startTvStandIn(8060, 8001);
        // Port 0 lets the relay take any free port; the app finds it through the
        // SocketManager.URL_PROPERTY system property set next, which is in place before the
        // activity below is built.
        RelayStandIn relay = new RelayStandIn(0);
        relay.start();
        System.setProperty(SocketManager.URL_PROPERTY, "http://127.0.0.1:" + relay.port());
        String googleFolder = System.getProperty("google.folder", "");
        // An empty -Dgoogle.folder leaves google null, and the null checks here and in the finally
        // block then skip both the google.api.root setting and the stop call.
        GoogleServer google = googleFolder.isEmpty() ? null : GoogleServer.start(0, Path.of(googleFolder));
        if (google != null) {
            System.setProperty("google.api.root", google.baseUrl());
        }
        Application app = RuntimeEnvironment.getApplication();
        String cls = System.getProperty("activity", "");
        Intent intent;
        // Without -Dactivity the package manager's launch intent gives the manifest's launcher
        // activity, and its class name feeds the log line and Class.forName below.
        if (cls.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            cls = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(app, cls);
        }
        String media = System.getProperty("media", "");
        if (!media.isEmpty()) {
            // Registering MediaStoreStandIn under MediaStore.AUTHORITY routes the app's media
            // store queries to it; the three READ_MEDIA_* grants let the app's permission checks
            // pass without a prompt.
            Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
            MediaStoreStandIn.addFolder(app, new File(media));
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        }
        System.out.println("RUNAPP launching " + cls);
        // Activities opened by follow or open: steps collect here so the finally block can close
        // them; the first activity is closed by try-with-resources instead.
        List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        try (ActivityController<? extends Activity> controller =
                     Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup()) {
            Activity activity = controller.get();
            // Three seconds of idling gives discovery time to reach the TV server before any step
            // runs.
            idle(3000);
            // An unset -Dclick splits into one empty string, which the isBlank check passes over,
            // so no step runs. For example, -Dclick=drawer,wait:500,Settings opens the drawer,
            // waits half a second, then clicks the view showing "Settings".
            for (String id : System.getProperty("click", "").split(",")) {
                if (id.startsWith("wait:")) {
                    idle(Long.parseLong(id.substring(5)));
                } else if (id.startsWith("type:") || id.startsWith("scroll:")) {
                    // The text before the first ':' is the step kind and the rest is its value, so
                    // type:query=a:b passes kind type and value query=a:b.
                    System.out.println("RUNAPP " + id + " -> " + step(activity, id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)));
                    idle(1000);
                } else if (id.trim().equals("follow") || id.trim().startsWith("open:")) {
                    // follow takes the next activity the current screen started, while open:
                    // builds an intent for the named class; when follow finds none, activity stays
                    // as it was and the log line names it.
                    Intent next = id.trim().equals("follow") ? shadowOf(activity).getNextStartedActivity()
                            : new Intent().setClassName(app, id.trim().substring(5));
                    if (next != null) {
                        opened.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
                        // From here on, later steps, the dump and the screenshot all act on the
                        // newest activity.
                        activity = opened.get(opened.size() - 1).get();
                    }
                    System.out.println("RUNAPP " + id.trim() + " -> " + activity.getClass().getName());
                    idle(1000);
                } else if (!id.isBlank()) {
                    System.out.println("RUNAPP click " + id.trim() + " -> " + click(activity, id.trim()));
                    idle(1000);
                    // Robolectric records startService calls without running the service, so each
                    // plain click is followed by building what the app asked for; type, scroll,
                    // follow and open steps skip this.
                    startServices(app);
                }
            }
            // Long.getLong reads the -Dwait system property with 0 as default, and 0 still idles
            // once because idle() always runs at least one slice.
            idle(Long.getLong("wait", 0));
            StringBuilder texts = new StringBuilder();
            dump(activity.getWindow().getDecorView(), "", texts);
            Dialog dialog = topDialog(activity);
            if (dialog != null) {
                texts.append("-- dialog on top --\n");
                dump(dialog.getWindow().getDecorView(), "", texts);
            }
            System.out.println(texts);
            // getAbsoluteFile gives the relative default path a parent, so snap() can create
            // target/run-app before writing.
            File png = new File(System.getProperty("png", "target/run-app/screen.png")).getAbsoluteFile();
            snap(activity, dialog, png);
            System.out.println("RUNAPP screenshot: " + png);
            System.out.println("RUNAPP TV stand-in log: " + tv.log());
            System.out.println("RUNAPP relay stand-in log: " + relay.log());
        } finally {
            // This runs even when a step throws, so the opened activities are closed and the
            // servers stopped on every exit path.
            opened.forEach(ActivityController::close);
            tv.stop();
            relay.stop();
            if (google != null) {
                google.stop();
            }
        }
    }

    /**
     * Works in 50 ms slices: each advances the main looper 50 ms and sleeps 50 ms of real time, so
     * delayed tasks run about when a device would run them while threads talking to the servers
     * get time to answer. The do-while runs at least one slice, even for 0, and idle(3000) runs
     * about 60. The final idle() runs whatever became due in the last slice.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // the app's clock moves on with the real one
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates and starts each service the app has started since the last call. */
    private static void startServices(Application app) throws ClassNotFoundException {
        // getNextStartedService hands out each recorded intent once, so the loop drains the queue
        // and a later call sees only newer services. create() and then startCommand(0, 1) play the
        // system's onCreate and a first onStartCommand with no flags and start id 1.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
            System.out.println("RUNAPP started service " + service.getComponent().getShortClassName());
        }
    }

    /**
     * Tries the name in this order: allow, drawer, an id, then text. An id is looked up as the top
     * dialog's view, then the activity's view, else as an options-menu item; a name that is no id
     * is matched against the text views show. The returned string only feeds the RUNAPP log line.
     */
    private static String click(Activity activity, String name) {
        if (name.equals("allow")) {
            // Only the next activity started for a result is answered; with none pending, the
            // click reports so and changes nothing.
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (request == null) {
                return "no request";
            }
            // The screen-capture request is recognised by its component class name ending in
            // MediaProjectionPermissionActivity; any other request gets RESULT_OK with an empty
            // Intent.
            boolean capture = request.intent.getComponent() != null
                    && request.intent.getComponent().getClassName().endsWith("MediaProjectionPermissionActivity");
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, capture ? ScreenCaptureStandIn.grant() : new Intent());
            if (capture) {
                // Frames from feed() are dropped until the app's capture reaches STARTED, so
                // starting the feed right after the result is delivered loses nothing the app
                // needs.
                ScreenCaptureStandIn.feed(activity);
            }
            return "allowed " + request.intent.getComponent();
        }
        if (name.equals("drawer")) {
            DrawerLayout drawer = activity.findViewById(id(activity, "drawer_layout"));
            // Passing false opens the drawer without the slide animation, so it is fully open at
            // once.
            drawer.openDrawer(GravityCompat.START, false);
            return "opened";
        }
        int id = id(activity, name);
        Dialog dialog = topDialog(activity);
        if (id == 0) {
            // With no matching id, the text search covers only the top dialog's window when a
            // dialog shows, otherwise the activity's window.
            String clicked = clickText((dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView(), name);
            return clicked != null ? clicked : "no view shows it";
        }
        // The dialog is searched first so that a view in it wins over one with the same id in the
        // activity behind it.
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view != null) {
            return String.valueOf(view.performClick());
        }
        return "menu item: " + shadowOf(activity).clickMenuItem(id);
    }

    /**
     * Handles scroll:id and type:... steps. For example, type:search=cats looks up the id search:
     * when that id exists, its field gets cats, otherwise the first shown EditText gets the whole
     * search=cats.
     */
    private static String step(Activity activity, String kind, String value) throws Exception {
        if (kind.equals("scroll")) {
            // 100000 pixels exceeds any real content height, so a scrolling view ends up at its
            // far end.
            activity.findViewById(id(activity, value)).scrollBy(0, 100000);
            return "scrolled";
        }
        // type:ID=text fills the view ID, type:text the screen's first text field
        int equals = value.indexOf('=');
        // equals > 0 needs a non-empty name before '='; a value that starts with '=' or has none
        // is typed as it stands into the first field.
        int named = equals > 0 ? id(activity, value.substring(0, equals)) : 0;
        EditText field = named != 0 ? activity.findViewById(named) : field(activity.getWindow().getDecorView());
        if (field == null) {
            return "no text field";
        }
        field.setText(named != 0 ? value.substring(equals + 1) : value);
        // The field's own keyboard action is sent, as its action key would send it. A field that
        // declares none (IME_ACTION_UNSPECIFIED) gets IME_ACTION_DONE, while one with imeOptions
        // actionSearch sends IME_ACTION_SEARCH.
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        return "typed";
    }

    /**
     * Depth-first search for the first EditText whose isShown holds, which needs it and every
     * ancestor to be visible; hidden fields are passed over, but their siblings are still
     * searched.
     */
    private static EditText field(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = field(((ViewGroup) view).getChildAt(i));
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /**
     * getIdentifier returns 0 for an unknown name, so the app's own ids come first and the
     * framework's second, which finds ids such as the android button1 of an AlertDialog's positive
     * button. 0 from both makes click() search by text.
     */
    private static int id(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
    }

    /** Clicks the view that shows this text (as its first line): a row of a list through its list, else the view itself. */
    private static String clickText(View view, String text) {
        // Only the first line of the text is compared, and the match is exact, case included; a
        // row showing a name over a subtitle matches on the name alone.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().split("\n")[0])) {
            // The first ancestor whose parent is an AdapterView is the row, and clicking it
            // through performItemClick lets the list's item click listener hear the row's position
            // and id.
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    return "row " + position + ": " + list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
            }
            // a text in a row of a RecyclerView: the row takes the click
            View target = view;
            // Climbs to the nearest clickable ancestor; if none is clickable, the climb stops at
            // the window's root view, whose parent is no View, and the root gets the click.
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return String.valueOf(target.performClick());
        }
        // Children of a group that is not VISIBLE are not searched, so text inside a hidden or
        // gone container is never clicked; the first match in child order wins.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String clicked = clickText(((ViewGroup) view).getChildAt(i), text);
                if (clicked != null) {
                    return clicked;
                }
            }
        }
        return null;
    }

    /** The activity's dialog shown last that still shows (a DialogFragment's or a plain one), if any. */
    private static Dialog topDialog(Activity activity) {
        // Dialogs are walked in the order they were shown, so the last one that still shows and
        // belongs to this activity ends up in top.
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context is usually the activity inside theme wrappers, so base contexts
            // are peeled off until the activity appears. Stopping there matters because an
            // Activity is itself a ContextWrapper, and unwrapping it too would lose the match.
            while (owner instanceof ContextWrapper && owner != activity) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == activity) {
                top = dialog;
            }
        }
        return top;
    }

    /**
     * Appends one line per visible view, with children indented two spaces under their parent, as
     * in `  TextView #title "Hello" 1080x120`. A view that is not visible hides its whole subtree,
     * and sizes read 0x0 before layout.
     */
    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        // Only positive ids are looked up; ids with no resource entry, such as generated ones,
        // make getResourceEntryName throw, and the line is then left without a #name.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id without a name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            out.append(" [").append(view.getContentDescription()).append(']');
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** The activity's window, and the dialog on top of it (dimmed behind, centred) when one shows. */
    private static void snap(Activity activity, Dialog dialog, File png) throws Exception {
        // The bitmap takes the decor view's laid-out size, so the screenshot matches the window.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // The dialog is measured and laid out here at exactly 90% of the window width and at
            // most the window height. A 1080x1920 window, for example, gives a 972-pixel-wide
            // dialog that is centred below with a 54-pixel margin on each side.
            int width = root.getWidth() * 9 / 10;
            dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            dialogRoot.layout(0, 0, dialogRoot.getMeasuredWidth(), dialogRoot.getMeasuredHeight());
            canvas.drawColor(Color.argb(110, 0, 0, 0));
            // save and restore keep the centring translation to the dialog's drawing alone.
            canvas.save();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
