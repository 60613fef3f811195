/*
 * Keeps an intent and its extras bundle together in two public final fields, set once by the
 * constructor and read directly by callers.
 */
package ghd.sportguide.ghdd;

import android.content.Intent;
import android.os.Bundle;

/**
 * Immutable pair of an intent and an extras bundle. The constructor accepts null for either.
 */
public final class FreeShows_CustomTabsIntent {
    public final Intent intent;
    public final Bundle extras;

    public FreeShows_CustomTabsIntent(Intent intent, Bundle extras) {
        this.intent = intent;
        this.extras = extras;
    }
}
