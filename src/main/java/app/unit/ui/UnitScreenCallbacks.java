package app.unit.ui;

/**
 * Unit screen callbacks.
 */
public interface UnitScreenCallbacks {
}
