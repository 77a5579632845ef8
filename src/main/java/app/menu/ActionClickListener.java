package app.menu;

import android.view.View;

public final class ActionClickListener
  implements View.OnClickListener
{
  public final MenuHost presenter;

  public ActionClickListener(MenuHost presenter) {
    this.presenter = presenter;
  }

  /**
   * Always dismisses the host, whether or not it is cancelable.
   */
  @Override
  public final void onClick(View paramView) { presenter.dismiss();
  }
}
