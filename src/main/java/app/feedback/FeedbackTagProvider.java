package app.feedback;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTagProvider extends TagBuilder {

    @Override
    public List<String> buildTags(String str) {
        List tags = new ArrayList(super.buildTags(str));
        // Appends lowercase "feedback" after the base Android, B2B_App and country tags.
        tags.add("feedback");
        return tags;
    }
}
