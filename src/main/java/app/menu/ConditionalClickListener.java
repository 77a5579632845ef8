/*
 * Click handler that dismisses its MenuHost only while the host's cancelable flag is set;
 * otherwise the click does nothing.
 */
package app.menu;

import android.view.View;

public final class ConditionalClickListener
implements View.OnClickListener
{
  public final MenuHost host;

  public ConditionalClickListener(MenuHost host) {
    this.host = host;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (host.cancelable) {
      host.dismiss();
    }
  }
}
