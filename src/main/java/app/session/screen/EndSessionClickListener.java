/*
 * Click listener that ignores the clicked view and calls onSignInClicked on the presenter from its
 * ExperienceSwitcherFragment.
 */
package app.session.screen;

import android.view.View;

public final class EndSessionClickListener
  implements View.OnClickListener
{
  public final ExperienceSwitcherFragment screen;
  
  public EndSessionClickListener(ExperienceSwitcherFragment paramExperienceSwitcherFragment)
  {
    screen = paramExperienceSwitcherFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ExperienceSwitcherFragment localExperienceSwitcherFragment = screen;
    // Throws if the fragment reference is null, before the presenter is touched.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localExperienceSwitcherFragment, "this$0");
    screen.getPresenter().onSignInClicked();
  }
}
