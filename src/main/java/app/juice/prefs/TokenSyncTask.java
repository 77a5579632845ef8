/*
 * Registers a push token with the cloud API off the main thread. doInBackground calls
 * registerPushes with the token and scope given to the constructor. If that call throws, it
 * deletes the Firebase instance ID. It then returns null.
 */
package app.juice.prefs;

import android.os.AsyncTask;

import app.api.v2.CloudApi;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class TokenSyncTask extends AsyncTask<Void, Void, Void> {
    public final CloudApi registrar;
    public final String token;
    public final String scope;

    public TokenSyncTask(CloudApi registrar, String token, String scope) {
        this.registrar = registrar;
        this.token = token;
        this.scope = scope;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            registrar.registerPushes(token, scope);
        } catch (Exception e) {
            try {
                // A failure of this delete is only printed.
                FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).deleteInstanceId();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return null;
    }
}
