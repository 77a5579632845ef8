/*
 * Notified when a file row's remove button is tapped.
 */
package app.rewards.signup;

public interface RemoveCallback {
    void onRemove();
}
