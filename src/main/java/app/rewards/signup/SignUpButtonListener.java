/*
 * Checks and submits the second signup step. The terms box must be checked, at least one upload
 * URL must exist, and every dynamic field must be non-empty. Only then are the typed values copied
 * into the activity's form fields and the next step started.
 */
package app.rewards.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renlario.juicenetenterprise.R;

public class SignUpButtonListener implements View.OnClickListener
{

    public final SignUpStep2Fragment signUpFragment;

    public SignUpButtonListener(SignUpStep2Fragment fragment)
    {
        signUpFragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        SignUpStep2Fragment fragment = signUpFragment;

        // Stays false on every failure path, so the copy and the step change below run only when
        // all checks pass.
        boolean checkBoxValid = false;

        if (!fragment.termsCheckBox.isChecked())
        {
            Toast.makeText(fragment.getActivity(), R.string.rewards_accept_terms_message, Toast.LENGTH_SHORT).show();
        }
        else
        {
            try
            {
                // The image check comes before the field checks, so with no uploads the user sees
                // only the image message.
                if (fragment.controller.getUploadUrls().size() != 0)
                {
                    if (fragment.fieldViews.size() > 0)
                    {
                        for (SignUpFieldView field : fragment.fieldViews)
                        {
                            EditText input = field.getFieldInput();
                            // Stops at the first empty field; showMessage has already focused it
                            // and shown a toast before the exception arrives here.
                            fragment.requireNonBlank(input);
                        }
                    }
                    checkBoxValid = true;
                }
                else
                {
                    Toast.makeText(fragment.getActivity(), R.string.rewards_select_image_message, Toast.LENGTH_SHORT).show();
                }
            }
            catch (FieldValidationException.BlankFieldException e)
            {
                // the blank field has already been reported to the user
            }
        }

        if (checkBoxValid)
        {
            // Index i of fieldViews and index i of formFields refer to the same field, because
            // onCreateView builds one view per form field in order. Each field's typed text is
            // stored in its label.
            for (int i = 0; i < fragment.fieldViews.size(); i++)
            {
                fragment.getRewardsActivity().signUpInfo.formFields.get(i).label =
                        fragment.fieldViews.get(i).getFieldInput().getText().toString();
            }

            fragment.getRewardsActivity().onNextStep();
        }
    }

}
