/*
 * Walks through the screens without any input. It launches the splash with a launcher intent,
 * prints its visible text, then waits for the activity it starts next and repeats with that class
 * and intent. The walk ends when a screen starts nothing within 50 rounds of waiting. Only screens
 * reached without taps are printed.
 */
package ghd.sportguide.ghdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.ConfigServer;

/**
 * Starts the app as its host would (README: the start command): the config server stand-in, the
 * manifest's launcher, then each activity the app starts, printing every screen with its visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void startConfigServer() throws Exception {
        ConfigServer.start();
    }

    @Test
    public void launch() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<?> screen = FreeShows_SplashActivity.class;
        while (screen != null) {
            // setup() runs the lifecycle through resume and the first layout, so views are
            // measured and visible before printing.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), next).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            screen = null;
            // The real sleep lets background threads such as the config fetch run. idleFor
            // advances the main looper's clock by 100 ms, so 50 rounds cover 5 s of delayed posts.
            for (int i = 0; i < 50 && screen == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
                // The started intent is kept as next and passed to the next build, so that screen
                // receives the extras the app sent.
                if (next != null) screen = Class.forName(next.getComponent().getClassName());
            }
        }
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so collapsed ad containers print
        // nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
