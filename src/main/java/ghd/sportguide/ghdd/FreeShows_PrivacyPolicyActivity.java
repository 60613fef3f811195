/*
 * Displays the bundled privacy_policy.txt asset as plain text under a banner ad, and turns each
 * back action into an app-open ad attempt before the screen closes. onCreate builds the progress
 * dialog that onBackPressed later shows, so it must run first; the dialog sits in a static field
 * that each new instance overwrites. A failed load, a dismissed ad and an ad that fails to show
 * all dismiss the dialog if it is still visible and finish the activity, while a successful show
 * only dismisses the dialog and leaves finishing to the ad's dismissal.
 */
package ghd.sportguide.ghdd;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ghd.sportguide.ghdd.adutils.FreeShows_AppClass;
import ghd.sportguide.ghdd.adutils.FreeShows_BannerUtil;
import ghd.sportguide.ghdd.adutils.FreeShows_ProgressView;

import java.io.IOException;
import java.io.InputStream;

public class FreeShows_PrivacyPolicyActivity extends AppCompatActivity {
    private TextView txtName;
    private ImageView imgBack;
    /**
     * Color passed to the progress dialog, parsed once when the class is loaded.
     */
    private static int loader_color = Color.parseColor("#D81B60");
    /**
     * Public and static, so it always refers to the dialog of the most recently created instance
     * of this activity.
     */
    public static FreeShows_ProgressView dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeshows_activity_privacy_policy);

        // Initialize the banner ad
        FreeShows_BannerUtil.MopubloadBanner(
                this,
                findViewById(R.id.banner_adview),
                findViewById(R.id.mopubAdview)
        );

        // Initialize the loader dialog
        dialogView = new FreeShows_ProgressView(this, loader_color);

        txtName = findViewById(R.id.txtName);
        imgBack = findViewById(R.id.imgBack);

        // Stays empty if the asset cannot be opened or read, so the text view is then set to an
        // empty string.
        String str_Name = "";
        try {
            AssetManager assetManager = getAssets();
            InputStream inputStream = assetManager.open("privacy_policy.txt");

            // The buffer is sized from available(), the count the stream reports as readable
            // without blocking, and filled by a single read call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            // Decodes with the platform default charset, which on Android is UTF-8.
            str_Name = new String(buffer);
        } catch (IOException e) {
            // The failure is only logged, and the screen still opens with empty text.
            e.printStackTrace();
        }

        txtName.setText(str_Name);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen back arrow through the same ad-then-finish path as the
                // system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Shown before the load starts so there is visible progress while the request is in
        // flight; each callback below dismisses it if it is still up.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(@NonNull AppOpenAd appOpenAd) {
                appOpenAd.show(FreeShows_PrivacyPolicyActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Hides the loader once the ad covers the screen; finishing waits for the
                        // dismissal callback.
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                        // super.onBackPressed is never called, so leaving the screen depends on
                        // these finish calls.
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
                // A load failure skips the ad and closes the screen straight away.
                finish();
            }
        };
        // The unit id comes from the shared preferences in FreeShows_AppClass with an empty
        // default, and each back press issues a new request rather than reusing an ad.
        AppOpenAd.load(
                this,
                FreeShows_AppClass.preferences.getString(FreeShows_AppClass.admob_appopen, ""),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }
}
