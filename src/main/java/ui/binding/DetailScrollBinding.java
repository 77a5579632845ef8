/*
 * Binds an inflated layout rooted at a ConstraintLayout, with a scroll container, image, title,
 * subtitle and three actions: two Buttons and one TextView. bind looks up the seven children in a
 * fixed order inside a labeled block. The first null exits the block, and the shared id reports
 * which view was missing.
 */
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
     * root must be a ConstraintLayout containing all seven ids. The cast happens only after every
     * lookup has succeeded.
     */
    public static DetailScrollBinding bind(View root) {
        int id;
        // Breaking out of this block skips the return and lands on the throw, so the throw is
        // reached only through a break, and id then holds the failing lookup.
        missingId: {
            // id is assigned before each lookup and reused as the lookup argument, so the checked
            // id and the reported id cannot diverge.
            id = R.id.dialog;
            NestedScrollView dialog = root.findViewById(id);
            if (dialog == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = root.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.negative_action;
            Button negativeAction = root.findViewById(id);
            if (negativeAction == null) {
                break missingId;
            }
            id = R.id.neutral_action;
            // neutral_action is read as a TextView while the other two actions are Buttons;
            // because Button extends TextView, a Button with this id is accepted too.
            TextView neutralAction = root.findViewById(id);
            if (neutralAction == null) {
                break missingId;
            }
            id = R.id.positive_action;
            Button positiveAction = root.findViewById(id);
            if (positiveAction == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = root.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = root.findViewById(id);
            if (title == null) {
                break missingId;
            }
            return new DetailScrollBinding((ConstraintLayout) root, dialog, image, negativeAction, neutralAction, positiveAction, subtitle, title);
        }
        // For example, if subtitle is absent, the block breaks with id equal to R.id.subtitle, and
        // getResourceName yields its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
