package app.core.push;

import app.device.add.AppLog;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs that the push token was deleted; a new one is issued on the next request.
 */
public final class TokenDeletedListener implements OnSuccessListener<Void> {
    public static final TokenDeletedListener INSTANCE = new TokenDeletedListener();

    @Override
    public final void onSuccess(Void result) {
        AppLog.logMessage("Push token deleted");
    }
}
