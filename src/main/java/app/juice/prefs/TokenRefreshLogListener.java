/*
 * Shared completion callback for a push-token fetch: on success it stores the task's String result
 * in the static PrefsHolder.pushToken.
 */
package app.juice.prefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenRefreshLogListener implements OnCompleteListener {
    /**
     * A single shared instance, created in the static block; SubscribeSuccessListener registers
     * this one.
     */
    public static final TokenRefreshLogListener instance;

    @Override
    public final void onComplete(Task task) {
        // A failed task leaves PrefsHolder.pushToken unchanged.
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }
        PrefsHolder.pushToken = (String) task.getResult();
        String message = "Refreshed token: " + PrefsHolder.pushToken;
    }

    static {
        TokenRefreshLogListener refreshLogRegistrationListener = new TokenRefreshLogListener();
        instance = refreshLogRegistrationListener;
    }
}
