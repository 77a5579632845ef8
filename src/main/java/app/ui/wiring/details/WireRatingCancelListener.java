/*
 * No button of the electrician warning. It does nothing, so the damage warning does not follow and
 * the amps stay unchanged.
 */
package app.ui.wiring.details;

import android.content.DialogInterface;

public final class WireRatingCancelListener implements DialogInterface.OnClickListener {

    public static final WireRatingCancelListener instance = new WireRatingCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
