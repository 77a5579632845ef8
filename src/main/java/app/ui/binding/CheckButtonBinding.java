package app.ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class CheckButtonBinding {
    public final NestedScrollView sectionOne;
    public final Button inputOne;
    /**
     * optionsGrid holds a ContentSectionBinding, not a view. Its views are reached through that
     * binding.
     */
    public final ContentSectionBinding optionsGrid;
    public final LinearLayout contentLayout;

    /**
     * sectionOne is the first NestedScrollView argument and titleLabel is the sixth. Passing them
     * in the wrong order compiles but binds the wrong view.
     */
    public CheckButtonBinding(NestedScrollView sectionOne, CheckBox footerLayout, Button inputOne, ContentSectionBinding optionsGrid, TextView messageText, NestedScrollView titleLabel, LinearLayout contentLayout) {
        this.sectionOne = sectionOne;
        this.inputOne = inputOne;
        this.optionsGrid = optionsGrid;
        this.contentLayout = contentLayout;
    }
}
