/*
 * Shows the zip code entry step. It inflates the layout, keeps the zip field and next button, and
 * leaves submission to SetZipSubmitClickListener, which gets this fragment.
 */
package app.rewards.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renlario.juicenetenterprise.R;

public class ZipCodeFragment extends SignUpBaseFragment {
    public EditText zipCodeField;
    public View nextButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.rewards_set_zip_code_fragment,
                container, false);

        // Stored in the base field so showMessage can use its window token to open the keyboard
        // when a check on this step fails.
        this.rootView = rootView;

        zipCodeField = rootView.findViewById(R.id.zip_code_input);

        nextButton = rootView.findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new SetZipSubmitClickListener(this));

        return rootView;
    }
}
