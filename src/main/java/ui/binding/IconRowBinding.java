/*
 * Holds the views of a row made of an image, an image button and a text view under a LinearLayout
 * root. The caller supplies the views and reads them back through the final fields.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconRowBinding {
    public final LinearLayout rootView;

    public final ImageView imageView;

    public final ImageButton imageButton;

    public final TextView textView;

    public IconRowBinding(LinearLayout rootView, ImageView imageView, ImageButton imageButton, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageButton = imageButton;
        this.textView = textView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
