/*
 * Declares a single poll() action with no arguments and no result.
 */
package app.text.escape;

public interface Pollable {

    void poll();
}
