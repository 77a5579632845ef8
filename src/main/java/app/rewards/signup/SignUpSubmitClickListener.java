/*
 * Submit handler for the first sign-up step. It validates the form fields in a fixed order, copies
 * their values into the fragment's sign-up data, and then moves the activity on to the next step.
 * Validation stops at the first failure, which throws a FieldValidationException and leaves the
 * data untouched. The service-address and bill-name fields are required only when their checkboxes
 * are ticked.
 */
package app.rewards.signup;

import android.util.Patterns;
import android.view.View;

import com.renlario.juicenetenterprise.R;

import java.util.Objects;

public class SignUpSubmitClickListener implements View.OnClickListener {
    public final SignUpStep1Fragment fragment;

    public SignUpSubmitClickListener(SignUpStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(fragment);
        // Becomes true only if every check below passes without throwing.
        boolean isValid = false;
        try {
            // requireNonBlank throws on a blank field, so the checks run top to bottom and the
            // first blank field ends validation.
            fragment.requireNonBlank(fragment.firstNameField);
            fragment.requireNonBlank(fragment.lastNameField);
            fragment.requireNonBlank(fragment.emailField);
            fragment.requireNonBlank(fragment.phoneField);
            fragment.requireNonBlank(fragment.addressField);
            fragment.requireNonBlank(fragment.cityField);

            // Service address and city are required only when the different-address box is ticked.
            if (fragment.differentServiceAddressCheckBox.isChecked()){
                fragment.requireNonBlank(fragment.serviceAddressField);
                fragment.requireNonBlank(fragment.serviceCityField);
            }

            // Checked after the service fields, so a blank service field is reported before a
            // blank postcode.
            fragment.requireNonBlank(fragment.postcodeField);

            if (!Patterns.EMAIL_ADDRESS.matcher(fragment.emailField.getText()).matches()) {
                fragment.showMessage(fragment.emailField, fragment.getString(R.string.rewards_invalid_email));
                // showMessage flags the field, and the throw then ends validation through the same
                // catch as a blank field.
                throw new FieldValidationException.InvalidFieldException();
            }
            // Patterns.PHONE is loose: it accepts digits with spaces, dashes, dots, parentheses
            // and a leading plus, so "555-1234" passes.
            if (!Patterns.PHONE.matcher(fragment.phoneField.getText()).matches()) {
                fragment.showMessage(fragment.phoneField, fragment.getString(R.string.rewards_invalid_number));
                throw new FieldValidationException.InvalidFieldException();
            }

            // The bill names are checked last, and only when the different-bill-name box is
            // ticked.
            if (fragment.differentBillNameCheckBox.isChecked()) {
                fragment.requireNonBlank(fragment.billFirstNameField);
                fragment.requireNonBlank(fragment.billLastNameField);
            }

            isValid = true;
        } catch (FieldValidationException fieldValidationException) {
            // invalid input leaves isValid false
        }

        // Each copy below checks for non-empty text. After validation the required fields are
        // never empty, so these checks only matter for optional fields such as state. An empty
        // optional field leaves any earlier value in the data unchanged.
        if (isValid) {
            if (fragment.firstNameField.getText().length() > 0){
                fragment.getSignUpData().firstName = fragment.firstNameField.getText().toString();
            }

            if (fragment.lastNameField.getText().length() > 0){
                fragment.getSignUpData().lastName = fragment.lastNameField.getText().toString();
            }

            // Stored before the bill-name copy below, which reads it back through
            // getNameDiffersInBill.
            fragment.getSignUpData().nameDiffersInBill = fragment.differentBillNameCheckBox.isChecked();

            if (fragment.emailField.getText().length() > 0){
                fragment.getSignUpData().email = fragment.emailField.getText().toString();
            }

            if (fragment.phoneField.getText().length() > 0){
                fragment.getSignUpData().phoneNumber = fragment.phoneField.getText().toString();
            }

            if (fragment.addressField.getText().length() > 0){
                fragment.getSignUpData().address = fragment.addressField.getText().toString();
            }

            if (fragment.cityField.getText().length() > 0){
                fragment.getSignUpData().city = fragment.cityField.getText().toString();
            }

            if (fragment.stateField.getText().length() > 0){
                fragment.getSignUpData().state = fragment.stateField.getText().toString();
            }

            if (fragment.postcodeField.getText().length() > 0){
                fragment.getSignUpData().postCode = fragment.postcodeField.getText().toString();
            }

            // An empty service address falls back to the main address. For example, with the box
            // unticked and the service field empty, serviceAddress gets the address text. Text
            // left in the hidden service field while the box is unticked is still copied.
            if (fragment.serviceAddressField.getText().length() > 0){
                fragment.getSignUpData().serviceAddress = fragment.serviceAddressField.getText().toString();
            } else {
                fragment.getSignUpData().serviceAddress = fragment.addressField.getText().toString();
            }

            // The same fallback applies to the city: an empty service city takes the main city
            // text.
            if (fragment.serviceCityField.getText().length() > 0){
                fragment.getSignUpData().serviceCity = fragment.serviceCityField.getText().toString();
            } else {
                fragment.getSignUpData().serviceCity = fragment.cityField.getText().toString();
            }

            // Bill names are copied only when the flag is set; otherwise any bill-name values
            // already in the data stay as they were.
            if (fragment.getSignUpData().getNameDiffersInBill()) {
                if (fragment.billFirstNameField.getText().length() > 0) {
                    fragment.getSignUpData().billFirstName = fragment.billFirstNameField.getText().toString();
                }

                if (fragment.billLastNameField.getText().length() > 0) {
                    fragment.getSignUpData().billLastName = fragment.billLastNameField.getText().toString();
                }
            }

            // Called only after all the values are written, so the step change happens with the
            // data already filled in.
            fragment.getRewardsActivity().onNextStep();
        }
    }
}
