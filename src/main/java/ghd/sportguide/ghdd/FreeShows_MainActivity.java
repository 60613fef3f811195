/*
 * Home screen with ten entry handlers. A tap runs the interstitial helper, and when the helper
 * calls back, the details screen opens with that entry's position. onCreate loads the banner,
 * builds the progress dialog and starts rotating and blinking animations on promo images. Qureka
 * opens a link read from the shared preferences in a custom tab. onBackPressed shows the dialog,
 * loads an app-open ad, and finishes the activity only once that ad is closed or fails. The dialog
 * is held in a static field that those ad callbacks read later.
 */
package ghd.sportguide.ghdd;

import android.content.Context;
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
import ghd.sportguide.ghdd.adutils.FreeShows_ProgressView;

public class FreeShows_MainActivity extends AppCompatActivity {

    ImageView q1, q2;


    Animation push_animation;
    Intent intent;
    Context context;

    /**
     * Static and replaced on each onCreate, so the back-press callbacks dismiss the dialog of the
     * most recently created main screen.
     */
    public static FreeShows_ProgressView dialogView;
    private static int loader_color = Color.parseColor("#D81B60");

    /**
     * One Animation instance set on both action images, so they rotate on a shared timeline.
     */
    private Animation rotate;
    private ImageView acion_qureka, acion_qureka2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeshows_activity_main);
        FreeShows_BannerUtil.MopubloadBanner(FreeShows_MainActivity.this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));

        dialogView = new FreeShows_ProgressView(this, loader_color);

        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);

        acion_qureka = findViewById(R.id.acion_qureka);
        acion_qureka2 = findViewById(R.id.acion_qureka2);
        // setAnimation only attaches the animation; unlike startAnimation it does not force it to
        // start at once.
        acion_qureka.setAnimation(rotate);
        acion_qureka2.setAnimation(rotate);

        context = this;
        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);


        q2 = findViewById(R.id.q2);
        q1 = findViewById(R.id.q1);
        // q1 and q2 each get their own freshly loaded blink and start it immediately.
        q1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
        q2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));

    }

    /**
     * The ten handlers, one to ten, differ only in the position string, "0" to "9". That string
     * indexes the name and disc arrays of the details screen, so a new entry needs a handler plus
     * a string pair at the next index.
     */
    public void one(View view) {
        // Navigation lives inside callback, so nothing opens until CreateInterstitial invokes the
        // listener; the tap itself does not start the details screen.
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                // view is the tapped button, captured by the anonymous listener, so its push
                // animation plays when the callback runs, not at the tap.
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                // Sent as a string and parsed with Integer.parseInt on arrival; "0" shows the
                // first title and description.
                intent.putExtra("pos", "0");
                startActivity(intent);
            }
        });

    }

    public void two(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                // "1" selects the second pair of strings in the details screen.
                intent.putExtra("pos", "1");
                startActivity(intent);
            }
        });
    }

    public void three(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                intent.putExtra("pos", "2");
                startActivity(intent);
            }
        });
    }

    public void four(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                intent.putExtra("pos", "3");
                startActivity(intent);
            }
        });
    }

    public void five(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                intent.putExtra("pos", "4");
                startActivity(intent);
            }
        });
    }

    public void six(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                intent.putExtra("pos", "5");
                startActivity(intent);
            }
        });
    }

    public void seven(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {

                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                intent.putExtra("pos", "6");
                startActivity(intent);
            }
        });
    }

    public void eight(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                intent.putExtra("pos", "7");
                startActivity(intent);
            }
        });
    }

    public void nine(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                intent.putExtra("pos", "8");
                startActivity(intent);
            }
        });
    }

    public void ten(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_MainActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(FreeShows_MainActivity.this, FreeShows_DetailsActivity.class);
                // "9" is the highest valid position; it selects the tenth and last entry.
                intent.putExtra("pos", "9");
                startActivity(intent);
            }
        });
    }


    /**
     * Same custom-tab launch as on the details screen. A VIEW intent carries the session key, a
     * colorPrimary toolbar and the instant-apps flag, and is pinned to one browser package.
     */
    public void Qureka(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The guard exists because Bundle.putBinder needs API 18; older devices send the intent
        // without the session key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
        }

        intent.putExtras(extras);
        // The toolbar color is resolved from the colorPrimary resource on each call, through
        // ContextCompat, so it follows the current theme resources.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // The extras half is null, so ContextCompat.startActivity receives a null Bundle. The
        // bundle built above travels inside the intent instead.
        FreeShows_CustomTabsIntent customTabsIntent = new FreeShows_CustomTabsIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");
        // The link is read from preferences under qurekalink on every tap, so a changed value
        // applies on the next launch.
        customTabsIntent.intent.setData(Uri.parse(FreeShows_AppClass.preferences.getString(FreeShows_AppClass.qurekalink, "")));
        // With setPackage set, the intent resolves only to that one package.
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.extras);

    }

    @Override
    public void onBackPressed() {
        // The dialog stays up while the ad loads. Each callback below dismisses it if it is still
        // showing, so a repeat dismiss is skipped.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(@NonNull AppOpenAd ad) {
                ad.show(FreeShows_MainActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Showing the ad only hides the loader; the activity stays until the ad is
                        // closed.
                        if (dialogView.isShowing()) dialogView.dismiss();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (dialogView.isShowing()) dialogView.dismiss();
                        // finish runs after the user closes the ad, so the screen closes behind
                        // it.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if (dialogView.isShowing()) dialogView.dismiss();
                        // A failed show still closes the activity, so back never leaves the user
                        // stuck.
                        finish();
                    }
                });
            }

            @Override
            public void onAppOpenAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load dismisses the loader and finishes straight away.
                if (dialogView.isShowing()) dialogView.dismiss();
                finish();
            }
        };
        // The ad unit id comes from preferences under admob_appopen; a fresh AdRequest is built on
        // every back press, and the ad is requested in portrait.
        AppOpenAd.load(this, FreeShows_AppClass.preferences.getString(FreeShows_AppClass.admob_appopen, ""), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
