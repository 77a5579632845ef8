/*
 * Holds one card and the session. It pushes the card to the attached view on request, or sends an
 * API request for it and reports the outcome to that view. The fragment lifecycle attaches and
 * drops the view. showCard and saveCard expect a view to be attached when they are called, while
 * the asynchronous callbacks check for null because they can arrive after dropView.
 */
package app.rfid.details;

import com.app.main.data.SessionStatus;
import app.misarel.remote.ApiService;
import c.a.d.f0.session.Session;

public class RfidDetailsPresenterImpl
        implements
        RfidDetailsPresenter {

    public RfidDetailsView view;
    public Session card;
    public ApiService service;
    public SessionStatus session;

    public RfidDetailsPresenterImpl(
            final Session card,
            final ApiService service,
            final SessionStatus session) {

        this.card = card;
        this.service = service;
        this.session = session;
    }

    @Override
    public void showCard() {

        view.showCard(card);
    }

    @Override
    public void takeView(final RfidDetailsView view) {

        this.view = view;
    }

    @Override
    public void dropView() {

        view = null;
    }

    @Override
    public void saveCard() {

        // Both callbacks hide the indicator before acting on an attached view, so it never stays up
        // once a reply arrives.
        view.showLoadingIndicator();

        // The request carries the session token and the card's label. On success the screen
        // closes, and on failure the error text goes to the view.
        service.deleteRfidCard(session.getToken(), card.label, new ApiService.ApiCallback<Void>() {
            @Override
            public void onSuccess(final Void ignore) {

                if (view == null) {
                    return;
                }
                view.hideLoadingIndicator();
                view.close();
            }

            @Override
            public void onError(final String error) {

                if (view == null) {
                    return;
                }
                view.hideLoadingIndicator();
                view.showErrorMessage(error);
            }
        });
    }

}
