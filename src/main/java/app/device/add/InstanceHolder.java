package app.device.add;

public class InstanceHolder {
  public static InstanceHolder instance;
}
