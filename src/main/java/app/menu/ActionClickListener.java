/*
 * Click handler that dismisses its MenuHost on every click, whichever view was clicked.
 */
package app.menu;

import android.view.View;

public final class ActionClickListener
  implements View.OnClickListener
{
  public final MenuHost host;

  public ActionClickListener(MenuHost host) {
    this.host = host;
  }

  @Override
  public final void onClick(View paramView) { host.dismiss();
  }
}
