/*
 * On click, slides the footer down out of its place over half a second and makes the scroll view
 * fully opaque.
 */
package app.wifisetup.ble;

import android.view.View;
import android.view.animation.TranslateAnimation;
import kotlin.jvm.internal.Intrinsics;

public final class RevealAnimationClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;

    public RevealAnimationClickListener(BleWifiSetupFragment bleWifiSetupFragment) {
        this.owner = bleWifiSetupFragment;
    }

    @Override
    public final void onClick(View it) {
        View view = this.owner.getBinding().footer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.setMaxCurrentView");
        View maxCurrentView = view;
        // slide the view down by its own height and keep it there
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) maxCurrentView.getHeight());
        // The distance is read at click time from the footer's current height, so a footer 120 px
        // tall moves down 120 px.
        animation.setDuration(500);
        animation.setFillAfter(true);
        // A view animation moves only the drawing. The footer's layout position and touch area
        // stay where they were.
        maxCurrentView.startAnimation(animation);
        // Alpha is set at once, not animated, so the scroll view is fully opaque while the footer
        // is still moving.
        this.owner.getBinding().scroll.setAlpha(1.0f);
    }
}
