/*
 * Inflates the ble_step_view layout into a row with a title, subtitle, progress bar and icon. It
 * can optionally attach the row to a parent, and it exposes those four views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlario.juicenetenterprise.R;

public final class ProgressRowBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final ProgressBar progressBar;

    public final ImageView imageView;

    public ProgressRowBinding(LinearLayout rootView, TextView firstText, TextView secondText, ProgressBar progressBar, ImageView imageView) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    public static ProgressRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent, while attachment is left to the flag below.
        View view = inflater.inflate(R.layout.ble_step_view, parent, false);
        // When attachToParent is true the view is added here, so callers must not add it again; a
        // second addView of a view that already has a parent throws IllegalStateException.
        if (attachToParent) {
            parent.addView(view);
        }
        // The ids title, subtitle, progress and icon map, in that order, to firstText, secondText,
        // progressBar and imageView.
        return new ProgressRowBinding((LinearLayout) view, view.findViewById(R.id.title), view.findViewById(R.id.subtitle), view.findViewById(R.id.progress), view.findViewById(R.id.icon));
    }
}
