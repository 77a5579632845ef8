/*
 * Builds the first signup step: name, contact, billing-name and address inputs, each filled in
 * from the activity's signup data. The state field uses a chooser, and the chosen value comes back
 * through onActivityResult. Two checkboxes get listeners for the extra billing-name and
 * service-address sections. The next button's listener handles submitting this step.
 */
package app.rewards.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renlario.drasatra.rewards.ChooserActivity;
import com.renlario.juicenetenterprise.R;

public class SignUpStep1Fragment extends SignUpBaseFragment
{
    /**
     * Its checked state is restored from the signup data, and it controls whether
     * billNameContainer is shown.
     */
    public CheckBox differentBillNameCheckBox;
    public CheckBox differentServiceAddressCheckBox;
    public View nextButton;

    /**
     * Visible only while differentBillNameCheckBox is checked.
     */
    public ViewGroup billNameContainer;
    public View serviceAddressContainer;

    public EditText firstNameField;
    public EditText lastNameField;
    public EditText billFirstNameField;
    public EditText billLastNameField;
    public EditText emailField;
    public EditText phoneField;

    public EditText addressField;
    public EditText cityField;
    public EditText stateField;
    public EditText postcodeField;

    public EditText serviceAddressField;
    public EditText serviceCityField;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 619 is handled here, and its result fills the state field; other codes
        // pass through with no effect.
        if (requestCode == 619)
        {
            if (resultCode == Activity.RESULT_OK && data != null)
            {
                String result = ChooserActivity.getResultValue(data);
                // A cancelled result, a missing intent, or a null value all leave the current
                // state text unchanged.
                if (result != null)
                {
                    stateField.setText(result);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.step1_sign_up_fragment, container, false);
        // Stored in the base field so showMessage can use its window token to open the keyboard.
        this.rootView = rootView;

        firstNameField = rootView.findViewById(R.id.first_name_input);
        setTextOrEmpty(firstNameField, getSignUpData().firstName);

        lastNameField  = rootView.findViewById(R.id.last_name_input);
        setTextOrEmpty(lastNameField, getSignUpData().lastName);

        differentBillNameCheckBox = rootView.findViewById(R.id.different_name_bill);
        // Restored before the listener is attached, so restoring the saved state does not trigger
        // the listener.
        differentBillNameCheckBox.setChecked(getSignUpData().getNameDiffersInBill());
        differentBillNameCheckBox.setOnCheckedChangeListener(new ExtraFieldsToggleListener(this));

        emailField = rootView.findViewById(R.id.email_input);
        setTextOrEmpty(emailField, getSignUpData().email);
        phoneField = rootView.findViewById(R.id.phone_input);
        setTextOrEmpty(phoneField, getSignUpData().phoneNumber);

        addressField = rootView.findViewById(R.id.address_input);
        setTextOrEmpty(addressField, getSignUpData().address);

        cityField = rootView.findViewById(R.id.city_input);
        setTextOrEmpty(cityField, getSignUpData().city);

        stateField = rootView.findViewById(R.id.state_input);
        setTextOrEmpty(stateField, getSignUpData().state);

        // An empty or missing stored state falls back to the default state string resource.
        if (stateField.getText().length() == 0)
        {
            stateField.setText(R.string.rewards_default_state);
        }

        // Touches on the state field go to ChooserTouchListener, which holds this fragment for the
        // result path above.
        stateField.setOnTouchListener(new ChooserTouchListener(this));

        postcodeField = rootView.findViewById(R.id.postcode_input);
        if (getSignUpData().postCode != null)
        {
            setTextOrEmpty(postcodeField, getSignUpData().postCode);
        }
        else
        {
            setTextOrEmpty(postcodeField, null);
        }

        serviceAddressContainer = rootView.findViewById(R.id.service_address_container);
        differentServiceAddressCheckBox = rootView.findViewById(R.id.different_service_address);
        differentServiceAddressCheckBox.setOnCheckedChangeListener(new VisibilityToggleListener(this));

        serviceAddressField = rootView.findViewById(R.id.service_address_input);

        setTextOrEmpty(serviceAddressField, getSignUpData().serviceAddress);

        serviceCityField = rootView.findViewById(R.id.service_city_input);
        setTextOrEmpty(serviceCityField, getSignUpData().serviceCity);

        nextButton=  rootView.findViewById(R.id.next_btn);
        // SignUpSubmitClickListener gets this fragment, so it can read every field kept above.
        nextButton.setOnClickListener(new SignUpSubmitClickListener(this));

        billNameContainer = rootView.findViewById(R.id.bill_name_container);
        billFirstNameField = rootView.findViewById(R.id.bill_first_name_input);
        setTextOrEmpty(billFirstNameField, getSignUpData().billFirstName);
        billLastNameField = rootView.findViewById(R.id.bill_last_name_input);
        setTextOrEmpty(billLastNameField, getSignUpData().billLastName);

        // The starting visibility is set here because the listener only reacts to later changes.
        // This has to come after the setChecked call above.
        if (differentBillNameCheckBox.isChecked())
        {
            billNameContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            billNameContainer.setVisibility(View.GONE);
        }

        return rootView;
    }

}
