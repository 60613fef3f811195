// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only the members this app
// calls. Every load answers "no fill" on the main looper; no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
