/*
 * Wraps the fragment_terms_and_conditions layout, whose root must be a LinearLayout, together with
 * its two text views.
 */
package com.renlario.juicenetenterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

public final class FragmentTermsAndConditionsBinding {
    public final LinearLayout rootView;

    public final TextView termsAndConditionsInfo;

    public final TextView privacyPolicyInfo;

    public FragmentTermsAndConditionsBinding(LinearLayout rootView, TextView termsAndConditionsInfo,
            TextView privacyPolicyInfo) {
        this.rootView = rootView;
        this.termsAndConditionsInfo = termsAndConditionsInfo;
        this.privacyPolicyInfo = privacyPolicyInfo;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTermsAndConditionsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied; the views are looked up
        // without a null check.
        View view = inflater.inflate(R.layout.fragment_terms_and_conditions, null, false);
        return new FragmentTermsAndConditionsBinding((LinearLayout) view,
                view.findViewById(R.id.terms_and_conditions_info), view.findViewById(R.id.privacy_policy_info));
    }
}
