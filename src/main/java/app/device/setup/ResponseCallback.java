/*
 * Handles a JSON reply for UserInfoHomePresenterImpl. It hides the loading indicator, then either
 * shows the request's error, shows an illegal-response message when the JSON cannot be parsed into
 * BillingDetails, or saves the parsed details and shows the user's name and email. Each view call
 * is skipped when the presenter has no view.
 */
package app.device.setup;

import app.device.add.AsyncResult;
import app.box.cache.BillingDetails;
import mvp.base.BaseView;

import com.renlario.juicenetenterprise.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements AsyncResult.ResultCallback<JSONObject> {
    public final UserInfoHomePresenterImpl owner;

    @Override
    public final void onResult(AsyncResult<JSONObject> asyncResult) {
        UserInfoHomePresenterImpl userInfoHomePresenterImpl = this.owner;
        BaseView loadingView = userInfoHomePresenterImpl.view;
        // Loading is hidden first on every path, errors included.
        if (loadingView != null) {
            loadingView.hideLoadingIndicator();
        }
        if (asyncResult.getError() != null) {
            BaseView errorView = userInfoHomePresenterImpl.view;
            if (errorView != null) {
                errorView.showErrorMessage(asyncResult.getError().getLocalizedMessage());
            }
        } else {
            BillingDetails billingDetails;
            try {
                billingDetails = new BillingDetails((JSONObject) asyncResult.getResult());
            } catch (JSONException unused) {
                BaseView errorView = userInfoHomePresenterImpl.view;
                if (errorView == null) {
                    return;
                }
                errorView.showErrorMessage(userInfoHomePresenterImpl.mContext.getString(R.string.illegal_response_error_text));
                return;
            }
            // The details are saved even when no view is attached. The name and email shown next
            // come from userDataRepository, not straight from billingDetails.
            userInfoHomePresenterImpl.mSettings.saveUserInfo(billingDetails);
            DeviceDetailView detailView = userInfoHomePresenterImpl.view;
            if (detailView != null) {
                detailView.showCharging(userInfoHomePresenterImpl.userDataRepository.getUserName(), userInfoHomePresenterImpl.userDataRepository.getUserEmail());
            }
        }
    }

    public ResponseCallback(UserInfoHomePresenterImpl userInfoHomePresenterImpl) {
        this.owner = userInfoHomePresenterImpl;
    }
}
