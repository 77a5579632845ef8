/*
 * Forwards taps on the Add action view to the fragment's onOptionsItemSelected with the add_card
 * menu item, so they take the same path as a normal menu selection.
 */
package com.mobile.app.addcard;

import android.view.MenuItem;
import android.view.View;

public final class AddCardMenuClickListener implements View.OnClickListener {
  public final AddCardFragment fragment;
  public final MenuItem menuItem;

  public AddCardMenuClickListener(AddCardFragment fragment, MenuItem menuItem) {
    this.fragment = fragment;
    this.menuItem = menuItem;
  }

  @Override
  public final void onClick(View v) {
    fragment.onOptionsItemSelected(menuItem);
  }
}
