/*
 * List screen that shows the account's RFID cards in a RecyclerView and swaps in an empty panel
 * when there are none. onCreateView checks the required views, builds the binding and the adapter,
 * and wires the activate and order buttons. onResume attaches the presenter, installs the layout
 * manager and adapter, and starts a load. Results come back through showCards, which toggles
 * visibility and refreshes the adapter.
 */
package app.rfid.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerButtonsBinding;
import c.a.d.f0.session.Session;
import app.rfid.cardlist.CardAdapter;
import app.ui.base2.BaseScreenFragment;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.List;

public class RfidListFragment
  extends BaseScreenFragment
  implements CardAdapter.OnCardClickListener, RfidListView {

  public RfidListPresenter presenter;

  public CardAdapter adapter;

  public RecyclerButtonsBinding binding;

  @Override public View onCreateView(final LayoutInflater li, final ViewGroup p, final Bundle savedInstanceState) {

    View v = li.inflate(R.layout.rfid_list_fragment, p, false);

    // Tracks which view is looked up so a missing one can be reported by name
    int missingId = R.id.activate;
    // Each lookup runs only after the previous one succeeded, so the first null reaches the throw
    // below with that view's ID still in missingId.
    Button activate = v.findViewById(R.id.activate);
    if (activate != null) {
      missingId = R.id.cards;
      RecyclerView cardList = v.findViewById(R.id.cards);
      if (cardList != null) {
        missingId = R.id.empty_view;
        LinearLayout emptyView = v.findViewById(R.id.empty_view);
        if (emptyView != null) {
          missingId = R.id.havent_cards;
          TextView haventCards = v.findViewById(R.id.havent_cards);
          if (haventCards != null) {
            missingId = R.id.order;
            Button order = v.findViewById(R.id.order);
            if (order != null) {
              binding = new RecyclerButtonsBinding((ConstraintLayout) v, activate, cardList, emptyView, haventCards, order);

              // The adapter starts with an empty list and reports card clicks back to this
              // fragment, which implements its listener interface.
              adapter = new CardAdapter(new ArrayList<>(), this);

              binding.secondButton.setOnClickListener(new OrderClickListener(this));
              binding.firstButton.setOnClickListener(new ActivateClickListener(this));

              return binding.rootView;
            }
          }
        }
      }
    }
    String resourceName = v.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public void onDestroyView() {

    super.onDestroyView();

    presenter.dropView();
  }

  @Override public void onResume() {

    super.onResume();

    // The view is attached before the load so the request's callbacks have a view to update.
    presenter.takeView(this);

    // The layout manager and adapter are installed before loading so the first result can render.
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(adapter);

    // The search argument is null, and the shown presenter implementation does not read it.
    presenter.loadCards(null);
  }

  @Override public String getScreenName() {

    return "RFID Cards";
  }

  @Override public void showCards(List<Session> cards) {

    // Null and empty lists both show the empty panel. For example, 3 cards show the list, while 0
    // cards or null show the panel. INVISIBLE keeps the hidden view's layout space.
    if (cards != null && cards.size() > 0) {

      binding.recyclerView.setVisibility(View.VISIBLE);
      binding.panel.setVisibility(View.INVISIBLE);
    } else {

      binding.recyclerView.setVisibility(View.INVISIBLE);
      binding.panel.setVisibility(View.VISIBLE);
    }

    // The adapter's list is replaced by reference, not copied, and then fully redrawn; a null list
    // is passed on as it is.
    adapter.cards = cards;

    adapter.notifyDataSetChanged();
  }

}
