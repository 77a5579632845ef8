package app.ev.vehicle;

/**
 * The module that ListComponentImpl is built with; it provides nothing, so its callers pass null.
 */
public final class ListModule {
}
