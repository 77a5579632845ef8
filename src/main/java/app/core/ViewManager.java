/*
 * Empty interface whose instances StatusPanel.setManager takes.
 */
package app.core;

public interface ViewManager {
}
