/*
 * Builds the base support tags: platform, app and a lower-cased country tag.
 */
package app.feedback;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class TagBuilder {
    public List<String> buildTags(String countryCode) {
        CharSequence charSequence = countryCode;
        if (charSequence == null || charSequence.length() == 0) {
            countryCode = Locale.getDefault().getCountry();
        }
        // An empty argument falls back to the default locale's country and then to "??". So "DE"
        // gives "country_de", and null with no locale country gives "country_??".
        if (countryCode == null || countryCode.length() == 0) {
            countryCode = "??";
        }
        return Arrays.asList("Android", "B2B_App", "country_" + countryCode.toLowerCase());
    }
}
