/*
 * Activity base that fills a rate field with the box's charge efficiency as a percentage, setting
 * it as both hint and text.
 */
package app.core;

import android.widget.EditText;

import app.box.cache.Connection;

import java.text.NumberFormat;

public class RateFieldUpdater extends BaseActivity {

    public Connection drasaTra;
    public EditText rateField;


    public void fillPercentField() {
        if (drasaTra.getCharge() != null && rateField != null) {
            // Efficiency is a fraction, so 0.85 becomes 85, formatted with the default locale's
            // separators.
            double v = drasaTra.getCharge().efficiency * 100.0;
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            String s = numberFormat.format(v);
            rateField.setHint(s);
            rateField.setText(s);
        }
    }
}
