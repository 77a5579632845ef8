package app.menu;

import android.view.View;

public final class ConditionalClickListener
implements View.OnClickListener
{
  public final MenuHost presenter;

  public ConditionalClickListener(MenuHost presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View paramView)
  {
    // A click does nothing while the host is not cancelable.
    if (presenter.cancelable) {
      presenter.dismiss();
    }
  }
}
