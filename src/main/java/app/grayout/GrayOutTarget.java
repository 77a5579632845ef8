/*
 * Marker interfaces with no methods; GrayOutProvider's host field has the nested type.
 */
package app.grayout;

public interface GrayOutTarget {
  public interface GrayOutHost {}
}
