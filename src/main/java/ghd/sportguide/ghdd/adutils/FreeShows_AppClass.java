/*
 * Runs once per process at start. It opens the preferences that every ad helper reads, then
 * fetches the JSON named by the config_url string on a background thread, so onCreate does not
 * block on the network. All keys of the response go through one editor and are committed together.
 * Only after that is the volatile isDataComplete raised, so a thread that reads true also sees the
 * stored values. Code that reads earlier gets only values stored by a previous run, or the
 * defaults it passes.
 */
package ghd.sportguide.ghdd.adutils;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Scanner;

import ghd.sportguide.ghdd.R;

/**
 * Loads the remote ad config at app start. Each value of the served JSON object is stored in
 * preferences under its key; isDataComplete is set only after all of them are stored.
 */
public class FreeShows_AppClass extends Application {

    /**
     * Assigned in onCreate before the thread starts. The ad helpers dereference it without a
     * check, so they need the Application to be created first.
     */
    public static SharedPreferences preferences;
    /**
     * Written by the loading thread and read on other threads. volatile makes the write visible to
     * them without locking.
     */
    public static volatile boolean isDataComplete;

    // The config's keys, each the preference name its value is stored under.
    public static String isSplash = "isSplash";
    public static String admob_appopen = "admob_appopen";
    public static String admob_inter = "admob_inter";
    public static String mopub_banner = "mopub_banner";
    public static String mopub_native = "mopub_native";
    public static String qurekalink = "qurekalink";

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        final String configUrl = getString(R.string.config_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a config nothing is stored and isDataComplete stays false.
                try (InputStream inputStream = new URL(configUrl).openStream()) {
                    // The "\\A" delimiter matches only at the input's start, so next() returns the
                    // whole body as one token.
                    JSONObject config = new JSONObject(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
                    SharedPreferences.Editor editor = preferences.edit();
                    for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Android's org.json getString coerces non-string values to text. For
                        // example, a JSON true is stored as "true", and readers compare against
                        // strings.
                        editor.putString(key, config.getString(key));
                    }
                    // commit() writes synchronously, so every value is stored before the flag
                    // below turns true.
                    editor.commit();
                    isDataComplete = true;
                } catch (IOException | JSONException e) {
                    Log.e("FreeShows_AppClass", "No ad config: " + e);
                }
            }
        }).start();
    }
}
