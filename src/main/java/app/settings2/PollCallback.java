/*
 * Reports the outcome of a device-info load: an error message, or success with no data.
 */
package app.settings2;

public interface PollCallback {
    void onError(String error);
    void onSuccess();
}
