/*
 * Handles the result of a charger-summary request for a PollCallback, and drops both outcomes once
 * the weakly held context is gone. A null summary becomes a localized error. Otherwise, if the
 * summary's charging outlet has a non-empty unit id, it opens ChargingV2Activity with the station
 * item's id as SESSION_ID, the summary and that unit id. It then reports success in either case.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;

import app.charger.ChargerSummary;
import app.charger.StationItem;
import app.misarel.remote.ApiService;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;

import java.lang.ref.WeakReference;

public class DeviceInfoCallback extends ApiService.ApiCallback<ChargerSummary> {

    public final DeviceInfoPoller poller;
    public final PollCallback listener;
    public final WeakReference<Context> contextRef;
    public final StationItem sessionSource;

    public DeviceInfoCallback(DeviceInfoPoller poller,
                              PollCallback listener,
                              WeakReference<Context> contextRef,
                              StationItem sessionSource) {

        this.poller = poller;
        this.listener = listener;
        this.contextRef = contextRef;
        this.sessionSource = sessionSource;
    }

    @Override
    public void onError(String error) {

        // The context is held weakly, so once it has been collected the error is not reported.
        if (contextRef.get() == null) {
            return;
        }

        listener.onError(error);
    }

    @Override
    public void onSuccess(ChargerSummary chargerSummary) {

        if (listener == null || contextRef.get() == null) {
            return;
        }
        if (chargerSummary == null) {
            listener.onError(contextRef.get().getString(R.string.cant_load_device_info));
        } else {

            String sessionId = sessionSource.getStationId();
            Context context = contextRef.get();
            // Charging screen opens only for a device with a known unit
            if (chargerSummary.getChargingOutlet() != null && !chargerSummary.getChargingOutlet().unitId.isEmpty()) {
                Intent intent = new Intent(context, ChargingV2Activity.class);
                intent.putExtra("SESSION_ID", sessionId);
                intent.putExtra("DEVICE_MODEL", chargerSummary);
                intent.putExtra("UNIT_ID", chargerSummary.getChargingOutlet().unitId);
                intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                context.startActivity(intent);
            }
            // Success is reported even when no unit id was found and no screen was opened.
            listener.onSuccess();
        }
    }
}
