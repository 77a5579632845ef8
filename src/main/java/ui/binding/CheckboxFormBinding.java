package ui.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CheckboxFormBinding {
    public final LinearLayout rootView;

    public final CheckBox checkBox;

    public final TextView firstText;

    public final TextView secondText;

    public final EditText editText;

    public final ImageView imageView;

    /**
     * innerLayout, thirdText and fourthText are accepted only to fill their argument slots and are
     * dropped; the other six views become public final fields.
     */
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
}
