package app.ev.vehicle;

/**
 * The module that PresenterComponentImpl is built with; it provides nothing, so its callers pass null.
 */
public final class PresenterModule {
}
