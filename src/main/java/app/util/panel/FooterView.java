package app.util.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

/**
 * The password rules under a sign-up form: length, letter cases, a number and a special
 * character, each a line the form colours as the rule is met.
 */
public class FooterView extends LinearLayout {
    public TextView length;
    public TextView lettersCases;
    public TextView oneNumber;
    public TextView oneSpecialCharacter;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        length = findViewById(R.id.length);
        lettersCases = findViewById(R.id.letters_cases);
        oneNumber = findViewById(R.id.one_number);
        oneSpecialCharacter = findViewById(R.id.one_special_character);
    }
}
