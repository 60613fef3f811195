/*
 * Shows one entry chosen by a numeric position from the launching intent, filling a title and a
 * description from two parallel string-resource arrays. onCreate loads the banner, builds the
 * progress dialog, animates six promo images and binds the back arrow. Qureka opens a link from
 * preferences in a custom tab, and onBackPressed loads a full-screen app-open ad before the screen
 * finishes.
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
import android.widget.TextView;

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
import ghd.sportguide.ghdd.adutils.FreeShows_ProgressView;

public class FreeShows_DetailsActivity extends AppCompatActivity {

    /**
     * Static and reassigned in every onCreate, so the ad callbacks in onBackPressed act on
     * whichever dialog was created last.
     */
    public static FreeShows_ProgressView dialogView;
    private static int loader_color = Color.parseColor("#D81B60");
    Context context;
    TextView textView, desc;
    ImageView imgback;
    /**
     * Parallel to name: position p shows name[p] as the title and disc[p] as the description, so
     * both arrays must keep ten entries in the same order.
     */
    public int disc[] = {R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff, R.string.gg, R.string.hh, R.string.ii, R.string.jj};
    public int name[] = {R.string.a, R.string.b, R.string.c, R.string.d, R.string.e, R.string.f, R.string.g, R.string.h, R.string.i, R.string.j};
    /**
     * Decimal index sent by the main screen; for example "3" selects name[3] and disc[3].
     */
    private String pos;

    private ImageView qureka1, qureka2, qureka3, qureka4, qureka5, qureka6;

    private Animation jump;
    private Animation blink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeshows_activity_details);
        FreeShows_BannerUtil.MopubloadBanner(FreeShows_DetailsActivity.this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));

        dialogView = new FreeShows_ProgressView(this, loader_color);

        jump = AnimationUtils.loadAnimation(this, R.anim.jump);
        blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        context = this;
        imgback = findViewById(R.id.imgBack);
        textView = findViewById(R.id.text);
        desc = findViewById(R.id.txtDesc);

        qureka1 = findViewById(R.id.qureka1);
        qureka2 = findViewById(R.id.qureka2);
        qureka3 = findViewById(R.id.qureka3);
        qureka4 = findViewById(R.id.qureka4);
        qureka5 = findViewById(R.id.qureka5);
        qureka6 = findViewById(R.id.qureka6);

        // jump and blink are each one Animation object shared by three images, so the images that
        // use the same one animate in step.
        qureka1.setAnimation(jump);
        qureka2.setAnimation(blink);
        qureka3.setAnimation(jump);
        qureka4.setAnimation(blink);
        qureka5.setAnimation(jump);
        qureka6.setAnimation(blink);

        Intent intent = getIntent();
        pos = intent.getStringExtra("pos");
        // The back arrow goes through onBackPressed, so it takes the same ad flow as the system
        // back action.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // pos must parse to 0 through 9. A missing extra makes parseInt throw, and 10 or above
        // throws ArrayIndexOutOfBoundsException.
        textView.setText(name[Integer.parseInt(pos)]);
        desc.setText(disc[Integer.parseInt(pos)]);


    }


    /**
     * Opens the stored link through a hand-built Custom Tabs VIEW intent. The session key marks a
     * custom-tab request, the toolbar takes colorPrimary, and setPackage limits resolution to one
     * browser package.
     */
    public void Qureka(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Bundle.putBinder exists only from API 18; below that, the intent goes out without the
        // session key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
        }

        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // The extras half is null, so ContextCompat.startActivity receives a null Bundle.
        FreeShows_CustomTabsIntent customTabsIntent = new FreeShows_CustomTabsIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse(FreeShows_AppClass.preferences.getString(FreeShows_AppClass.qurekalink, "")));
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.extras);

    }

    @Override
    public void onBackPressed() {
        // The dialog covers the ad load. Every outcome dismisses it, and finish runs only after
        // the ad is closed, fails to show, or fails to load.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(@NonNull AppOpenAd ad) {
                ad.show(FreeShows_DetailsActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Showing the ad only hides the loader; the screen stays until the ad is
                        // closed.
                        if (dialogView.isShowing()) dialogView.dismiss();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (dialogView.isShowing()) dialogView.dismiss();
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if (dialogView.isShowing()) dialogView.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void onAppOpenAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                if (dialogView.isShowing()) dialogView.dismiss();
                finish();
            }
        };
        // The ad unit id is read from preferences under admob_appopen, and the ad is requested in
        // portrait.
        AppOpenAd.load(this, FreeShows_AppClass.preferences.getString(FreeShows_AppClass.admob_appopen, ""), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }
}
