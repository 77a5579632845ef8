/*
 * Click listener that ignores the clicked view and calls hideRetry on the presenter returned by
 * its screen's getMPresenter.
 */
package app.charge.actions;

import android.view.View;

public final class RefreshClickListener
  implements View.OnClickListener
{
  public final BaseLocationView screen;
  
  public RefreshClickListener(BaseLocationView paramBaseLocationView)
  {
    screen = paramBaseLocationView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Throws if screen is null.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
    screen.getMPresenter().hideRetry();
  }
}
