/*
 * Declares an empty class, with no fields or methods of its own.
 */
package app.device.state.charging;

public class ChargingBase {
}
