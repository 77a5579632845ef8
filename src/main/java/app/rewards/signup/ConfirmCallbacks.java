/*
 * Callback contract with one method for confirming and one for cancelling.
 */
package app.rewards.signup;

public interface ConfirmCallbacks {
    void onConfirm();

    void onCancel();
}
