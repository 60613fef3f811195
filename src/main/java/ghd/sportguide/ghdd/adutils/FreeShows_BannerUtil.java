/*
 * Reads the banner unit id from the stored config, using an empty id when none is stored. It
 * attaches a listener and starts the load. The container's visibility is decided only later, when
 * the listener answers.
 */
package ghd.sportguide.ghdd.adutils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * Loads the MoPub banner; its container is shown when a banner loads and removed from the
 * layout when none does.
 */
public class FreeShows_BannerUtil {

    /**
     * FreeShows_AppClass.preferences must already be set. The id is read at each call, so a config
     * that arrives later affects only later calls.
     */
    public static void MopubloadBanner(Activity activity, final FrameLayout banner_adview, MoPubView mopubAdview) {
        mopubAdview.setAdUnitId(FreeShows_AppClass.preferences.getString(FreeShows_AppClass.mopub_banner, ""));
        mopubAdview.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                banner_adview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                // GONE rather than INVISIBLE, so the empty container takes no room in the layout.
                banner_adview.setVisibility(View.GONE);
            }
        });
        mopubAdview.loadAd();
    }
}
