/*
 * Inflates the enel_x_animation_view layout and keeps typed references to its Lottie animation
 * view and loader text. inflate checks each required child in turn and throws NullPointerException
 * naming the first one that is missing. Otherwise it wraps the root as a LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.renlario.juicenetenterprise.R;

public final class AnimationViewBinding {
    public final LinearLayout rootView;

    public final LottieAnimationView animationView;

    public final TextView loaderText;

    public AnimationViewBinding(LinearLayout rootView, LottieAnimationView animationView, TextView loaderText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.loaderText = loaderText;
    }

    public static AnimationViewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // caller adds getRoot() to a container itself.
        View view = inflater.inflate(R.layout.enel_x_animation_view, null, false);
        // id always holds the id being checked, so the exception below names whichever lookup
        // failed; for example, a missing loader_text leaves id at R.id.loader_text.
        int id = R.id.animation_view;
        LottieAnimationView lottieAnimationView = view.findViewById(R.id.animation_view);
        if (lottieAnimationView != null) {
            id = R.id.loader_text;
            TextView textView = view.findViewById(R.id.loader_text);
            if (textView != null) {
                // The cast expects the layout's root to be a LinearLayout; any other root type
                // fails here with ClassCastException.
                return new AnimationViewBinding((LinearLayout) view, lottieAnimationView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
