/*
 * Click handler on the list screen that opens the card activation activity, using the fragment it
 * holds to get the context and to start the activity.
 */
package app.rfid.list;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renlario.juicenetenterprise.rfid.activate.RfidActivateActivity;

public final class ActivateClickListener implements View.OnClickListener {

  public final RfidListFragment fragment;

  public ActivateClickListener(RfidListFragment fragment) {

    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {

    Fragment f = fragment;

    // getContext returns null if the fragment is no longer attached when the click arrives.
    f.startActivity(new Intent(f.getContext(), RfidActivateActivity.class));
  }
}
