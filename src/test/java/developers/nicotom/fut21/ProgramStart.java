/*
 * Walks the program from its splash screen through every activity it starts, one screen per pass
 * of the loop, saving a numbered PNG and printing the class name of each. Each pass lets the main
 * looper run 3 s, photographs the screen, acts on it if it waits for input, then takes the next
 * activity the current one started. An activity started for a result is opened, photographed,
 * answered, and its result handed back before the next start is read again. A local file server
 * holding the badges archive runs for the whole walk. The walk ends when nothing more is started,
 * at the profile screen when no club is given, or after 19 screens.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.widget.EditText;

import com.firebase.ui.auth.SignInActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import developers.nicotom.nt21.R;
import patchserver.PatchFileServer;

/**
 * The program's start (README; not part of `mvn test`): MyApplication, then the launcher activity,
 * following each activity the program starts and writing a PNG of each screen it reaches to
 * target/screens/. Where a screen waits for the user it acts as one: it presses SIGN IN on the
 * sign-in screen; with -Dclub=NAME it types the club name, answers the badges patch question
 * (-Dpatch=yes downloads it from the local stand-in file server; otherwise "No"), picks the first
 * badge and goes on to home; without a club name it stops at the profile screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        Screens.freshStart();
        PatchFileServer server = new PatchFileServer();
        server.start(new File("stubs/patchserver/badges.zip"));
        // The empty default makes club.isEmpty() the signal to stop at the profile screen.
        String club = System.getProperty("club", "");
        // Only the exact value yes chooses the download; an absent or different value answers No.
        boolean patch = "yes".equals(System.getProperty("patch"));
        Activity a = Screens.open(SplashScreenActivity.class);
        // n runs from 1 to 19, so file names go from 01- to 19-; a pass that started nothing
        // leaves a null and ends the loop.
        for (int n = 1; a != null && n < 20; n++) {
            Screens.idle(3000);
            Screens.shot(a, String.format("%02d-%s", n, a.getClass().getSimpleName()));
            System.out.println("SCREEN " + n + ": " + a.getClass().getSimpleName());
            // A profile screen that is already finishing is not typed into; it is only
            // photographed and followed.
            if (a instanceof CreateProfileActivity && !a.isFinishing()) {
                // The break still reaches server.stop() after the loop.
                if (club.isEmpty()) break;
                ((EditText) a.findViewById(R.id.editText)).setText(club);
                a.findViewById(R.id.startgamebutton).performClick();
            } else if (a instanceof PatchActivity) {
                a.findViewById(patch ? R.id.yesPatch : R.id.noPatch).performClick();
                // The patch answer may start the next screen only after work on other threads, so
                // this loop alternates a real 50 ms sleep with 50 ms of looper time, up to 100
                // times, until a start appears; peeking leaves it for the read below.
                for (int i = 0; i < 100 && Screens.nextStartedPeek(a) == null; i++) {
                    Thread.sleep(50);
                    Screens.idle(50);
                }
            } else if (a instanceof ChooseBadgeActivity) {
                a.findViewById(R.id.badge_1).performClick();
                Screens.idle(1000);
                a.findViewById(R.id.creat_button).performClick();
            } else if (a instanceof ConsentActivity) {
                a.findViewById(R.id.consentlayout).performClick();
            }
            // This read takes the next started entry off the list, whether or not it asked for a
            // result; a negative requestCode is treated as a plain start and is opened below as
            // the next screen.
            ShadowActivity.IntentForResult started = Screens.nextForResult(a);
            if (started != null && started.requestCode >= 0) {
                Activity asked = Screens.open(started.intent);
                // The asked screen shares the number n with its caller, so both files sort
                // together.
                Screens.shot(asked, String.format("%02d-%s", n, asked.getClass().getSimpleName()));
                System.out.println("SCREEN " + n + ": " + asked.getClass().getSimpleName());
                if (asked instanceof SignInActivity) {
                    // The sign-in screen is pressed through the first Button in its view tree,
                    // because it is not looked up by id.
                    Screens.findButton(asked.getWindow().getDecorView()).performClick();
                }
                // After the result arrives the caller may start its next screen, so the list is
                // read again, and that entry becomes the next a.
                Screens.deliverResult(a, started, asked);
                started = Screens.nextForResult(a);
            }
            a = started == null ? null : Screens.open(started.intent);
        }
        server.stop();
    }

}
