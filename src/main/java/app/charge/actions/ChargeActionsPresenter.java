/*
 * Presenter that turns action callbacks into calls on an attached message view, passing its device
 * id to the title, warning, error and message displays. A toggle flag starts false and flips on
 * each onToggle. The view is assigned from outside and cleared by dropView.
 */
package app.charge.actions;

import app.drasatra.add.contract.AddDrasaTraMessageView;
import app.drasatra.add.contract.AddDrasaTraProgressView;
import mvp.base.Presenter;

public class ChargeActionsPresenter
  implements AddDrasaTraProgressView, Presenter
{
  public String deviceId;
  
  public boolean enabled;
  
  public AddDrasaTraMessageView view;
  
  public boolean toggled = false;
  
  public ChargeActionsPresenter(String deviceId, boolean enabled) {
    this.deviceId = deviceId;
    this.enabled = enabled;
  }
  
  @Override
  public void showProgress()
  {
    // Expects an attached view, as do the other display methods here; only onToggle checks for
    // null.
    view.showTitle(this.deviceId);
  }
  
  @Override
  public void onToggle()
  {
    // The flag flips first, so true opens the dialog and false clears input; with no view attached
    // only the flag changes.
    this.toggled = (!this.toggled);
    AddDrasaTraMessageView localAddDrasaTraMessageView = this.view;
    if (localAddDrasaTraMessageView != null)
    {
      if (this.toggled) {
        localAddDrasaTraMessageView.showDialog();
      } else {
        localAddDrasaTraMessageView.clearInput();
      }
    }
  }
  
  @Override
  public void showEmptyState()
  {
    this.view.showWarning(this.deviceId);
  }
  
  @Override
  public void showRetry()
  {
    this.view.showError(this.deviceId);
  }
  
  @Override
  public void dropView()
  {
    this.view = null;
  }
  
  @Override
  public void hideRetry()
  {
    this.view.showMessage(this.deviceId);
  }
  
  @Override
  public void finishLoading()
  {
    this.view.showSuccess();
  }
}
