// Stand-in for the MoPub SDK, whose ad service is shut down: only the members this app calls. Every
// load answers "no fill" on the main looper; no ad is ever shown.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class NativeAd {
    public abstract View createAdView(Context context, ViewGroup parent);

    public abstract void renderAdView(View view);
}
