/*
 * Shows the wire-rating help dialog using the clicked view's context. It is stateless, so the
 * single INSTANCE is shared by every view.
 */
package app.details;

import android.view.View;

import app.enterprise.common.UtilsKt;

import com.renlario.juicenetenterprise.R;

public final class WireRatingHelpListener implements View.OnClickListener {
    public static final WireRatingHelpListener INSTANCE = new WireRatingHelpListener();

    @Override
    public final void onClick(View v) {
        UtilsKt.createAlertDialog(v.getContext(), R.string.help_wire_rating_title, R.string.help_wire_rating).show();
    }
}
