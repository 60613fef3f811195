/*
 * Screen whose two methods run on taps in its layout. start shows no next screen itself: it hands
 * control to FreeShows_LoaderInterHelper, and only that helper's callback, run after the loader
 * and ad flow end, opens FreeShows_SecondActivity. privacy opens FreeShows_PrivacyPolicyActivity
 * with no loader or ad. Neither path finishes this activity.
 */
package ghd.sportguide.ghdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ghd.sportguide.ghdd.adutils.FreeShows_LoaderInterHelper;

/**
 * Start screen, opened by the splash. Start leads through an interstitial to the menu; the
 * privacy policy opens directly.
 */
public class FreeShows_StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeshows_activity_start);
    }

    /**
     * The menu starts only inside the callback, so it waits until the interstitial is closed,
     * fails to show or fails to load.
     */
    public void start(View view) {
        FreeShows_LoaderInterHelper.CreateInterstitial(FreeShows_StartActivity.this, new FreeShows_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                startActivity(new Intent(FreeShows_StartActivity.this, FreeShows_SecondActivity.class));
            }
        });
    }

    public void privacy(View view) {
        startActivity(new Intent(FreeShows_StartActivity.this, FreeShows_PrivacyPolicyActivity.class));
    }
}
