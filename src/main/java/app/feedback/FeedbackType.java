/*
 * Two feedback kinds, each keyed to the string resource of its display text.
 */
package app.feedback;

import com.renlario.juicenetenterprise.R;

import java.io.Serializable;

public enum FeedbackType implements Serializable {
    FEEDBACK(R.string.feedback_id_feedback_text),
    PROBLEM(R.string.feedback_id_problem_text);
    
    private int friendlyName;

    FeedbackType(int friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * Returns a resource id, not text, so resolve it through Android resources before showing it.
     */
    public int getFriendlyName() {
        return this.friendlyName;
    }
}
