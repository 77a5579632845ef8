/*
 * Inputs ChargeLimitPresenter implements: enable toggling, and percentages that are either applied
 * or only previewed.
 */
package app.charge.limit;

public abstract interface ChargeLimitControls
{
  public abstract void applyPercent(int paramInt);
  
  public abstract void onEnabledChanged(boolean Enabled);
  
  public abstract void previewPercent(int paramInt);
}
