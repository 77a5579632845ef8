/*
 * Two charge modes, each carrying the lowercase name it is stored under.
 */
package app.box.cache;

public enum ChargeMode {
  DAM("dam"), RTM("rtm");

  public String attributeName;
  ChargeMode(String name) { this.attributeName = name; }

  public String getAttributeName() { return attributeName; }
}
