/*
 * Shows two account rows on the profile screen and sends their clicks to a presenter. onCreateView
 * builds a CardBinding by hand and onViewCreated attaches the row click listeners. onResume hands
 * the fragment to the presenter, whose refresh calls the set methods to style each row as signed
 * in or not. The open methods start the sign-in or user info activities. The view is dropped in
 * onPause, so presenter callbacks reach this fragment only while it is resumed.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base2.BaseScreenFragment;
import app.ui.binding.CardBinding;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.user.UserInfoActivity;
import com.renlario.juicenetenterprise.user.user_info_home.UserInfoHomeActivity;

public class ProfileFragment extends BaseScreenFragment implements ProfileView {
    /**
     * Filled in onCreateView; every set method and onViewCreated read it, so none of them may run
     * before the view is created.
     */
    public CardBinding binding;
    public ProfilePresenter presenter;

    @Override
    public void setEnterpriseAccountNotAuthorized() {
        // Not-signed-in style for the enterprise row: the not-authorization size, dark violet
        // color and a sign-in prompt. COMPLEX_UNIT_PX is used because getDimension already returns
        // pixels, so the size is not scaled twice.
        binding.firstText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.profile_item_not_authorization_text_size));
        binding.firstText.setTextColor(getResources().getColor(R.color.dark_violet));
        binding.firstText.setText(R.string.login_in_to_your_enterprise_account);
    }

    @Override
    public void setHomeAccountAuthorized() {
        binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.profile_item_authorization_text_size));
        binding.secondText.setTextColor(getResources().getColor(R.color.very_dark_gray));
        binding.secondText.setText(R.string.profile_settings_home_account);
        // The home row and its divider are only ever made visible, here and in
        // setHomeAccountNotAuthorized; nothing in this class hides them.
        binding.secondPanel.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHomeAccountNotAuthorized() {
        binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.profile_item_not_authorization_text_size));
        binding.secondText.setTextColor(getResources().getColor(R.color.dark_violet));
        binding.secondText.setText(R.string.login_in_to_your_home_account);
        binding.secondPanel.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEnterpriseAccountAuthorized() {
        binding.firstText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.profile_item_authorization_text_size));
        binding.firstText.setTextColor(getResources().getColor(R.color.very_dark_gray));
        binding.firstText.setText(R.string.profile_settings_enterprise_account);
    }

    @Override
    public void openNativeSignIn(boolean hasLogout) {
        // When hasLogout is set, the host activity is finished before sign-in starts, so back does
        // not return to this screen.
        Intent intent = new Intent(getActivity(), NativeSignInActivity.class);
        if (hasLogout) getActivity().finish();
        startActivity(intent);
    }

    @Override
    public void openUserInfo(boolean hasLogout) {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        if (hasLogout) getActivity().finish();
        getActivity().startActivity(intent);
    }

    @Override
    public void openUserInfoHome() {
        Intent intent = new Intent(getActivity(), UserInfoHomeActivity.class);
        getActivity().startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds views by hand. id always holds the lookup in progress, so the exception below
        // names the first missing view. For example, a layout without tv_home_account reaches the
        // throw with id set to R.id.tv_home_account.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        int id;
        View divider = view.findViewById(R.id.divider);
        if (divider != null) {
            id = R.id.layout_enterprise_account;
            LinearLayout firstPanel = view.findViewById(R.id.layout_enterprise_account);
            if (firstPanel != null) {
                id = R.id.layout_home_account;
                LinearLayout secondPanel = view.findViewById(R.id.layout_home_account);
                if (secondPanel != null) {
                    id = R.id.tv_enterprise_account;
                    TextView firstText = view.findViewById(R.id.tv_enterprise_account);
                    if (firstText != null) {
                        id = R.id.tv_home_account;
                        TextView secondText = view.findViewById(R.id.tv_home_account);
                        if (secondText != null) {
                            return
                                    (binding = new CardBinding((ConstraintLayout) view, divider,
                                            firstPanel, secondPanel, firstText, secondText))
                                            .rootView;
                        }
                    }
                }
            }
        } else {
            id = R.id.divider;
        }
        // Reached only when a lookup returned null; getResourceName turns the pending id into a
        // readable resource name.
        throw new NullPointerException(
                "Missing required view with ID: " .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching on pause makes the presenter's null-view checks ignore clicks and refreshes
        // until the next resume.
        presenter.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // takeView also refreshes, so each resume restyles both rows from the current sign-in
        // state; binding already exists because onCreateView ran earlier.
        presenter.takeView(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners read the fragment's presenter field when clicked, not when they are
        // created here.
        binding.secondPanel.setOnClickListener(new HomeClickListener(this));
        binding.firstPanel.setOnClickListener(new EnterpriseClickListener(this));
    }

    @Override
    public String getScreenName() {
        return "Profile screen";
    }
}
