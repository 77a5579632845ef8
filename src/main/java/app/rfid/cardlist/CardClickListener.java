/*
 * Opens RfidDetailsActivity for a tapped card and passes its Session under the
 * RFID_CARD_VIEW_MODEL extra. The activity is started from the adapter's listener, used as an
 * RfidListFragment.
 */
package app.rfid.cardlist;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import c.a.d.f0.session.Session;
import app.rfid.list.RfidListFragment;

import com.renlario.juicenetenterprise.rfid.details.RfidDetailsActivity;

import java.util.Objects;

public final class CardClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        CardAdapter cardAdapter = adapter;
        int cardPosition = position;
        CardAdapter.OnCardClickListener listener = cardAdapter.listener;
        // The card is read when clicked, not when bound, so the stored position must still be a
        // valid index in the list.
        Session session = cardAdapter.cards.get(cardPosition);
        // Throws ClassCastException unless the listener is an RfidListFragment. A null listener
        // passes the cast and then fails at requireNonNull.
        Fragment rfidListFragment = (RfidListFragment) listener;
        Objects.requireNonNull(rfidListFragment);
        Intent intent = new Intent(rfidListFragment.getActivity(), RfidDetailsActivity.class);
        intent.putExtra("RFID_CARD_VIEW_MODEL", session);
        rfidListFragment.startActivity(intent);
    }

    public CardClickListener(CardAdapter cardAdapter, int position) {
        this.adapter = cardAdapter;
        this.position = position;
    }
}
