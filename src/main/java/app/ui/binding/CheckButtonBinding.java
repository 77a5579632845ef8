package app.ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class CheckButtonBinding {
    public final NestedScrollView scrollView;
    public final Button actionButton;
    /**
     * loginForm holds a LoginFormBinding, not a view. Its views are reached through that
     * binding.
     */
    public final LoginFormBinding loginForm;
    public final LinearLayout footerLayout;

    /**
     * scrollView is the first NestedScrollView argument and titleLabel is the sixth. Passing them
     * in the wrong order compiles but binds the wrong view.
     */
    public CheckButtonBinding(NestedScrollView scrollView, CheckBox checkBox, Button actionButton, LoginFormBinding loginForm, TextView messageText, NestedScrollView titleLabel, LinearLayout footerLayout) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.loginForm = loginForm;
        this.footerLayout = footerLayout;
    }
}
