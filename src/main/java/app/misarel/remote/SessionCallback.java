package app.misarel.remote;

import app.api.model.SessionDetails;
import app.api.model.UserDetails;

import p.d_2;
import p.f_2;
import p.t;

/**
 * Delivers the earlier response together with the organization from a follow-up user-details
 * request.
 */
public class SessionCallback implements f_2<UserDetails> {
    public final RemoteRepository service;
    public final t response;
    public final ApiService.ApiCallback<SessionDetails> callback;

    public SessionCallback(RemoteRepository service, t response, ApiService.ApiCallback callback) {
        this.service = service;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void a(d_2<UserDetails> call, Throwable throwable) {
        // A failed lookup still delivers the earlier response, with an empty organization.
        RemoteRepository.decodeAndDeliver(this.service, this.response, "", this.callback);
    }

    @Override
    public void b(d_2<UserDetails> call, t<UserDetails> response) {
        if (response.a() && response.b != null) {
            // Organization is null when the body has none, but empty when the request fails.
            String organization = response.b.getOrganization() != null ? response.b.getOrganization().toString() : null;
            RemoteRepository.decodeAndDeliver(this.service, this.response, organization, this.callback);
        } else {
            RemoteRepository.decodeAndDeliver(this.service, this.response, "", this.callback);
        }
    }
}
