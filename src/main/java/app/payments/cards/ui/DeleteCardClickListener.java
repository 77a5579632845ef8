/*
 * Handles a tap on a row's remove button. It records the card and row on the fragment, then shows
 * the shared confirmation dialog. The confirm and cancel listeners wired here read or clear that
 * record.
 */
package app.payments.cards.ui;

import android.view.View;

import app.account.Card;
import app.ui.clicks.ActionDialogFragment;

import com.renlario.juicenetenterprise.R;

public final class DeleteCardClickListener implements View.OnClickListener {
    public final CardsListFragment fragment;
    public final Card card;
    public final CardsListFragment.CardItemHolder holder;

    @Override
    public final void onClick(View view) {
        CardsListFragment fragment = this.fragment;
        Card card = this.card;
        CardsListFragment.CardItemHolder holder = this.holder;
        // The selection is recorded before the dialog opens, because ConfirmDeleteListener reads
        // it from the fragment only when the user confirms.
        fragment.selectedCard = card;
        fragment.selectedHolder = holder;
        // The dialog is shared, so this guard stops the same fragment from being added a second
        // time while it is already showing.
        if (!fragment.progressDialog.isAdded()) {
            ActionDialogFragment actionDialogFragment = fragment.progressDialog;
            actionDialogFragment.title = fragment.getString(R.string.question_delete_credit_card);
            actionDialogFragment.setSubtitle(fragment.getString(R.string.question_approve_delete_credit_card));
            // drawable resource id of the dialog icon
            actionDialogFragment.iconResId = 2131231185;
            actionDialogFragment.positiveLabel = fragment.getString(R.string.delete);
            actionDialogFragment.negativeLabel = fragment.getString(R.string.cancel_text);
            // The listeners are replaced on every show, and each one reads the fragment's current
            // selection.
            actionDialogFragment.positiveClickListener = new ConfirmDeleteListener(fragment);
            actionDialogFragment.negativeClickListener = new ClearSelectionListener(fragment);
            fragment.progressDialog.show(fragment.getChildFragmentManager(), "ACTION_DIALOG");
        }
    }

    public DeleteCardClickListener(CardsListFragment fragment, Card card, CardsListFragment.CardItemHolder holder) {
        this.fragment = fragment;
        this.card = card;
        this.holder = holder;
    }
}
