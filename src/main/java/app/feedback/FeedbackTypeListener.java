/*
 * Copies the checked radio button into the fragment's view model type, then refreshes the form
 * fields.
 */
package app.feedback;

import android.widget.RadioGroup;

import com.renlario.juicenetenterprise.R;

public final class FeedbackTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedbackFragment fragment;

    public FeedbackTypeListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other id, such as -1 when the group is cleared, keeps the current type but still
        // repopulates the fields.
        if (checkedId != R.id.feedback) {
            if (checkedId == R.id.problem) {
                fragment.takeViewModel().type = FeedbackType.PROBLEM;
            }
        } else {
            fragment.takeViewModel().type = FeedbackType.FEEDBACK;
        }
        fragment.populateFields();
    }
}
