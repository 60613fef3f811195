/*
 * Wraps FreeShows_LoaderInterHelperSplash in a spinner dialog. The dialog is shown before the ad
 * request starts and dismissed in the callback that hands control back to the caller. The screen
 * stays covered while an ad is pending.
 */
package ghd.sportguide.ghdd.adutils;

import android.app.Activity;
import android.graphics.Color;

/**
 * The interstitial of the screens: a FreeShows_ProgressView loader shows until the ad flow of
 * FreeShows_LoaderInterHelperSplash ends, then callback() runs once.
 */
public class FreeShows_LoaderInterHelper {

    private static int loader_color = Color.parseColor("#D81B60");

    public interface MyListener {
        void callback();
    }

    public static void CreateInterstitial(Activity activity, final MyListener listener) {
        final FreeShows_ProgressView dialogView = new FreeShows_ProgressView(activity, loader_color);
        dialogView.show();
        FreeShows_LoaderInterHelperSplash.CreateInterstitial(activity, new FreeShows_LoaderInterHelperSplash.MyListener() {
            @Override
            public void callback() {
                // The isShowing check skips a dialog that is already gone. Dismissing before
                // handing over means the loader is closed whatever the caller does next.
                if (dialogView.isShowing()) dialogView.dismiss();
                listener.callback();
            }
        });
    }
}
