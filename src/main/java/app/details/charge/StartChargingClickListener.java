/*
 * On click, passes START_CHARGING to showDeviceState on the action-button listener held by the
 * StatePresenter's model. That listener is looked up again on each click.
 */
package app.details.charge;

import android.view.View;

import app.charge.unit.action.ChargeActionType;

public final class StartChargingClickListener implements View.OnClickListener {
   public final StatePresenter screen;

   public StartChargingClickListener(StatePresenter screen) {
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      StatePresenter screen = this.screen;
      screen.model.getActionButtonListener().showDeviceState(ChargeActionType.START_CHARGING);
   }
}
