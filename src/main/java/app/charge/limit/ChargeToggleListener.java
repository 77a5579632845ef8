package app.charge.limit;

import android.widget.CompoundButton;

/**
 * Forwards the switch's checked state unchanged to the screen's presenter, which shows or clears
 * the minimum-charge limit.
 */
public final class ChargeToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final MinChargeView screen;
  
  public ChargeToggleListener(MinChargeView paramMinChargeView)
  {
    screen = paramMinChargeView;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
    screen.getMPresenter().onEnabledChanged(paramBoolean);
  }
}
