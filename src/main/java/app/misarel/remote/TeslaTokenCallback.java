package app.misarel.remote;

import io.swagger.client.v2.model.TeslaTokenModel;

import p.d_2;
import p.f_2;
import p.t;

public class TeslaTokenCallback implements f_2<TeslaTokenModel> {
    public final RemoteRepository service;
    public final ApiService.ApiCallback<TeslaTokenModel> callback;

    public TeslaTokenCallback(RemoteRepository service, ApiService.ApiCallback<TeslaTokenModel> callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void a(d_2<TeslaTokenModel> call, Throwable throwable) {
        this.callback.onError(this.service.errorHandler.failureMessage(throwable));
    }

    @Override
    public void b(d_2<TeslaTokenModel> call, t<TeslaTokenModel> response) {
        // A success status with an empty body goes to onError, so onSuccess never receives null.
        if (response.a() && response.b != null) {
            this.callback.onSuccess(response.b);
        } else {
            this.callback.onError(this.service.errorHandler.responseMessage(response));
        }
    }
}
