/*
 * Retrofit callback for a user-details request that completes a session-details lookup. It takes
 * the organization from the user body and passes it, with the response captured earlier, to the
 * repository's decodeAndDeliver. A failed call, an unsuccessful response or a missing body passes
 * an empty organization string instead, so the lookup is completed on every path.
 */
package app.misarel.remote;

import app.api.model.SessionDetails;
import app.api.model.UserDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionCallback implements Callback<UserDetails> {
    public final MisaRelRemoteRepository service;
    public final Response response;
    public final ApiService.ApiCallback<SessionDetails> callback;

    public SessionCallback(MisaRelRemoteRepository service, Response response, ApiService.ApiCallback callback) {
        this.service = service;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<UserDetails> call, Throwable throwable) {
        MisaRelRemoteRepository.decodeAndDeliver(this.service, this.response, "", this.callback);
    }

    @Override
    public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
        if (response.isSuccessful() && response.body() != null) {
            // A body whose organization is null passes null here, which differs from the empty
            // string used on the failure paths.
            String organization = response.body().getOrganization() != null ? response.body().getOrganization().toString() : null;
            MisaRelRemoteRepository.decodeAndDeliver(this.service, this.response, organization, this.callback);
        } else {
            MisaRelRemoteRepository.decodeAndDeliver(this.service, this.response, "", this.callback);
        }
    }
}
