/*
 * Builds one sign-up form row from a BillingDetails form field. The constructor inflates the row
 * layout into this LinearLayout, looks up the input, header and info icon, and fills the header
 * and input from the field. Callers then use the getters to reach the input and the icon.
 */
package app.rewards.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.box.cache.BillingDetails;

import com.renlario.juicenetenterprise.R;

public class SignUpFieldView extends LinearLayout {

    public EditText fieldInput;
    public TextView header;
    public ImageView infoImage;

    /**
     * Constructor for the SignUpFieldView
     * @param context Context
     * @param field Shared SignUpStep Field Object
     */
    public SignUpFieldView(Context context, final BillingDetails.FormField field) {
        super(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the row's children to this view, so the
        // findViewById calls below resolve against them.
        li.inflate(R.layout.rewards_signup_step2_field_item, this);

        fieldInput = findViewById(R.id.field_input);
        header = findViewById(R.id.field_header);
        infoImage = findViewById(R.id.info_image);
        header.setText(field.title);

        // A null placeholder leaves the input empty; otherwise it is set as real text, not as a
        // hint.
        if (field.placeholder != null) {
            fieldInput.setText(field.placeholder);
        }
    }

    public EditText getFieldInput() {
        return fieldInput;
    }

    public ImageView getInfoView() {
        return infoImage;
    }
}
