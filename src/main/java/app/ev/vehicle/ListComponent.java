/*
 * Empty interface with no members; ListComponentImpl implements it.
 */
package app.ev.vehicle;

public interface ListComponent {}
