/*
 * Receives task results from WlanManager's tasks, always through the manager's Handler.
 */
package app.text.escape;

public interface WlanCallback {

    void onFailure(String message);

    void onSuccess(Object response);
}
