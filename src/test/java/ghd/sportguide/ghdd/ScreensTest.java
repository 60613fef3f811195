/*
 * Drives each screen in Robolectric, where the config fetch stores nothing and the ad classes post
 * a no-fill answer on the main looper, so every ad path ends in its failure branch. Helpers open a
 * fully set-up screen, click the one control showing a given text, and read which activity a
 * screen started. Delays are passed by advancing the main looper with idleFor or idle, not by
 * waiting. Each test clears the static isDataComplete first, since other tests set it.
 */
package ghd.sportguide.ghdd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import ghd.sportguide.ghdd.adutils.FreeShows_AppClass;

/** The screens as the app joins them, with the config server down and every ad answering "no fill". */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void configNotLoaded() {
        // The flag is static, so a true value left by an earlier test would let the splash skip
        // its wait for the config.
        FreeShows_AppClass.isDataComplete = false;
    }

    /**
     * setup() runs the lifecycle through resume and layout, so views and click handlers exist when
     * this returns.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each start is asserted once. When
     * nothing started, null is compared with the class name, which gives a readable failure
     * instead of a NullPointerException.
     */
    static void assertOpened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** Taps the control that shows this text. */
    private static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the search text, ignoring case,
        // so a longer label can match too.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so text shared by two controls fails here instead of
        // clicking the wrong one.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOfflineOpensStartAfterThreeSeconds() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the expected behaviour is that nothing starts at 2900 ms and
        // Start is opened once the full 3000 ms have passed.
        shadowOf(cm).setActiveNetworkInfo(null);
        FreeShows_SplashActivity splash = open(FreeShows_SplashActivity.class, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpened(splash, FreeShows_StartActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOnlineWaitsForConfigThenGoesOnThroughInterstitial() throws InterruptedException {
        FreeShows_SplashActivity splash = open(FreeShows_SplashActivity.class, null);
        // The real sleep lets the fetch thread fail first. Then 10 s of looper time shows that the
        // splash does not give up and move on by itself.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The server is down: nothing is stored, the app stays up and the splash keeps polling.
        assertTrue(FreeShows_AppClass.preferences.getAll().isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Imitates a finished fetch: the value is stored before the flag, the same order the
        // loader uses, so a splash that sees the flag also finds the value.
        FreeShows_AppClass.preferences.edit().putString(FreeShows_AppClass.isSplash, "no").commit();
        FreeShows_AppClass.isDataComplete = true;
        // 200 ms covers the splash's next check and the posted no-fill interstitial answer.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpened(splash, FreeShows_StartActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftWhileWaitingForConfigStopsPolling() {
        ActivityController<FreeShows_SplashActivity> splash = Robolectric.buildActivity(FreeShows_SplashActivity.class).setup();
        // The splash is destroyed before the flag is set, so any check still pending must not
        // start a screen.
        splash.pause().stop().destroy();
        FreeShows_AppClass.isDataComplete = true;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void startLeadsToMenuThroughLoaderAndToPrivacy() {
        FreeShows_StartActivity start = open(FreeShows_StartActivity.class, null);
        // Privacy must open at once, with no loader in between.
        tap(start, start.getString(R.string.privacy_policy));
        assertOpened(start, FreeShows_PrivacyPolicyActivity.class);

        tap(start, start.getString(R.string.start));
        // The loader shows synchronously on tap while the ad's no-fill answer is only posted, so
        // nothing may have started yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // idle() runs the posted failure, which dismisses the loader and starts the menu.
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpened(start, FreeShows_SecondActivity.class);
    }

    @Test
    public void menuCollapsesUnfilledAdsAndOpensList() {
        FreeShows_SecondActivity menu = open(FreeShows_SecondActivity.class, null);
        // idle() delivers the posted no-fill answers of the native request and the banner, whose
        // listeners collapse both containers.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, menu.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.banner_adview).getVisibility());
        tap(menu, menu.getString(R.string.english));
        // Runs anything the tap posted before the started list is checked.
        shadowOf(getMainLooper()).idle();
        assertOpened(menu, FreeShows_MainActivity.class);
    }

    @Test
    public void eachListEntryOpensItsDetails() {
        // names[pos] and descriptions[pos] are the texts the details screen for entry pos must
        // show.
        int[] names = {R.string.a, R.string.b, R.string.c, R.string.d, R.string.e, R.string.f, R.string.g, R.string.h, R.string.i, R.string.j};
        int[] descriptions = {R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff, R.string.gg, R.string.hh, R.string.ii, R.string.jj};
        FreeShows_MainActivity list = open(FreeShows_MainActivity.class, null);
        for (int pos = 0; pos < 10; pos++) {
            tap(list, list.getString(names[pos]));
            shadowOf(getMainLooper()).idle();
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(FreeShows_DetailsActivity.class.getName(), intent.getComponent().getClassName());
            // The position travels as a string extra, for example "3" for the fourth entry, not as
            // an int.
            assertEquals(String.valueOf(pos), intent.getStringExtra("pos"));
            // The details screen is built from the exact intent the list sent, so both the sender
            // and the reader of "pos" are checked.
            FreeShows_DetailsActivity details = open(FreeShows_DetailsActivity.class, intent);
            assertEquals(list.getString(names[pos]), text(details, R.id.text));
            assertEquals(list.getString(descriptions[pos]), text(details, R.id.txtDesc));
        }
    }

    @Test
    public void qurekaOpensConfiguredLinkInChrome() {
        // The quiz link is stored before the three screens open, because it comes from the config
        // that is never fetched here.
        FreeShows_AppClass.preferences.edit().putString(FreeShows_AppClass.qurekalink, "https://example.com/quiz").commit();
        Activity[] screens = {open(FreeShows_SecondActivity.class, null), open(FreeShows_MainActivity.class, null),
                open(FreeShows_DetailsActivity.class, new Intent().putExtra("pos", "0"))};
        // icons[i] is the id of the quiz control on screens[i].
        int[] icons = {R.id.acion_qureka, R.id.q1, R.id.qureka1};
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(icons[i]).performClick();
            Intent link = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(Uri.parse("https://example.com/quiz"), link.getData());
            assertEquals("com.android.chrome", link.getPackage());
            // The intent must name Chrome's package and carry the primary colour in the custom
            // tabs toolbar-colour extra. Using 0 as the default makes a missing extra fail.
            assertEquals(ContextCompat.getColor(screens[i], R.color.colorPrimary), link.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        }
    }

    @Test
    public void privacyShowsItsAsset() throws Exception {
        FreeShows_PrivacyPolicyActivity privacy = open(FreeShows_PrivacyPolicyActivity.class, null);
        // Read from the project folder, the asset decoded as UTF-8 must equal the shown text
        // exactly.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/privacy_policy.txt")), "UTF-8"), text(privacy, R.id.txtName));
    }

    @Test
    public void backShowsLoaderAndFinishesAfterUnfilledAd() {
        FreeShows_SecondActivity menu = open(FreeShows_SecondActivity.class, null);
        // Back does not close the menu at once. It goes through the loader and ad flow first.
        menu.onBackPressed();
        // Each screen keeps its loader in a static dialogView field, which is read after the back
        // action has created it.
        assertLeaves(menu, FreeShows_SecondActivity.dialogView);

        FreeShows_MainActivity list = open(FreeShows_MainActivity.class, null);
        list.onBackPressed();
        assertLeaves(list, FreeShows_MainActivity.dialogView);

        // Position "9" is the last of the ten entries.
        FreeShows_DetailsActivity details = open(FreeShows_DetailsActivity.class, new Intent().putExtra("pos", "9"));
        details.findViewById(R.id.imgBack).performClick();
        assertLeaves(details, FreeShows_DetailsActivity.dialogView);

        FreeShows_PrivacyPolicyActivity privacy = open(FreeShows_PrivacyPolicyActivity.class, null);
        privacy.findViewById(R.id.imgBack).performClick();
        assertLeaves(privacy, FreeShows_PrivacyPolicyActivity.dialogView);
    }

    /**
     * The loader must be showing and the screen still open right after the back action. Once the
     * posted no-fill answer runs, the screen must be finishing.
     */
    private static void assertLeaves(Activity screen, Dialog loader) {
        assertTrue(loader.isShowing());
        assertFalse(screen.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
