// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only the members this app
// calls. Every load answers "no fill" on the main looper; no ad is ever shown.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
