/*
 * On any click, calls onCancel on the adapter's listener; the view passed in is not used.
 */
package app.ev.vehicle;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
  public final ModelsAdapter owner;

  public RetryClickListener(ModelsAdapter owner) {
    this.owner = owner;
  }

  @Override public final void onClick(View view) {
    ModelsAdapter owner = this.owner;

    owner.listener.onCancel();
  }
}
