// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only the members this app
// calls. Every load answers "no fill" on the main looper; no ad is ever shown.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
