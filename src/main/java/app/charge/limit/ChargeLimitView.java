package app.charge.limit;

/**
 * Display side of the minimum-charge screen, driven by the presenter while attached.
 */
public abstract interface ChargeLimitView
{
  public abstract void clearView();
  
  public abstract void hideSlider();
  
  public abstract void resetView();
  
  public abstract void setDescription(String description);
  
  public abstract void setProgress(int Progress);
  
  public abstract void showSlider();
}
