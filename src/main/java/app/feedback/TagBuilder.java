package app.feedback;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class TagBuilder {
    public List<String> buildTags(String str) {
        CharSequence charSequence = str;
        // Null or empty falls back to the locale's country, then to "??". For example, a US locale
        // gives country_us.
        if (charSequence == null || charSequence.length() == 0) {
            str = Locale.getDefault().getCountry();
        }
        if (str == null || str.length() == 0) {
            str = "??";
        }
        return Arrays.asList("Android", "B2B_App", "country_" + str.toLowerCase());
    }
}
