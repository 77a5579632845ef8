/*
 * Adds the "feedback" tag to the base tags.
 */
package app.feedback;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTagProvider extends TagBuilder {

    @Override
    public List<String> buildTags(String countryCode) {
        // Copied because Arrays.asList gives a fixed-size list whose add would throw.
        List tags = new ArrayList(super.buildTags(countryCode));
        tags.add("feedback");
        return tags;
    }
}
