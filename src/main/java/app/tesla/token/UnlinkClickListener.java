/*
 * Click handler of the Tesla unlink widget. It reads the current token from the widget's
 * TeslaTokenPresenter and calls showTokenError on the presenter's tokenView with the token's
 * email. Nothing happens when no token is held or no view is attached.
 */
package app.tesla.token;

import android.view.View;

import mvp.widget.PresenterFrameLayout;

import com.renlario.juicenetenterprise.tesla.unlink_tesla_account.UnlinkTeslaAccountWidget;

import io.swagger.client.v2.model.TeslaTokenModel;

import kotlin.jvm.internal.Intrinsics;

public final class UnlinkClickListener implements View.OnClickListener {
    public final UnlinkTeslaAccountWidget owner;

    @Override
    public final void onClick(View view) {
        PresenterFrameLayout widget = this.owner;
        Intrinsics.checkNotNullParameter(widget, "this$0");
        // The cast expects the widget's presenter to be a TeslaTokenPresenter; any other type
        // throws ClassCastException.
        TeslaTokenPresenter mPresenter = (TeslaTokenPresenter) widget.getMPresenter();

        TeslaTokenModel token = mPresenter.teslaToken;
        if (token != null) {
            TeslaTokenView teslaTokenView = mPresenter.tokenView;
            if (teslaTokenView != null) {
                String email = token.getEmail();
                Intrinsics.checkNotNullExpressionValue(email, "it.email");
                teslaTokenView.showTokenError(email);
            }
        }
    }

    public UnlinkClickListener(UnlinkTeslaAccountWidget owner) {
        this.owner = owner;
    }
}
