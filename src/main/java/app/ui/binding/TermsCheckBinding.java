package app.ui.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The terms row of the sign-up form: the acceptance box and the link to the terms.
 */
public final class TermsCheckBinding {
    public final LinearLayout rootView;
    public final CheckBox checkbox;
    public final TextView label;
    public final LinearLayout termsLayout;

    public TermsCheckBinding(LinearLayout rootView, CheckBox checkbox, TextView label, LinearLayout termsLayout) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.label = label;
        this.termsLayout = termsLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
