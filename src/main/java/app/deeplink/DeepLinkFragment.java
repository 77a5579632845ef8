/*
 * Fragment with an empty layout that serves as the DeepLinkView. Once its view exists, it hands
 * itself to the injected presenter, which decides where the link leads. Each show method then
 * starts the matching activity with the extras it needs and finishes the host activity. As a
 * result, the link screen does not stay behind the new one.
 */
package app.deeplink;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.charger.ChargerSummary;
import app.device.model.ChargingUnit;
import app.ui.base2.LightningAlertFragment;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.device.details.DeviceUnavailableActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in_deep_link.SignInDeepLinkActivity;

import javax.inject.Inject;

public class DeepLinkFragment extends LightningAlertFragment implements DeepLinkView {
    /**
     * Must be set before onViewCreated, because takeView is called there without a null check.
     */
    @Inject
    public DeepLinkPresenter presenter;

    @Override
    public void showSignIn(String deviceId) {
        Intent intent = new Intent(getActivity(), SignInDeepLinkActivity.class);
        // The id from the link reaches the sign-in screen under DEVICE_ID_KEY.
        intent.putExtra("DEVICE_ID_KEY", deviceId);
        startActivity(intent);
        // The activity is started first and finished after that; getActivity returns null once the
        // fragment is detached, hence the check.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showCharging(String sessionId, ChargerSummary chargerSummary, ChargingUnit chargingUnit) {
        // Only the unit id of the ChargingUnit travels as an extra. The whole ChargerSummary is
        // put in, so it must be a type that putExtra accepts.
        Intent intent = new Intent(getActivity(), ChargingV2Activity.class);
        intent.putExtra("SESSION_ID", sessionId);
        intent.putExtra("DEVICE_MODEL", chargerSummary);
        intent.putExtra("UNIT_ID", chargingUnit.unitId);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showDeviceDetails(ChargerSummary chargerSummary) {
        Intent intent = new Intent(getActivity(), DeviceDetailsActivity.class);
        intent.putExtra("DEVICE_MODEL", chargerSummary);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showUnavailable() {
        // No extras are passed, so the unavailable screen gets no context about which device
        // failed.
        startActivity(new Intent(getActivity(), DeviceUnavailableActivity.class));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The empty layout gives the fragment no content of its own; it only routes.
        return layoutInflater.inflate(R.layout.fragment_empty, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Routing begins here, because takeView at once checks the login state and may navigate or
        // start the network lookup.
        this.presenter.takeView(this);
    }
}
