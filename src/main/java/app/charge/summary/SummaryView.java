/*
 * Display surface SummaryPresenter fills from one charger status: state name, current, voltage as
 * text, power and frequency.
 */
package app.charge.summary;

/**
 * setFrequency receives a fraction, e.g. 75 arrives as 0.75.
 */
public abstract interface SummaryView
{
  public abstract void setVoltage(String voltage);
  
  public abstract void setPower(double power);
  
  public abstract void setCurrent(double current);
  
  public abstract void setFrequency(double progress);
  
  public abstract void setStatusName(String statusName);
}
