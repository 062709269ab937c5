/*
 * Static helpers the tests use to open activities under Robolectric, advance the main looper's
 * clock, follow and answer activity starts, send taps and photograph screens. Every helper that
 * acts on the program ends with idle, so queued work has run before the caller asserts. Activities
 * are always opened through open(Intent), which sets the orientation qualifier from the manifest
 * before building. next and nextForResult consume the shadow's list of started activities, while
 * nextStartedPeek leaves it in place. home and closePopups chain these helpers into the path a new
 * player takes to a usable home screen.
 */
package developers.nicotom.fut21;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import developers.nicotom.nt21.R;

/**
 * Drives the program as a user would under Robolectric: starts the activities the program starts,
 * hands results back to the activity that asked for one, lets time pass, and writes a PNG of a
 * screen to target/screens/.
 */
public final class Screens {
    private Screens() {}

    /**
     * Before each test: the program as on a first start. Robolectric gives each test a new
     * application and empty storage but keeps static fields, so the databases MyApplication opened
     * in an earlier test are dropped, the online store is emptied and nobody is signed in.
     * Picasso's provider is created as the manifest asks.
     */
    public static void freshStart() {
        try {
            // These four static fields are set to null so MyApplication opens its databases again
            // on this test's storage; a name missing from the class throws NoSuchFieldException,
            // which is rethrown as IllegalStateException.
            for (String name : new String[] {"playersDb21", "retroPlayersDb", "sbcDb", "draftChallengeDb"}) {
                Field f = MyApplication.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Home as a new player reaches it: the profile screen with a club name typed, "No thanks" to
     * the badges patch, then home; the consent screen home opens on a first start is agreed to,
     * and the home it restarts is returned.
     */
    public static Fut21HomeActivity home(String club) {
        // Each step uses next, which opens what the previous screen started; if a screen started
        // nothing, next returns null and the following findViewById throws NullPointerException.
        Activity profile = open(CreateProfileActivity.class);
        ((EditText) profile.findViewById(R.id.editText)).setText(club);
        profile.findViewById(R.id.startgamebutton).performClick();
        Activity patch = next(profile);
        patch.findViewById(R.id.noPatch).performClick();
        Activity home = next(patch);
        Activity consent = next(home);
        consent.findViewById(R.id.consentlayout).performClick();
        // The cast throws ClassCastException if agreeing to consent starts something other than
        // home.
        return (Fut21HomeActivity) next(consent);
    }

    /**
     * Puts away what home shows over its tabs, as a user does: collects the day's reward, "not now"
     * to the rating offer, exits the trading offer. Their fade-outs are ended at once: no frames
     * are drawn here to run them.
     */
    public static void closePopups(Fut21HomeActivity home) {
        // Each popup is handled only when it is visible, so with none showing this only clears
        // animations and idles.
        if (home.findViewById(R.id.dailyrewards_popup).getVisibility() == View.VISIBLE) {
            GridView rewards = home.findViewById(R.id.rewards_grid);
            // The reward is collected through the first cell of the rewards grid; a grid with no
            // children makes getChildAt(0) null.
            rewards.getChildAt(0).findViewById(R.id.get).performClick();
        }
        if (home.findViewById(R.id.rateus).getVisibility() == View.VISIBLE) {
            home.findViewById(R.id.exit_22).performClick();
        }
        if (home.findViewById(R.id.tading_layout_home).getVisibility() == View.VISIBLE) {
            home.findViewById(R.id.exit_trading).performClick();
        }
        // Both animations are cleared whether or not their popups were shown.
        home.findViewById(R.id.rateus).clearAnimation();
        home.findViewById(R.id.tading_layout_home).clearAnimation();
        idle(1000);
    }

    /** Taps home's tab i as a user does. */
    public static void tab(Fut21HomeActivity home, int i) {
        // This goes through tap, so the tab gets a real down/up touch instead of select();
        // getTabAt returns null for an index outside the tabs.
        tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(i).view);
        idle(1000);
    }

    /** The first Button of a view tree, as the stand-ins' screens built in code hold one. */
    public static Button findButton(View v) {
        // Depth-first in child order, so the first Button met wins; it returns null when the tree
        // has none.
        if (v instanceof Button) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Builds, starts, resumes and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The class is read from the intent's component, so the intent must be explicit; an
            // intent without a component makes getComponent() null.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // the device turns as the manifest asks for each screen
            int orientation = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).screenOrientation;
            // Only the orientation qualifier changes; any value other than landscape, including
            // unspecified, opens in portrait.
            RuntimeEnvironment.setQualifiers(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
            // setup() runs create, start, post-create, resume and post-resume, and visible()
            // attaches the window, so views get laid out with real sizes before they are drawn.
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup().visible();
            // idle(0) runs what the lifecycle posted for now without moving the clock.
            idle(0);
            return c.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> cls) {
        // An explicit intent built for cls always names the component that open(Intent) needs.
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Lets the main looper run for the given time of the program's clock. */
    public static void idle(long millis) {
        // idleFor moves the looper's clock forward and runs the messages due by then, so delayed
        // work and animations advance without real waiting; 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that `from` started, opened, or null when it started none. */
    public static Activity next(Activity from) {
        // The entry is consumed, so a second call gives the start after it, or null.
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : open(i);
    }

    /** The next activity that `from` started, not taken off the list, or null. */
    public static ShadowActivity.IntentForResult nextStartedPeek(Activity from) {
        // Unlike nextForResult, this leaves the entry on the list for a later nextForResult or
        // getNextStartedActivity.
        return shadowOf(from).peekNextStartedActivityForResult();
    }

    /** The activity `from` started for a result, or null when it started none. */
    public static ShadowActivity.IntentForResult nextForResult(Activity from) {
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Hands a finished activity's result to the activity that asked for it. */
    public static void deliverResult(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
        ShadowActivity s = shadowOf(finished);
        // request.intent is passed so the shadow can match the request code it recorded for that
        // intent; the code and data are whatever the finished activity set.
        shadowOf(caller).receiveResult(request.intent, s.getResultCode(), s.getResultIntent());
        idle(0);
    }

    /** Taps a view: down and up at its centre, then lets the program handle it. */
    public static void tap(View v) {
        tapAt(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** Taps a view at a point of its own coordinates. */
    public static void tapAt(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Both events share the down time t, and UP is stamped 50 ms later, well under a long
        // press; coordinates are in v's own frame because the events go straight to v.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /** Writes what the activity shows to target/screens/NAME.png. */
    public static File shot(Activity a, String name) {
        View root = a.getWindow().getDecorView();
        // Both sizes are clamped to at least 1 because createBitmap rejects zero, which a view not
        // yet laid out has; such a view gives a 1×1 image.
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The path is relative to the working directory, and a shot with the same name overwrites
        // the earlier one.
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        // If the directory could not be made, opening the stream fails and the IOException is
        // rethrown as IllegalStateException.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }
}
