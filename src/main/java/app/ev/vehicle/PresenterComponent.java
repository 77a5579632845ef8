/*
 * Empty interface with no members; PresenterComponentImpl implements it.
 */
package app.ev.vehicle;

public interface PresenterComponent {}
