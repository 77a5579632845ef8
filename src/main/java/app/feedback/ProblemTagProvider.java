/*
 * Adds the "Problem" tag, capitalised unlike the feedback tag, to the base tags.
 */
package app.feedback;

import java.util.ArrayList;
import java.util.List;

public class ProblemTagProvider extends TagBuilder {

    @Override
    public List<String> buildTags(String countryCode) {
        // A copy is needed because the base list is fixed-size.
        List tags = new ArrayList(super.buildTags(countryCode));
        tags.add("Problem");
        return tags;
    }
}
