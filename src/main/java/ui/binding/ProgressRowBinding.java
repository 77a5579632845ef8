package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressRowBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final ProgressBar progressBar;

    public final ImageView imageView;

    /**
     * rootView is accepted but not stored, so this binding exposes no root and callers must keep
     * the layout themselves.
     */
    public ProgressRowBinding(LinearLayout rootView, TextView firstText, TextView secondText, ProgressBar progressBar, ImageView imageView) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }
}
