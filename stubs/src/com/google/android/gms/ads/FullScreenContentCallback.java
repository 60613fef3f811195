// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only the members this app
// calls. Every load answers "no fill" on the main looper; no ad is ever shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
