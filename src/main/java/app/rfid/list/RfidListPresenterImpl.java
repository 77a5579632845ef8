/*
 * Fetches the session account's cards with a page size of 20, hands them to the attached view, and
 * keeps the last result in cards. The list fragment attaches and drops the view. loadCards expects
 * a view to be attached when it is called, while both callbacks check for null because they can
 * arrive after dropView.
 */
package app.rfid.list;

import java.util.List;

import com.app.main.data.SessionStatus;
import app.misarel.remote.ApiService;
import c.a.d.f0.session.Session;

public class RfidListPresenterImpl
        implements
        RfidListPresenter {

    public boolean endReached = false;
    public RfidListView view;
    public ApiService service;
    public SessionStatus session;

    public List<Session> cards;


    public RfidListPresenterImpl(
            final ApiService service,
            final SessionStatus session) {

        this.service = service;
        this.session = session;
    }

    @Override
    public void takeView(final RfidListView view) {

        this.view = view;
    }

    @Override
    public void dropView() {

        view = null;
    }

    @Override
    public void loadCards(final String search) {

        endReached = false;

        if (endReached) {

            return;
        }

        view.showLoadingIndicator();

        // The token and account ID come from the session. The two nulls and the page size of 20
        // are passed to the service as they are.
        service.fetchRfidCards(
                session.getToken(),
                session.getAccountId(),
                null,
                null,
                20,
                new ApiService.ApiCallback<List<Session>>() {
                    @Override
                    public void onSuccess(final List<Session> cards) {

                        // The result is stored before the view check, so it is kept even if the
                        // view was dropped while the request was running.
                        RfidListPresenterImpl.this.cards = cards;
                        if (view == null) return;
                        RfidListPresenterImpl.this.view.showCards(cards);

                        // An empty result sets endReached.
                        if (cards.size() == 0) endReached = true;

                        view.hideLoadingIndicator();
                    }

                    @Override
                    public void onError(final String message) {
                        if (view == null) return;
                        view.showErrorMessage(message);
                        view.hideLoadingIndicator();
                    }
                });
    }
}
