/*
 * Shows a code-entry dialog that slides in, recolors the status bar and passes the typed code to
 * its listener. onCreateView inflates the layout, wraps its views in an EditFormBinding, and wires
 * the toolbar's back button and the done button. onViewCreated starts the slide-in. onDismissed,
 * which CodeSubmitListener calls after a valid code, slides the root out and calls dismiss() only
 * when that animation ends. onDismiss then clears the field and turns the status bar back. binding
 * and colorController are set in onCreateView, so every later callback relies on it having
 * returned.
 */
package c.a.d.pairing.qrcode;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawer.TransparentDialogFragment;
import app.ui.binding.EditFormBinding;
import app.drag.theme.StatusBarTheme;

import com.renlario.juicenetenterprise.R;

public class QrCodeDialog extends TransparentDialogFragment {

    public interface DialogListener {

    }

    public static final int UNSET = 0;
    /**
     * Status bar color the activity had when the view was built; it is given to StatusBarTheme
     * together with white.
     */
    public int statusBarColor;

    public StatusBarTheme colorController;
    public EditFormBinding binding;
    /**
     * When set, it must be an EnterCodeFragment, because CodeSubmitListener casts it to one; if it
     * is null, every submitted code counts as invalid.
     */
    public DialogListener listener;

    @Override
    public void onDismissed() {

        final Context context = getContext();

        // dismiss() is deferred until the slide-out ends, so the window stays up while the
        // animation plays.
        Animation.AnimationListener collapseAnimationListener
                = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissed = false;
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        int collapseAnimId = R.anim.slide_out_down;
        Animation collapseAnimation = AnimationUtils.loadAnimation(context, collapseAnimId);
        collapseAnimation.setAnimationListener(collapseAnimationListener);
        // Animates the binding's root, so this must run after onCreateView has set binding.
        binding.rootView.startAnimation(collapseAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.qr_code_dialog, container, false);
        // Every view of the layout is required; the id of the first missing one is reported
        int missingId = R.id.code;
        EditText code = root.findViewById(R.id.code);
        if (code != null) {
            missingId = R.id.code_layout;
            ConstraintLayout codeLayout = root.findViewById(R.id.code_layout);
            if (codeLayout != null) {
                // Example: if code and code_layout exist but done_button does not, the nesting
                // stops here and missingId keeps R.id.done_button for the exception.
                missingId = R.id.done_button;
                Button doneButton = root.findViewById(R.id.done_button);
                if (doneButton != null) {
                    missingId = R.id.enter_code;
                    TextView enterCode = root.findViewById(R.id.enter_code);
                    if (enterCode != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = root.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.toolbar_title;
                            TextView toolbarTitle = root.findViewById(R.id.toolbar_title);
                            if (toolbarTitle != null) {
                                missingId = R.id.warning;
                                TextView warning = root.findViewById(R.id.warning);
                                if (warning != null) {
                                    missingId = R.id.warning_img;
                                    ImageView warningImg = root.findViewById(R.id.warning_img);
                                    if (warningImg != null) {
                                        missingId = R.id.warning_layout;
                                        ConstraintLayout warningLayout = root.findViewById(R.id.warning_layout);
                                        if (warningLayout != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top-level element must be one.
                                            binding = new EditFormBinding((ConstraintLayout) root, code, codeLayout,
                                                    doneButton, enterCode, toolbar, toolbarTitle, warning,
                                                    warningImg, warningLayout);
                                            // SOFT_INPUT_ADJUST_RESIZE resizes the dialog window
                                            // when the keyboard opens, so the code field and done
                                            // button can stay in view.
                                            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                                            // The enter_code string is a format pattern, and the
                                            // integer 28 fills its placeholder.
                                            binding.titleView.setText(String.format(getString(R.string.enter_code), Integer.valueOf(28)));
                                            binding.imageView.setColorFilter(getResources().getColor(R.color.vivid_red));
                                            binding.toolbar.setNavigationOnClickListener(
                                                    new BackClickListener(this)
                                            );
                                            binding.actionButton.setOnClickListener(new CodeSubmitListener(this));

                                            // The color is read before the theme starts animating,
                                            // so StatusBarTheme receives the color from before the
                                            // dialog opened.
                                            statusBarColor = getActivity().getWindow().getStatusBarColor();
                                            colorController = new StatusBarTheme(getActivity(), getResources().getColor(R.color.white), statusBarColor);
                                            colorController.animateTo(colorController.lightPair);
                                            return binding.rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss(final DialogInterface dlg) {
        super.onDismiss(dlg);
        // Clears the typed code so a reopened dialog starts empty.
        binding.searchField.setText("");
        // Uses darkPair where onCreateView used lightPair, reversing the status bar change.
        colorController.animateTo(colorController.darkPair);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Context context = getContext();
        // The slide-in starts once the view exists, matching slide_out_down in onDismissed.
        int animId = R.anim.slide_in_down;
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        binding.rootView.startAnimation(animation);
    }
}
