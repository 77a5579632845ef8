/*
 * Click handler for the order button that only shows a short toast with fixed text and starts no
 * screen or request.
 */
package app.rfid.list;

import android.view.View;
import android.widget.Toast;

public final class OrderClickListener implements View.OnClickListener {
  public final RfidListFragment fragment;

  public OrderClickListener(RfidListFragment rfidListFragment) {
    this.fragment = rfidListFragment;
  }

  @Override 
  public final void onClick(View view) {
    Toast.makeText(fragment.getContext(), "ORDER_CLICKED", Toast.LENGTH_SHORT).show();
  }
}
