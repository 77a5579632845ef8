/*
 * Shared presenter logic for the cards screen. It fetches payment info, caches it in cardsState
 * and renders it into the attached view. After make-default and delete calls it updates that
 * cache. Every API callback checks that the view is non-null and active before touching it,
 * because the view can be dropped or paused while a request runs. Deleting the default card
 * reloads from the server, while other successful changes re-render from the cache. Opening the
 * add-card screen requires a Stripe key cached in DeviceSettings.
 */
package app.payments.cards.ui;

import android.os.Bundle;

import app.account.Card;
import app.account.PaymentInfo;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.fileupload.di.ContextHolder;
import mvp.base.BaseView;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class PaymentCardsPresenter<T extends CardsListView> implements CardsPresenter<T> {
    public ApiService api;
    /**
     * Holds the last fetched payment info. It stays null until the first load succeeds, then
     * makeDefault and deleteCard edit it in place.
     */
    public PaymentInfo cardsState;
    public ContextHolder contextHolder;
    public final DeviceSettings repository;
    /**
     * Null while no screen is attached. It is set on attach and cleared by dropView.
     */
    public T view;

    public PaymentCardsPresenter(ApiService api, DeviceSettings repository, ContextHolder contextHolder) {
        this.api = api;
        this.repository = repository;
        this.contextHolder = contextHolder;
    }

    /**
     * Checks only that the view is non-null, so callers test isActive first. An empty cards list
     * shows the empty state even when defaultCard is set. For example, cards [] with default A
     * renders the empty message.
     */
    public static void renderState(PaymentCardsPresenter presenter) {
        CardsListView cardsView = presenter.view;
        if (cardsView != null) {
            cardsView.hideLoading();
            if (presenter.cardsState == null || presenter.cardsState.cards.isEmpty()) {
                presenter.view.showEmptyCards();
            } else {
                presenter.view.showCards(presenter.cardsState);
            }
        }
    }

    @Override
    public void makeDefault(final Card card, final CardsListFragment.CardItemHolder holder) {
        // The spinner replaces this row's button. On success every row is rebuilt; on error the
        // button is restored.
        this.view.showDefaultProgress(holder);
        this.api.setDefaultCard(card.id, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object param) {
                BaseView currentView = PaymentCardsPresenter.this.view;
                if (currentView != null && currentView.isActive()) {
                    // Only the cached default changes. The list is re-rendered from cardsState
                    // without a new fetch.
                    PaymentCardsPresenter.this.cardsState.defaultCard = card;
                    renderState(PaymentCardsPresenter.this);
                }
            }

            @Override
            public void onError(String error) {
                BaseView currentView = PaymentCardsPresenter.this.view;
                if (currentView != null && currentView.isActive()) {
                    PaymentCardsPresenter.this.view.showErrorMessage(error);
                    PaymentCardsPresenter.this.view.showDefaultButton(holder);
                }
            }
        });
    }

    public final void loadCards() {
        BaseView currentView = this.view;
        // Loading is shown only to an active view, but the request is sent either way.
        if (currentView != null && currentView.isActive()) {
            this.view.showLoading();
        }
        this.api.fetchPaymentInfo(new ApiService.ApiCallback() {
            @Override
            public void onError(String error) {
                BaseView currentView = PaymentCardsPresenter.this.view;
                if (currentView != null && currentView.isActive()) {
                    PaymentCardsPresenter.this.view.hideLoading();
                    PaymentCardsPresenter.this.view.showMessage(error);
                    PaymentCardsPresenter.this.view.showCantGetCards();
                    PaymentCardsPresenter.this.view.hideRefreshing();
                }
            }

            @Override
            public void onSuccess(Object param) {
                PaymentInfo info = (PaymentInfo) param;
                // Stored before the view check, so a result that arrives while detached is still
                // cached for the next renderState.
                PaymentCardsPresenter.this.cardsState = info;
                BaseView currentView = PaymentCardsPresenter.this.view;
                if (currentView != null && currentView.isActive()) {
                    PaymentCardsPresenter.this.view.hideLoading();
                    PaymentCardsPresenter.this.view.hideRefreshing();
                    renderState(PaymentCardsPresenter.this);
                }
            }
        });
    }

    /**
     * Same steps as takeView in CardsListPresenterImpl: attach the view, load cards, then refresh
     * the cached Stripe key.
     */
    public void attachView(T view) {
        this.view = view;
        loadCards();
        this.api.fetchStripeKey(new CardsLoadCallback(this));
    }

    @Override
    public void onRetry() {
        loadCards();
    }

    @Override
    public void onCardAdded() {
        loadCards();
    }

    @Override
    public void onAddCardClicked() {
        // A cached Stripe key is required before the add-card screen opens. When it is missing, this
        // only fetches it, and the user must tap again to open the screen.
        if (this.repository.getStripeKey() == null) {
            this.view.showLoadingIndicator();
            this.api.fetchStripeKey(new CardsRetryCallback(this));
            return;
        }
        this.view.openAddCard();
    }

    @Override
    public void deleteCard(final Card card, final CardsListFragment.CardItemHolder holder) {
        this.view.showRemovingProgress(holder);
        // The init event is logged before the request is sent.
        FirebaseAnalytics.getInstance(this.contextHolder.context).logEvent("delete_card_init", new Bundle());
        this.api.deleteCard(card.id, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object param) {
                FirebaseAnalytics.getInstance(PaymentCardsPresenter.this.contextHolder.context).logEvent("delete_card_success", new Bundle());
                // List.remove matches by equals, which drops the deleted card from the cached
                // list.
                PaymentCardsPresenter.this.cardsState.cards.remove(card);
                Card defaultCard = PaymentCardsPresenter.this.cardsState.defaultCard;
                // When the deleted card was the default, the cached default is cleared and the
                // list is refetched, so the server's current state is shown. Any other deletion
                // re-renders from the cache.
                if (defaultCard != null && card.id.equals(defaultCard.id)) {
                    PaymentCardsPresenter.this.cardsState.defaultCard = null;
                    PaymentCardsPresenter.this.loadCards();
                } else {
                    BaseView currentView = PaymentCardsPresenter.this.view;
                    if (currentView != null && currentView.isActive()) {
                        renderState(PaymentCardsPresenter.this);
                    }
                }
            }

            @Override
            public void onError(String error) {
                Bundle bundle = new Bundle();
                bundle.putString("error_message", error);
                // The failure event carries the error text under error_message.
                FirebaseAnalytics.getInstance(PaymentCardsPresenter.this.contextHolder.context).logEvent("delete_card_init", bundle);
                BaseView currentView = PaymentCardsPresenter.this.view;
                if (currentView != null && currentView.isActive()) {
                    PaymentCardsPresenter.this.view.showErrorMessage(error);
                    // The row's remove button comes back so the user can try again.
                    PaymentCardsPresenter.this.view.showRemoveButton(holder);
                }
            }
        });
    }
}
