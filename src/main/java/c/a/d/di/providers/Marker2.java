/*
 * Empty class; TelemetryProviderA and TelemetryProviderB require a non-null instance of it.
 */
package c.a.d.di.providers;

public class Marker2 {
}
