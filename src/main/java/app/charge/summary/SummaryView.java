package app.charge.summary;

/**
 * setFrequency receives a fraction, e.g. 75 arrives as 0.75.
 */
public abstract interface SummaryView
{
  public abstract void setDuration(String duration);
  
  public abstract void setEnergy(double kwh);
  
  public abstract void setPrice(double price);
  
  public abstract void setFrequency(double progress);
  
  public abstract void setStatusName(String statusName);
}
