/*
 * Presenter for the minimum-charge setting, stored as an energy amount measured against the
 * charge's efficiency, which maxAmount treats as 100 percent. Slider percentages either only
 * rewrite the description (previewPercent) or also write a new DeviceInfo through the connection
 * and log an analytics event (applyPercent). Switching off writes 0 and hides the slider;
 * switching on shows the slider at the stored level; both act only while a view is attached.
 */
package app.charge.limit;

import android.content.Context;

import app.analytics.Analytics;
import app.analytics.minCharge.MinChargeOffEvent;
import app.analytics.minCharge.MinChargeOnEvent;
import app.analytics.minCharge.MinChargeUpdateEvent;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.device.add.UnitSystem;
import com.renlario.juicenetenterprise.R;
import mvp.base.Presenter;

public class ChargeLimitPresenter
  implements Presenter, ChargeLimitControls
{
  public Connection chargeController;
  public Context context;
  public ChargeLimitView view;

  public ChargeLimitPresenter(Connection chargeController, Context context)
  {
    this.chargeController = chargeController;
    this.context = context;
  }

  public final void applyMinCharge()
  {
    if (view != null)
    {
      view.hideSlider();
      ChargeLimitView currentView = view;
      if (currentView != null) {
        currentView.setDescription(context.getString(R.string.min_charge_description));
      }
      setChargeLimit(0.0D);
    }
  }

  /**
   * Reference for every percent conversion; if it is 0, the divisions give NaN or infinity, which
   * the int casts turn into 0 or Integer.MAX_VALUE.
   */
  public final double maxAmount()
  {
    return chargeController.getCharge().getEfficiency();
  }

  public final void refreshLimit()
  {
    if (view != null)
    {
      view.showSlider();
      updateDescription(chargeController.getCharge().getMinimalChargeKw());

      // Truncates toward zero: a stored 10 against a maximum of 30 gives 33.
      int progress = (int) (chargeController.getCharge().getMinimalChargeKw() / maxAmount() * 100.0D);
      view.setProgress(progress);
    }
  }

  public boolean setChargeLimit(double limit)
  {

    DeviceInfo charge = chargeController.getCharge();
    // Edits go on a new DeviceInfo built from the current one, while the original is still read
    // below for the old minimum.
    DeviceInfo newCharge = new DeviceInfo(charge);

    newCharge.setMinimalCharge(limit);

    // Report whether the minimum charge was switched on, switched off or changed
    if ((limit != 0.0D) && (charge.getMinimalChargeKw().doubleValue() == 0.0D)) {
      // A limit of 0 counts as off even when the old minimum was already 0; event amounts are the
      // new minimum truncated by intValue.
      Analytics.getInstance().track(new MinChargeOnEvent(newCharge.minimalCharge.intValue()));
    } else if (limit == 0.0D) {
      Analytics.getInstance().track(new MinChargeOffEvent());
    } else {
      Analytics.getInstance().track(new MinChargeUpdateEvent(newCharge.minimalCharge.intValue()));
    }
    chargeController.updateInfo(newCharge);
    return true;
  }

  public final void updateDescription(double kw)
  {
    if (view != null)
    {
      int percent = (int) (kw / maxAmount() * 100.0D);

      // The energy amount times the max charge rate, scaled by the loaded UnitSystem; the unit is
      // then chosen from that scaled text parsed back to a number.
      double value = chargeController.getCharge().getMaxChargeRate() * kw;

      String price = String.valueOf(UnitSystem.load(context).scaleDouble(Double.valueOf(value)));

      String unit = UnitSystem.load(context).getLengthUnit(Double.valueOf(price));


      view.setDescription(context.getString(R.string.min_charge_enabled_description,
        Integer.valueOf(percent), price, unit, chargeController.getCharge().getSelectedCarLabel()));
    }
  }

  @Override
  public void applyPercent(int percent)
  {
    // For example, a maximum of 40 at 25 percent gives 10.0, which is both stored and described.
    double level = maxAmount() / 100.0D * percent;

    setChargeLimit(level);
    updateDescription(level);
  }

  @Override
  public void dropView()
  {
    view = null;
  }

  @Override // app.charge.limit.ChargeLimitControls
  public void onEnabledChanged(boolean enabled)
  {
    if (enabled)
    {
      refreshLimit();
    }
    else
    {
      applyMinCharge();
    }
  }

  @Override
  public void previewPercent(int percent)
  {
    double percentage = maxAmount() / 100.0D * percent;

    updateDescription(percentage);
  }

}
