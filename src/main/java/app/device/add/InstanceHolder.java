package app.device.add;

public class InstanceHolder {
  public static InstanceHolder instance;

  /** Whether this process already cleaned the event log; false until cleanEventLogFile. */
  public boolean isCleanEventLogFile;

  public static InstanceHolder getInstance() {
    if (instance == null) {
      instance = new InstanceHolder();
    }
    return instance;
  }

  public boolean getIsCleanEventLogFile() {
    return isCleanEventLogFile;
  }

  public void cleanEventLogFile() {
    isCleanEventLogFile = true;
  }
}
