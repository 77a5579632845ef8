/*
 * Retrofit callback that passes a Tesla token body straight to an ApiCallback on success, and
 * otherwise reports an error message built by the repository's error handler.
 */
package app.misarel.remote;

import io.swagger.client.v2.model.TeslaTokenModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeslaTokenCallback implements Callback<TeslaTokenModel> {
    public final MisaRelRemoteRepository service;
    public final ApiService.ApiCallback<TeslaTokenModel> callback;

    public TeslaTokenCallback(MisaRelRemoteRepository service, ApiService.ApiCallback<TeslaTokenModel> callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<TeslaTokenModel> call, Throwable throwable) {
        this.callback.onError(this.service.errorHandler.fromThrowable(throwable));
    }

    @Override
    public void onResponse(Call<TeslaTokenModel> call, Response<TeslaTokenModel> response) {
        // Requires both a successful status and a non-null body; a successful response with no
        // body is reported as an error through fromResponse.
        if (response.isSuccessful() && response.body() != null) {
            this.callback.onSuccess(response.body());
        } else {
            this.callback.onError(this.service.errorHandler.fromResponse(response));
        }
    }
}
