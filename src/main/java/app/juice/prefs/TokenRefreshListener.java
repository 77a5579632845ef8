package app.juice.prefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenRefreshListener implements OnCompleteListener {
    public static final TokenRefreshListener instance = new TokenRefreshListener();

    @Override
    public final void onComplete(Task task) {
        // On failure the exception is fetched but dropped, and PrefsHolder.pushToken keeps its
        // previous token.
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }
        // The task result is cast to String, so any other result type throws here.
        PrefsHolder.pushToken = (String) task.getResult();
        String message = "Refreshed token: " + PrefsHolder.pushToken;
    }
}
