/*
 * Checks the config fetch end to end against the local server from stubs.ConfigServer. The server
 * starts once, before the application of each test is created, and each test polls until the
 * background fetch has finished. The first test compares every stored preference with
 * stubs/config.json. The second checks that the splash moves on to Start and finishes.
 */
package ghd.sportguide.ghdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Iterator;

import ghd.sportguide.ghdd.adutils.FreeShows_AppClass;
import stubs.ConfigServer;

/** The app's start with the config server stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ConfigServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) closes at once without waiting for open exchanges, which frees the port.
        server.stop(0);
    }

    private static void awaitConfig() throws InterruptedException {
        // Polls at most 100 times at 50 ms, 5 s in all, and returns silently on timeout, leaving
        // the assertions to fail. The flag is static and ScreensTest sets it by hand, so stored
        // values are required as well.
        for (int i = 0; i < 100 && !(FreeShows_AppClass.isDataComplete && !FreeShows_AppClass.preferences.getAll().isEmpty()); i++) Thread.sleep(50);
    }

    @Test
    public void appStartStoresEachServedValue() throws Exception {
        awaitConfig();
        JSONObject served = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config.json")), "UTF-8"));
        // Equal counts show that no key was dropped and nothing else was stored.
        assertEquals(served.length(), FreeShows_AppClass.preferences.getAll().size());
        for (Iterator<String> keys = served.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(served.getString(key), FreeShows_AppClass.preferences.getString(key, null));
        }
        assertTrue(FreeShows_AppClass.isDataComplete);
    }

    @Test
    public void splashShowsAppOpenAdWhenConfigSaysSoThenOpensStart() throws Exception {
        FreeShows_SplashActivity splash = ScreensTest.open(FreeShows_SplashActivity.class, null);
        awaitConfig();
        // Compared as text because the loader stores every value as a string.
        assertEquals("true", FreeShows_AppClass.preferences.getString(FreeShows_AppClass.isSplash, ""));
        // 200 ms of looper time lets the splash see the flag and the posted no-fill answer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ScreensTest.assertOpened(splash, FreeShows_StartActivity.class);
        assertTrue(splash.isFinishing());
    }
}
