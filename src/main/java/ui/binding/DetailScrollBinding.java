package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class DetailScrollBinding {
    public final ConstraintLayout rootView;

    public final NestedScrollView scrollView;

    public final ImageView imageView;

    public final Button firstButton;

    public final TextView firstText;

    public final Button secondButton;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Every argument is kept. Two Buttons and three TextViews share types, so the call must follow
     * this order or the wrong view is bound without a compile error.
     */
    public DetailScrollBinding(ConstraintLayout rootView, NestedScrollView scrollView, ImageView imageView, Button firstButton, TextView firstText, Button secondButton, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.firstText = firstText;
        this.secondButton = secondButton;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
