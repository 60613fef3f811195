/*
 * A title-less dialog whose only content is an indeterminate spinner tinted with SRC_IN, so the
 * drawable keeps its shape but takes the given colour. It is not cancelable, so only code can
 * close it.
 */
package ghd.sportguide.ghdd.adutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The loader shown while an ad loads: a dialog holding a spinner in the given colour.
 */
public class FreeShows_ProgressView extends Dialog {

    public FreeShows_ProgressView(Context context, int color) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setContentView(progressBar);
        setCancelable(false);
    }
}
