/*
 * Confirm handler for unlinking a Tesla account. When a token is present, it shows the presenter's
 * loading indicator and asks the API to delete that token by id. When there is no token, the click
 * does nothing.
 */
package app.tesla.token;

import android.view.View;

import app.misarel.remote.ApiService;
import mvp.base.BaseView;
import mvp.widget.PresenterFrameLayout;

import com.renlario.juicenetenterprise.tesla.unlink_tesla_account.UnlinkTeslaAccountWidget;

import io.swagger.client.v2.model.TeslaTokenModel;

import kotlin.jvm.internal.Intrinsics;

public final class UnlinkConfirmClickListener implements View.OnClickListener {
    public final UnlinkTeslaAccountWidget owner;

    @Override
    public final void onClick(View view) {
        PresenterFrameLayout widget = this.owner;
        Intrinsics.checkNotNullParameter(widget, "this$0");
        TeslaTokenPresenter mPresenter = (TeslaTokenPresenter) widget.getMPresenter();

        TeslaTokenModel token = mPresenter.teslaToken;
        if (token != null) {
            String tokenId = token.getId();
            // A null id throws NullPointerException here, before the indicator is shown or any
            // request is sent.
            Intrinsics.checkNotNullExpressionValue(tokenId, "it.id");

            BaseView loadingIndicatorView = mPresenter.loadingIndicatorView;
            if (loadingIndicatorView != null) {
                loadingIndicatorView.showLoadingIndicator();
            }

            // The request is sent even when no indicator view is attached.
            // TeslaTokenRevokeCallback receives the result for the presenter.
            mPresenter.api.deleteTeslaToken(tokenId, (ApiService.ApiCallback) new TeslaTokenRevokeCallback(mPresenter));
        }
    }

    public UnlinkConfirmClickListener(UnlinkTeslaAccountWidget owner) {
        this.owner = owner;
    }
}
