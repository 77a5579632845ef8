// Stand-in for CardMultilineWidget of the Stripe Android SDK (com.stripe.android.view; see
// Stripe.java): the card form, one field a line: number, expiry as MM/YY, security code (id
// et_add_source_cvc_ml, which the app looks up) and postal code. getCard gives the typed card, or
// null while the fields don't make a valid one.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardMultilineWidget extends LinearLayout {
    private final EditText number, expiry, cvc, postalCode;

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        number = field("Card number", InputType.TYPE_CLASS_NUMBER);
        expiry = field("MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        cvc = field("CVC", InputType.TYPE_CLASS_NUMBER);
        cvc.setId(getResources().getIdentifier("et_add_source_cvc_ml", "id", context.getPackageName()));
        postalCode = field("Postal code", InputType.TYPE_CLASS_TEXT);
    }

    private EditText field(String hint, int inputType) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setInputType(inputType);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    public Card getCard() {
        String[] date = expiry.getText().toString().trim().split("/");
        if (date.length != 2 || !date[0].trim().matches("\\d{1,2}") || !date[1].trim().matches("\\d{2}|\\d{4}")) {
            return null;
        }
        int year = Integer.parseInt(date[1].trim());
        Card card = new Card(number.getText().toString(), Integer.parseInt(date[0].trim()), year < 100 ? 2000 + year : year,
                cvc.getText().toString());
        return card.validateCard() ? card : null;
    }
}
