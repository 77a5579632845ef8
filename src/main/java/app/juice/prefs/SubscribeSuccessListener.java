package app.juice.prefs;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class SubscribeSuccessListener implements OnSuccessListener {
    public static final SubscribeSuccessListener instance = new SubscribeSuccessListener();

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        // Runs only after a success. The String result of this chained task ends up in
        // PrefsHolder.pushToken.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(TokenRefreshLogListener.instance);
    }
}
