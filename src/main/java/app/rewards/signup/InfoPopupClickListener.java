/*
 * Opens a full-screen popup that shows a field's help image when the field's info icon is tapped.
 * The image is loaded from the URL the listener was built with. Tapping either the image or the
 * popup background dismisses the popup.
 */
package app.rewards.signup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.imagepicker.ImageLoaderHolder;

import com.renlario.juicenetenterprise.R;

public class InfoPopupClickListener implements View.OnClickListener
{
    public final SignUpStep2Fragment fragment;
    public final String info;

    public InfoPopupClickListener(SignUpStep2Fragment fragment, String info)
    {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View viewInput)
    {
        SignUpStep2Fragment fragment = this.fragment;
        String info = this.info;

        LayoutInflater layoutInflater
                = (LayoutInflater) fragment.getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root size params are dropped; the PopupWindow
        // below supplies its own match-parent size.
        View popupView = layoutInflater.inflate(R.layout.info_pop_up_window, null);

        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        ImageView image = popupView.findViewById(R.id.info_image);
        View root = popupView.findViewById(R.id.info_window_root);

        // Loads through the application context. SignUpStep2Fragment already asked the loader to
        // fetch this same URL when it built the field.
        ImageLoaderHolder.getInstance(fragment.getRewardsActivity().getApplicationContext())
                .load(info)
                .into(image, null);

        image.setOnClickListener(new PopupImageDismissListener(fragment, popupWindow));
        root.setOnClickListener(new PopupRootDismissListener(fragment, popupWindow));

        // Anchored to the step-2 root view and centred with no offset, so the fragment's view must
        // exist when the icon is tapped.
        popupWindow.showAtLocation(fragment.rootView2, Gravity.CENTER, 0, 0);
    }

}
