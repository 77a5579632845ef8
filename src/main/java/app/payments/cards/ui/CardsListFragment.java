/*
 * Shows the saved payment cards and forwards user actions to a CardsListPresenter, which answers
 * through the CardsListView methods. Every resume attaches the fragment with takeView, and
 * pull-to-refresh reruns onResume, so both reload the cards. onDestroy detaches the fragment. Rows
 * are built by hand: each CardItemHolder inflates one card row, and showCards clears a vertical
 * LinearLayout before filling it with section headers and rows. The delete flow shares state
 * through selectedCard and selectedHolder: the row's delete listener sets them, and the confirm
 * dialog's two listeners then read or clear them.
 */
package app.payments.cards.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.Card;
import app.account.PaymentInfo;
import com.app.client.databinding.FragmentCardsListBinding;
import app.ui.clicks.ActionDialogFragment;
import app.obriza.news.list.NewsFragmentUtils;
import app.ui.base2.BaseScreenFragment;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.payments.AddCardActivity;

import java.util.List;

/**
 * Cards screen.
 */
public class CardsListFragment extends BaseScreenFragment implements CardsListScreen {
    public static final int NO_SELECTION = 0;
    /**
     * Built in onCreateView. Every show and hide method reads it, so none of them may run before
     * the view exists.
     */
    public FragmentCardsListBinding binding;
    /**
     * One confirmation dialog, created with the view and reused for every delete tap.
     */
    public ActionDialogFragment progressDialog;
    /**
     * Must be set before onResume, which passes this fragment to takeView.
     */
    public CardsListPresenter presenter;
    /**
     * The card waiting for delete confirmation. DeleteCardClickListener writes it,
     * ConfirmDeleteListener passes it to deleteCard, and ClearSelectionListener nulls it on
     * cancel.
     */
    public Card selectedCard;
    /**
     * The row paired with selectedCard, so the presenter can show removal progress on it.
     */
    public CardItemHolder selectedHolder;

    /**
     * Holds the views of one card row. It is an inner class so it can inflate through the
     * fragment's layout inflater.
     */
    public class CardItemHolder {
        public TextView cardNumber;
        public View cardLayout;
        public View defaultButton;
        public View defaultLayout;
        public ProgressBar defaultProgress;
        public ProgressBar removingProgress;
        public View removeButton;
        public View root;
        public SwipeRevealLayout swipeRevealLayout;

        public CardItemHolder() {
            // Inflated without a parent because addCardView attaches the row later. With a null
            // root, the XML root's layout_ attributes are not applied.
            View itemView = CardsListFragment.this.getLayoutInflater().inflate(R.layout.card_item_layout, (ViewGroup) null, false);
            // missingId is advanced before each lookup, so the exception below names the first
            // view not found. For example, a layout that lacks remove_button reports that id.
            int missingId = R.id.card_layout;
            ConstraintLayout constraintLayout = itemView.findViewById(R.id.card_layout);
            if (constraintLayout != null) {
                missingId = R.id.card_number;
                TextView textView = itemView.findViewById(R.id.card_number);
                if (textView != null) {
                    missingId = R.id.default_button;
                    TextView textView2 = itemView.findViewById(R.id.default_button);
                    if (textView2 != null) {
                        missingId = R.id.default_layout;
                        RelativeLayout relativeLayout = itemView.findViewById(R.id.default_layout);
                        if (relativeLayout != null) {
                            missingId = R.id.default_progress;
                            ProgressBar progressBar = itemView.findViewById(R.id.default_progress);
                            if (progressBar != null) {
                                // The row root itself must be a SwipeRevealLayout. Any other root
                                // type fails here with a ClassCastException, not with the
                                // missing-view message.
                                SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) itemView;
                                missingId = R.id.remove_button;
                                TextView textView3 = itemView.findViewById(R.id.remove_button);
                                if (textView3 != null) {
                                    missingId = R.id.remove_layout;
                                    RelativeLayout relativeLayout2 = itemView.findViewById(R.id.remove_layout);
                                    if (relativeLayout2 != null) {
                                        missingId = R.id.removing_progress;
                                        ProgressBar progressBar2 = itemView.findViewById(R.id.removing_progress);
                                        if (progressBar2 != null) {
                                            this.root = swipeRevealLayout;
                                            this.cardNumber = textView;
                                            this.removeButton = textView3;
                                            this.removingProgress = progressBar2;
                                            this.defaultButton = textView2;
                                            this.defaultProgress = progressBar;
                                            this.defaultLayout = relativeLayout;
                                            this.cardLayout = constraintLayout;
                                            this.swipeRevealLayout = swipeRevealLayout;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName turns the numeric id into
            // a readable resource name for the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void showCantGetCards() {
        // Clears any rows and shows only the error view, which is itself the retry button.
        this.binding.emptyCardView.setVisibility(View.GONE);
        this.binding.cardsListView.removeAllViews();
        this.binding.cardLoadingIndicator.setVisibility(View.GONE);
        this.binding.cantGetCardsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefreshing() {
        this.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void openAddCard() {
        // 284 is the request code. onActivityResult reloads only for this same value, so the two
        // must change together.
        startActivityForResult(new Intent(getActivity(), AddCardActivity.class), 284);
    }

    @Override
    public void showLoading() {
        // Removes old rows as well, so stale cards never show behind the indicator.
        this.binding.cardLoadingIndicator.setVisibility(View.VISIBLE);
        this.binding.cardsListView.removeAllViews();
        this.binding.emptyCardView.setVisibility(View.GONE);
        this.binding.cantGetCardsView.setVisibility(View.GONE);
    }

    @Override
    public void showDefaultProgress(CardItemHolder holder) {
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift while the
        // spinner shows.
        holder.defaultButton.setVisibility(View.INVISIBLE);
        holder.defaultProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        // LENGTH_LONG here; showMessage and showErrorMessage use LENGTH_SHORT.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Appends one row at the end of the list, so the order of calls sets the display order. The
     * listeners capture this card and holder, which lets later presenter callbacks update the
     * right row.
     */
    public final void addCardView(Card card, boolean isDefault) {
        CardItemHolder holder = new CardItemHolder();
        holder.cardNumber.setText(getString(R.string.card_id_place_holder, card.number));
        if (isDefault) {
            // The default card's row hides its make-default control.
            holder.defaultLayout.setVisibility(View.GONE);
        }
        holder.removeButton.setOnClickListener(new DeleteCardClickListener(this, card, holder));
        // Tapping the card body only closes the swipe reveal. It starts no card action.
        holder.cardLayout.setOnClickListener(new CloseRevealListener(holder));
        holder.defaultButton.setOnClickListener(new MakeDefaultClickListener(this, card, holder));
        this.binding.cardsListView.addView(holder.root);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * marginTop arrives already in pixels because the caller converts it. The side margins are a
     * fixed 16dp. setTextSize(float) takes scaled pixels, so the header is 20sp.
     */
    public final void addSectionHeader(String header, int marginTop) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margins = NewsFragmentUtils.dpToPx(16.0f, requireContext());
        layoutParams.setMargins(margins, marginTop, margins, 0);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(getResources().getColor(R.color.dark_violet));
        textView.setText(header);
        textView.setTextSize(20.0f);
        this.binding.cardsListView.addView(textView);
    }

    @Override
    public void showRemoveButton(CardItemHolder holder) {
        holder.removeButton.setVisibility(View.VISIBLE);
        // Restores the remove control after a failed delete. It is the inverse of
        // showRemovingProgress.
        holder.removingProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled add leaves the list unchanged.
        if (requestCode == 284 && resultCode == Activity.RESULT_OK) {
            this.presenter.onCardAdded();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the add-card item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.payment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same missing-view pattern as CardItemHolder. The root must be a
        // SwipeRefreshLayout, and it is passed both as the binding root and as refreshLayout.
        View view = inflater.inflate(R.layout.fragment_cards_list, container, false);
        int missingId = R.id.cant_get_cards_view;
        LinearLayout linearLayout = view.findViewById(R.id.cant_get_cards_view);
        if (linearLayout != null) {
            missingId = R.id.card_loading_indicator;
            LinearLayout linearLayout2 = view.findViewById(R.id.card_loading_indicator);
            if (linearLayout2 != null) {
                missingId = R.id.cards_list_view;
                LinearLayout linearLayout3 = view.findViewById(R.id.cards_list_view);
                if (linearLayout3 != null) {
                    missingId = R.id.empty_card_view;
                    TextView textView = view.findViewById(R.id.empty_card_view);
                    if (textView != null) {
                        this.binding = new FragmentCardsListBinding((SwipeRefreshLayout) view, linearLayout, linearLayout2, linearLayout3, textView, (SwipeRefreshLayout) view);
                        this.progressDialog = new ActionDialogFragment();
                        this.binding.cantGetCardsView.setOnClickListener(new RetryClickListener(this));
                        return this.binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // dropView clears the presenter's view, so pending callbacks see null and leave this
        // fragment alone. The view is attached on every resume but dropped only here, so while
        // paused the presenter relies on isActive checks.
        this.presenter.dropView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-card item is handled here. super's result is returned for every item,
        // including this one.
        if (item.getItemId() == R.id.add_card_item) {
            this.presenter.onAddCardClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume attaches the view again and refetches cards and Stripe key.
        this.presenter.takeView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh calls onResume directly, repeating takeView and its reloads. The spinner
        // stops through hideRefreshing when a load succeeds or fails.
        this.binding.refreshLayout.setOnRefreshListener(this::onResume);
    }

    @Override
    public void hideLoading() {
        this.binding.cardLoadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRemovingProgress(CardItemHolder holder) {
        holder.removeButton.setVisibility(View.INVISIBLE);
        holder.removingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyCards() {
        // Shows the empty message and clears rows, the loader and the error view, so only one
        // state is visible.
        this.binding.emptyCardView.setVisibility(View.VISIBLE);
        this.binding.cardsListView.removeAllViews();
        this.binding.cardLoadingIndicator.setVisibility(View.GONE);
        this.binding.cantGetCardsView.setVisibility(View.GONE);
    }

    @Override
    public void showCards(PaymentInfo cardsState) {
        this.binding.cardLoadingIndicator.setVisibility(View.GONE);
        this.binding.emptyCardView.setVisibility(View.GONE);
        this.binding.cantGetCardsView.setVisibility(View.GONE);
        hideRefreshing();
        this.binding.cardsListView.removeAllViews();
        // The default card gets its own section. Its row comes from defaultCard, not from the
        // cards list.
        if (cardsState.defaultCard != null) {
            // The first header gets a 20dp top margin. The "other" header below gets 34dp to set
            // the two sections apart.
            int top = NewsFragmentUtils.dpToPx(20.0f, requireContext());
            addSectionHeader(getResources().getString(R.string.make_default), top);
            addCardView(cardsState.defaultCard, true);
        }
        List<Card> cards = cardsState.cards;
        if (cards != null && cards.size() != 0) {
            // Skip the "other" section when the default card is the only card
            boolean onlyDefaultCard = true;
            // onlyDefaultCard stays true only when the list holds exactly one card whose id
            // matches the default. For example, cards [A] with default A gives no second section.
            // Cards [A, B] with default A shows the header and B. Cards [A] with no default shows
            // the header and A.
            if (cardsState.cards == null || cardsState.defaultCard == null || cardsState.cards.size() != 1 || !cardsState.cards.get(0).id.equals(cardsState.defaultCard.id)) {
                onlyDefaultCard = false;
            }
            if (!onlyDefaultCard) {
                int top = NewsFragmentUtils.dpToPx(34.0f, requireContext());
                addSectionHeader(getResources().getString(R.string.other_settings_title), top);
                for (Card card : cardsState.cards) {
                    // Cards are compared by id, so the default card is never drawn twice.
                    if (cardsState.defaultCard == null || !card.id.equals(cardsState.defaultCard.id)) {
                        addCardView(card, false);
                    }
                }
            }
        }
    }

    @Override
    public void showDefaultButton(CardItemHolder holder) {
        holder.defaultButton.setVisibility(View.VISIBLE);
        holder.defaultProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getScreenName() {
        return "Cards list screen";
    }
}
