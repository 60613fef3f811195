/*
 * Entry screen that waits for the remote ad configuration before moving on to
 * FreeShows_StartActivity. With no network it waits a fixed three seconds; otherwise Check polls
 * every 100 ms until FreeShows_AppClass.isDataComplete is set. It then either loads an app-open ad
 * or hands off to the splash interstitial helper, depending on the isSplash preference. The ad
 * callbacks and the offline delay lead to nextactivity, which starts the next screen and finishes
 * this one. One Handler runs both the delay and the polling, and onDestroy clears it so no posted
 * step fires after the activity is gone.
 */
package ghd.sportguide.ghdd;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ghd.sportguide.ghdd.adutils.FreeShows_AppClass;
import ghd.sportguide.ghdd.adutils.FreeShows_LoaderInterHelperSplash;

public class FreeShows_SplashActivity extends AppCompatActivity {

    /**
     * Kept as a field, but a new callback is built on the polling pass that finds the config
     * ready.
     */
    AppOpenAd.AppOpenAdLoadCallback loadCallback;
    // Runs the delayed start and the config polling; cleared in onDestroy.
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.freeshows_activity_splash);
        // Offline there is no config to wait for, so the ad path is skipped and the app moves on
        // after 3,000 ms.
        if (!isNetworkConnected()) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextactivity();
                }
            }, 3000);
        } else {
            try {
                Check();
            } catch (ExceptionInInitializerError ex) {
                ex.fillInStackTrace();
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A null result means there is no active network; isConnected then requires that network
        // to be usable.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * finish keeps the splash screen out of the back stack once the next screen starts.
     */
    public void nextactivity() {
        startActivity(new Intent(this, FreeShows_StartActivity.class));
        finish();
    }

    // Polls until the remote ad config has been loaded, then shows the splash ad
    private void Check() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Until the static flag is true the runnable reposts itself through Check; for
                // example, a config that arrives after one second costs about ten 100 ms passes.
                if (FreeShows_AppClass.isDataComplete) {
                    Log.e("sdfsdfsdfsdf", "run: sdfcsdfsf");
                    // The preference must equal "true", ignoring case; any other value, including
                    // the empty default, picks the interstitial helper instead.
                    if (FreeShows_AppClass.preferences.getString(FreeShows_AppClass.isSplash, "").equalsIgnoreCase("true")) {
                        try {
                            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                                @Override
                                public void onAppOpenAdLoaded(@NonNull AppOpenAd appOpenAd) {
                                    // Navigation waits for the user to close the ad, and the
                                    // showed callback does nothing.
                                    appOpenAd.show(FreeShows_SplashActivity.this, new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            // If the ad cannot be shown, the app moves on without
                                            // it.
                                            nextactivity();
                                        }
                                    });
                                }

                                @Override
                                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                                    // Handle the error.
                                    Log.e("AdmobBeta", "Error- " + loadAdError.toString());
                                    // A load failure is logged under its error text, and the next
                                    // screen opens without an ad.
                                    nextactivity();
                                }
                            };
                            AppOpenAd.load(
                                    FreeShows_SplashActivity.this,
                                    FreeShows_AppClass.preferences.getString(FreeShows_AppClass.admob_appopen, ""),
                                    new AdRequest.Builder().build(),
                                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                    loadCallback);

                        } catch (Exception e) {
                            // Any exception thrown while building the callback or starting the
                            // load falls back to the next screen.
                            e.printStackTrace();
                            nextactivity();
                        }
                    } else {
                        // The helper runs the interstitial flow and calls back when it is done;
                        // navigation happens only in that callback.
                        FreeShows_LoaderInterHelperSplash.CreateInterstitial(FreeShows_SplashActivity.this, new FreeShows_LoaderInterHelperSplash.MyListener() {
                            @Override
                            public void callback() {
                                nextactivity();

                            }
                        });
                    }
                } else {
                    Check();
                }
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, which stops both the
        // three-second delay and the polling loop.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
