/*
 * Inflates the checkbox_form layout and exposes its checkbox, two text views, edit text and image
 * view as final fields. inflate verifies that all eight listed ids are present before constructing
 * anything, so a binding is returned only when every one of them was found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

public final class CheckboxFormBinding {
    public final LinearLayout rootView;

    public final CheckBox checkBox;

    public final TextView firstText;

    public final TextView secondText;

    public final EditText editText;

    public final ImageView imageView;

    public CheckboxFormBinding(LinearLayout rootView, CheckBox checkBox, TextView firstText, LinearLayout innerLayout, TextView secondText, EditText editText, ImageView imageView, TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.firstText = firstText;
        this.secondText = secondText;
        this.editText = editText;
        this.imageView = imageView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckboxFormBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.checkbox_form, null, false);
        // The array order decides which missing view is reported: if both edit_text and image_view
        // are absent, the exception names edit_text because it is checked first.
        int[] ids = {R.id.check_box, R.id.first_text, R.id.inner_layout, R.id.second_text, R.id.edit_text, R.id.image_view, R.id.third_text, R.id.fourth_text};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each id is looked up a second time here. findViewById infers its type from the
        // constructor parameter, so a view of the wrong class fails with ClassCastException
        // instead of the NullPointerException above.
        return new CheckboxFormBinding((LinearLayout) view, view.findViewById(R.id.check_box), view.findViewById(R.id.first_text), view.findViewById(R.id.inner_layout), view.findViewById(R.id.second_text), view.findViewById(R.id.edit_text), view.findViewById(R.id.image_view), view.findViewById(R.id.third_text), view.findViewById(R.id.fourth_text));
    }
}
