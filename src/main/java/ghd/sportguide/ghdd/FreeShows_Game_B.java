package ghd.sportguide.ghdd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * The two calls behind the link-out: the toolbar colour and the start of the browser intent.
 */
public final class FreeShows_Game_B {

    /**
     * Returns the colour value of a colour resource, for the custom tab toolbar.
     */
    public static int m10706a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Starts the intent with the given options, which may be null.
     */
    public static void m10707a(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
