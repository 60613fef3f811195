/*
 * Hub screen that hosts native and banner ads, animates two image views, and exposes two public
 * View handlers: one opens a link from preferences as a custom tab, the other runs an interstitial
 * through FreeShows_LoaderInterHelper and only then starts FreeShows_MainActivity. The back key
 * follows the same pattern as the privacy policy screen: a static progress dialog created in
 * onCreate is shown and an app-open ad is loaded. The activity finishes once that ad is dismissed,
 * fails to show or fails to load.
 */
package ghd.sportguide.ghdd;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ghd.sportguide.ghdd.adutils.FreeShows_AppClass;
import ghd.sportguide.ghdd.adutils.FreeShows_BannerUtil;
import ghd.sportguide.ghdd.adutils.FreeShows_LoaderInterHelper;
import ghd.sportguide.ghdd.adutils.FreeShows_NativeUtil;
import ghd.sportguide.ghdd.adutils.FreeShows_ProgressView;

public class FreeShows_SecondActivity extends AppCompatActivity {

    /**
     * One Animation object loaded once and attached to both icons, so they share its timing.
     */
    private Animation rotate;
    private ImageView acion_qureka, acion_qureka2;
    private static int loader_color = Color.parseColor("#D81B60");
    /**
     * Static, so each onCreate replaces the dialog that onBackPressed will show.
     */
    public static FreeShows_ProgressView dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.freeshows_activity_second);

        FreeShows_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));

        FreeShows_BannerUtil.MopubloadBanner(
                this, findViewById(R.id.banner_adview),
                findViewById(R.id.mopubAdview)
        );

        // Initialize the loader dialog
        dialogView = new FreeShows_ProgressView(this, loader_color);

        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);

        acion_qureka = findViewById(R.id.acion_qureka);
        acion_qureka2 = findViewById(R.id.acion_qureka2);
        // setAnimation attaches the animation to each view instead of calling startAnimation on
        // them one by one.
        acion_qureka.setAnimation(rotate);
        acion_qureka2.setAnimation(rotate);

    }

    /**
     * Builds an ACTION_VIEW intent by hand and adds the custom-tabs extras, so the link opens as a
     * custom tab in the browser package set below.
     */
    public void Qureka(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle b = new Bundle();
        // A SESSION extra holding a null binder is what marks the intent as a custom-tabs request
        // without a bound session; Bundle.putBinder exists only from API 18, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            b.putBinder("android.support.customtabs.extra.SESSION", null);

        // set toolbar colors
        intent.putExtras(b);
        // The toolbar tint is colorPrimary, resolved through ContextCompat so it also works on
        // older API levels.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // build custom tabs intent
        FreeShows_CustomTabsIntent customTabsIntent = new FreeShows_CustomTabsIntent(intent, null);
        // set the custom tabs package name
        customTabsIntent.intent.setPackage("com.android.chrome");
        // launch the url
        customTabsIntent.intent.setData(Uri.parse(FreeShows_AppClass.preferences.getString(FreeShows_AppClass.qurekalink, "")));
        // The URL is read from preferences with an empty default, and because setPackage pins the
        // target, the intent resolves only if that one package is installed.
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.extras);
    }

    /**
     * The interstitial helper decides when callback runs; the button animation and the move to
     * FreeShows_MainActivity happen only inside it, so navigation always waits on the ad step.
     */
    public void english(final View view) {

        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_SecondActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                // view is captured from the final parameter, and the push animation plays on it at
                // the same moment the next screen is started.
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_SecondActivity.this, FreeShows_MainActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The loader covers the wait for the ad request; a new request is made on each back press.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(@NonNull AppOpenAd appOpenAd) {
                appOpenAd.show(FreeShows_SecondActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Only hides the loader, because finishing is left to the dismissal
                        // callback.
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                        // Closing the ad ends this screen, since super.onBackPressed is never
                        // called.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                        finish();
                    }
                });
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                if (dialogView.isShowing()) {
                    dialogView.dismiss();
                }
                // Without an ad the screen still closes, so back never leaves the user stuck on
                // the loader.
                finish();
            }
        };
        // The app-open unit id is read from the FreeShows_AppClass preferences, with an empty
        // string as the default.
        AppOpenAd.load(
                this,
                FreeShows_AppClass.preferences.getString(FreeShows_AppClass.admob_appopen, ""),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }
}
