/*
 * Routes a tap on a widget item to the widget presenter's callbacks by the type of the item's
 * model: close, open or refresh. The listener is bound to one widget and one holder, and it reads
 * the holder's model at click time rather than when it is built.
 */
package app.chargers.ui.vellenia;

import android.view.View;

import mvp.widget.PresenterFrameLayout;

import com.renlario.juicenetenterprise.my_chargers.vellenia_widget.VelleniaWidget;

public final class VelleniaItemClickListener implements View.OnClickListener {
    public final VelleniaWidgetHolder item;
    public final VelleniaWidget widget;

    public VelleniaItemClickListener(VelleniaWidget velleniaWidget, VelleniaWidgetHolder velleniaWidgetHolder) {
        this.widget = velleniaWidget;
        this.item = velleniaWidgetHolder;
    }

    @Override
    public final void onClick(View view) {
        // The widget's presenter must be a VelleniaController or the casts below throw.
        PresenterFrameLayout layout = this.widget;
        // Dispatch the click according to the item's state
        int ordinal = this.item.getModel().getType().ordinal();
        // The branches go by enum ordinal, so reordering the type enum's constants changes which
        // callback runs. Ordinal 0 calls onClosed, 1 calls onOpened, 2 calls refresh, and any
        // higher ordinal does nothing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    VelleniaCallbacks listener = ((VelleniaController) layout.getMPresenter()).callbacks;
                    // When no callbacks are set, the tap is ignored, and the same holds in every
                    // branch.
                    if (listener != null) {
                        listener.refresh();
                    }
                }
            } else {
                VelleniaCallbacks listener = ((VelleniaController) layout.getMPresenter()).callbacks;
                if (listener != null) {
                    listener.onOpened();
                }
            }
        } else {
            VelleniaCallbacks listener = ((VelleniaController) layout.getMPresenter()).callbacks;
            if (listener != null) {
                listener.onClosed();
            }
        }
    }
}
