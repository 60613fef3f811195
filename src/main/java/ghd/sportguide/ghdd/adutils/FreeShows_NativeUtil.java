/*
 * Builds a MoPub native request with the mopub_native unit id from the stored config and sends it.
 * The placeholder changes only when the listener answers. On a load, the ad view is created
 * against the placeholder, filled with the ad's data and swapped in for the placeholder's old
 * contents. On a failure, the placeholder is collapsed.
 */
package ghd.sportguide.ghdd.adutils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

/**
 * Requests a MoPub native ad and puts its view into the placeholder; the placeholder is removed
 * from the layout when none loads.
 */
public class FreeShows_NativeUtil {

    public static void Mopub_NativAds(final Activity activity, final FrameLayout fl_adplaceholder) {
        MoPubNative moPubNative = new MoPubNative(activity, FreeShows_AppClass.preferences.getString(FreeShows_AppClass.mopub_native, ""), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                View adView = nativeAd.createAdView(activity, fl_adplaceholder);
                nativeAd.renderAdView(adView);
                // Clearing first means a repeated call replaces the previous ad instead of adding
                // a second view beside it.
                fl_adplaceholder.removeAllViews();
                fl_adplaceholder.addView(adView);
                fl_adplaceholder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                fl_adplaceholder.setVisibility(View.GONE);
            }
        });
        moPubNative.makeRequest();
    }
}
