/*
 * Requests one interstitial with the admob_inter unit id from the stored config, or an empty id if
 * none is stored. The ad is shown on the given activity as soon as it loads. Three outcomes lead
 * to the same listener: the user closes the ad, the ad fails to show, or no ad loads. Each outcome
 * calls it once, so the caller's next step runs once per request on these paths.
 */
package ghd.sportguide.ghdd.adutils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial and shows it. callback() runs once: when the ad is dismissed, fails to
 * show or fails to load.
 */
public class FreeShows_LoaderInterHelperSplash {

    public interface MyListener {
        void callback();
    }

    public static void CreateInterstitial(final Activity activity, final MyListener listener) {
        // Needs FreeShows_AppClass.preferences set by the Application's onCreate. The unit id is
        // read fresh at every call.
        InterstitialAd.load(activity, FreeShows_AppClass.preferences.getString(FreeShows_AppClass.admob_inter, ""), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.callback();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        listener.callback();
                    }
                });
                // The full-screen callback is attached before show, so a dismissal or a show
                // failure reaches the listener.
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Without this call, a caller waiting for the ad, such as the loader dialog, would
                // never be released.
                listener.callback();
            }
        });
    }
}
