/*
 * Empty module type that the analytics factories in this package take as a constructor argument
 * and keep in a field.
 */
package app.analytics.di;

public class AnalyticsModule {
}
