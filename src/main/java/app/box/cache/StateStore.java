/*
 * Single app-wide store holding app state as one JSON tree, with writes reported to a listener as
 * the whole serialized tree. load must run before get, state or save, since they use root;
 * setListener must run before any write, since it creates the Handler that postModified uses.
 * Writes go through StateNode objects wrapping child objects of the root, and several writes made
 * before the posted task runs lead to one onModified call.
 */
package app.box.cache;

import android.os.Handler;

import app.core.BaseApplication2;

import org.json.JSONException;
import org.json.JSONObject;

public enum StateStore {
    INSTANCE;

    public static String ENERGY_AT_PLUGIN = "energy_at_plugin";
    public static final String ENERGY_TO_ADD = "energy_to_add";

    private JSONObject root;
    private StateListener listener;

    private boolean modifiedPosted = false;
    private Handler handler;

    /**
     * modifiedPosted takes the result of post, so a failed post leaves it false and the next write
     * tries again.
     */
    final void postModified() {
        if (!modifiedPosted)
            modifiedPosted = handler.post(modifiedRunnable);
    }

    private Runnable modifiedRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null)
                listener.onModified(INSTANCE.save());
            modifiedPosted = false;
        }
    };

    /**
     * A missing key gets an empty child stored in root, so writes through the node reach the tree;
     * a JSONException gives null.
     */
    public StateNode get(String key) {
        try {
            JSONObject json = root.optJSONObject(key);
            if (json == null) {
                json = new JSONObject();
                root.put(key, json);
            }
            return new StateNode(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A null or unparsable string both start from an empty tree.
     */
    public void load(String state) {
        try {
            root = state == null ? new JSONObject() : new JSONObject(state);
        } catch (JSONException e) {
            root = new JSONObject();
        }
    }

    public String save() {
        return root.toString();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this needs a thread that has one;
     * modifiedRunnable then runs there.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
        this.handler = new Handler();
    }

    public interface StateListener {
        void onModified(String state);
    }

    public StateNode state() {
        return get("state");
    }

    public class StateNode {

        public final JSONObject json;

        public StateNode(JSONObject json) {
            this.json = json;
        }

        /**
         * Stores the value and posts a modified notice, so the listener saves the new state.
         */
        public void putInt(String key, int value) {
            try {
                json.put(key, value);
                postModified();
            } catch (JSONException e) {
                // only a null key fails, and callers pass constants
            }
        }
    }

    /**
     * Keeps each modified state in the app settings under "compatibility", where the application
     * loads it from at start.
     */
    public static class StateListenerEx implements StateListener {
        @Override
        public void onModified(String state) {
            BaseApplication2.getSettings().putPreference("compatibility", state);
        }
    }
}
