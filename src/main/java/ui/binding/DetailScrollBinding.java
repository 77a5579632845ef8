package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.renlario.juicenetenterprise.R;

public final class DetailScrollBinding {
    public final ConstraintLayout rootView;

    public final NestedScrollView dialog;

    public final ImageView image;

    public final Button negativeAction;

    public final TextView neutralAction;

    public final Button positiveAction;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Every argument is kept. Two Buttons and three TextViews share types, so the call must follow
     * this order or the wrong view is bound without a compile error.
     */
    public DetailScrollBinding(ConstraintLayout rootView, NestedScrollView dialog, ImageView image, Button negativeAction, TextView neutralAction, Button positiveAction, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.image = image;
        this.negativeAction = negativeAction;
        this.neutralAction = neutralAction;
        this.positiveAction = positiveAction;
        this.subtitle = subtitle;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds a view inflated from dialog_action.
     */
    public static DetailScrollBinding bind(View root) {
        return new DetailScrollBinding((ConstraintLayout) root, root.findViewById(R.id.dialog),
                root.findViewById(R.id.image), root.findViewById(R.id.negative_action),
                root.findViewById(R.id.neutral_action), root.findViewById(R.id.positive_action),
                root.findViewById(R.id.subtitle), root.findViewById(R.id.title));
    }
}
