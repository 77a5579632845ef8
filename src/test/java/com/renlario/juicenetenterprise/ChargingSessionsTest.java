package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;
import com.renlario.juicenetenterprise.charge.charging.v2.select_vehicle_widget.SelectVehicleWidget;
import com.renlario.juicenetenterprise.charge.ev_parameters.EvParametersV2Activity;
import com.renlario.juicenetenterprise.charge.start.StartChargingActivity;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.history.details.HistoryItemDetailsActivity;
import com.renlario.juicenetenterprise.history.list.ChargingHistoryActivity;
import com.renlario.juicenetenterprise.payments.add_card_for_charging.AddCardChargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Instant;
import java.util.concurrent.atomic.AtomicReference;

import app.api.model.IdentifiedEntity;
import app.charger.ChargerSummary;
import app.charging.start.DeviceModelInfoFactory;
import app.charging.detail.ChargingFragment;
import app.charging.detail.ChargingPresenterImpl;
import app.details.di.DeviceDetailsFragment;
import app.device.state.DeviceModel;
import app.enterprise.common.DistanceUnit;
import app.ev.parameters.EvParametersFragment;
import app.history.session2.ChargingSession;
import app.history.session2.HistoryFragment;
import app.injection.DaggerAppComponent;
import app.misarel.remote.ApiService;
import app.session.info.ChargingSessionFragment;
import app.session.info.SessionRefreshListener;
import app.settings2.DeviceSettings;
import app.ui.binding.FragmentChargingV2Binding;
import c.a.d.f0.pricing.PricingType;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.runFor;
import static com.renlario.juicenetenterprise.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 29-34: a session started from a charger's details waits for the plug and then shows the live
 * session, whose EV icon opens the parameters at once; the live session shows energy, power, time
 * and cost from the charger's tariff and follows the session by itself; stopping a free charger's
 * session ends it on the cloud; the EV parameters and the vehicle picked set the session's
 * energy; an Alipay session goes to Alipay with the cloud's order and ends unpaid; a card
 * session asks a driver with no card on file for one, and Charge then starts it. Job 37: an ended
 * free session is listed in the history.
 */
@RunWith(AppTestRunner.class)
public class ChargingSessionsTest
{
    private Application app;
    private CloudStandIn cloud;
    private ApiService api;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        StandIns.signIn(app, "driver@example.com", "Secret123");
        api = ((EnterpriseApplication) app).appComponent.apiService();
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    /** The charger as the app loads it (as the code entry and the map do before opening its details). */
    private ChargerSummary charger(String stationId) throws Exception
    {
        AtomicReference<ChargerSummary> got = new AtomicReference<>();
        api.fetchChargerDetails(stationId, new ApiService.ApiCallback<ChargerSummary>()
        {
            @Override
            public void onSuccess(ChargerSummary result)
            {
                got.set(result);
            }

            @Override
            public void onError(String reason)
            {
                throw new AssertionError(reason);
            }
        });
        for (int i = 0; i < 50 && got.get() == null; i++)
        {
            runFor(100);
        }
        return got.get();
    }

    /** The app's own start call for the charger's unit; returns the new session's id. */
    private String startSession(ChargerSummary charger, String unitId) throws Exception
    {
        AtomicReference<String> id = new AtomicReference<>();
        api.startSession(PricingType.PAID, charger, unitId, new ApiService.ApiCallback<IdentifiedEntity>()
        {
            @Override
            public void onSuccess(IdentifiedEntity result)
            {
                id.set(result.getEntityId());
            }

            @Override
            public void onError(String reason)
            {
                throw new AssertionError(reason);
            }
        });
        for (int i = 0; i < 50 && id.get() == null; i++)
        {
            runFor(100);
        }
        return id.get();
    }

    private JsonObject session(String id)
    {
        for (JsonElement e : cloud.state.getAsJsonArray("sessions"))
        {
            if (id.equals(e.getAsJsonObject().get("id").getAsString()))
            {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A vehicle of the signed-in driver at the cloud: a 40 kWh battery for 240 km, in Wh and metres. */
    private void addVehicle(String id, String name, boolean isDefault)
    {
        JsonObject model = cloud.state.getAsJsonArray("vehicleModels").get(0).getAsJsonObject();
        JsonObject v = JsonParser.parseString("{\"isPrivate\": true, \"batterySize\": 40000, \"batteryRange\": 240000, \"chargingRate\": 7,"
                + " \"is3Phase\": false, \"efficiency\": 0.17, \"plugType\": [\"type1\"], \"year\": 2020,"
                + " \"$owner\": \"1b2c3d4e-5f60-4718-92a3-b4c5d6e7f809\"}").getAsJsonObject();
        v.addProperty("id", id);
        v.addProperty("name", name);
        v.addProperty("isDefault", isDefault);
        v.add("model", model.deepCopy());
        v.add("manufacturer", model.get("manufacturer"));
        if (!cloud.state.has("vehicles"))
        {
            cloud.state.add("vehicles", new JsonArray());
        }
        cloud.state.getAsJsonArray("vehicles").add(v);
    }

    /** The live-session screen as a charger list opens it for a running session. */
    private FragmentChargingV2Binding openLiveSession(String sessionId, String stationId, String unitId) throws Exception
    {
        Intent intent = new Intent(app, ChargingV2Activity.class).putExtra("SESSION_ID", sessionId)
                .putExtra("DEVICE_MODEL", charger(stationId)).putExtra("UNIT_ID", unitId);
        FragmentActivity screen = Robolectric.buildActivity(ChargingV2Activity.class, intent).setup().get();
        runFor(1000);
        return ((ChargingFragment) screen.getSupportFragmentManager().getFragments().get(0)).binding;
    }

    /** Unit-101 takes these payment methods and has no car yet: its details, where Charge is tapped. */
    private ActivityController<DeviceDetailsActivity> chargeOnUnitTaking(String methods) throws Exception
    {
        cloud.state.getAsJsonArray("stations").get(0).getAsJsonObject().getAsJsonArray("units").get(0).getAsJsonObject()
                .getAsJsonObject("payments").add("methods", JsonParser.parseString(methods));
        cloud.setUnitState("unit-101", "standby");
        Intent details = new Intent(app, DeviceDetailsActivity.class).putExtra("DEVICE_MODEL", charger("st-100"));
        ActivityController<DeviceDetailsActivity> screen = Robolectric.buildActivity(DeviceDetailsActivity.class, details).setup();
        runFor(1000);
        withText(screen.get().getWindow().getDecorView(), "Charge").performClick();
        return screen;
    }

    private static View withText(View view, String text)
    {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSecondWaitScreenFollowsItsOwnCharger() throws Exception
    {
        ChargerSummary first = charger("st-100"), second = charger("st-200");
        // one factory per wait screen, as the injector makes them
        new DeviceModelInfoFactory(() -> first).get();
        DeviceModel model = (DeviceModel) new DeviceModelInfoFactory(() -> second).get();
        assertEquals("st-200", model.getDevice().id);
    }

    @Test
    public void chargeOnAFreeChargerWaitsForThePlugThenShowsTheSession() throws Exception
    {
        addVehicle("veh-1", "My Leaf", true);
        Intent details = new Intent(app, DeviceDetailsActivity.class).putExtra("DEVICE_MODEL", charger("st-200"));
        Activity detailsScreen = Robolectric.buildActivity(DeviceDetailsActivity.class, details).setup().get();
        runFor(1000);
        withText(detailsScreen.getWindow().getDecorView(), "Charge").performClick();

        Intent waiting = StandIns.nextStarted(app);
        assertEquals(StartChargingActivity.class.getName(), waiting.getComponent().getClassName());
        String sessionId = waiting.getStringExtra("SESSION_ID");
        assertEquals("active", session(sessionId).get("state").getAsString());

        Activity waitScreen = Robolectric.buildActivity(StartChargingActivity.class, waiting).setup().get();
        runFor(1000);
        assertNotNull(withText(waitScreen.getWindow().getDecorView(), "Garage Fast Charger"));
        cloud.setUnitState("unit-201", "plugged");

        Intent live = StandIns.nextStarted(app);
        assertEquals(ChargingV2Activity.class.getName(), live.getComponent().getClassName());
        assertEquals(sessionId, live.getStringExtra("SESSION_ID"));
        assertEquals("unit-201", live.getStringExtra("UNIT_ID"));

        FragmentActivity liveScreen = Robolectric.buildActivity(ChargingV2Activity.class, live).setup().get();
        ChargingFragment liveSession = (ChargingFragment) liveScreen.getSupportFragmentManager().getFragments().get(0);
        // the icon opens the parameters once the screen shows the session with the driver's vehicle
        waitFor(() -> ((ChargingPresenterImpl) liveSession.mPresenter).getLastSession() != null);
        liveSession.binding.evParametersIcon.performClick();
        assertEquals(EvParametersV2Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveSessionShowsTimePowerAndTheTariffsCost() throws Exception
    {
        // Energy 0.30/kWh and a 1.00 fee (the seed's tariff), plus 2.00 an hour.
        JsonObject tariff = cloud.state.getAsJsonArray("stations").get(0).getAsJsonObject().getAsJsonArray("units").get(0)
                .getAsJsonObject().getAsJsonObject("payments").getAsJsonObject("actualTariff");
        JsonArray rules = tariff.getAsJsonArray("ranges").get(0).getAsJsonObject().getAsJsonArray("rules");
        rules.add(JsonParser.parseString("{\"type\": \"time\", \"price\": 2.0}"));
        String sessionId = startSession(charger("st-100"), "unit-101");
        // The session has run for an hour and a half, at 32 A and 240 V.
        session(sessionId).getAsJsonObject("start").addProperty("time", Instant.now().minusSeconds(5400).toString());

        FragmentChargingV2Binding screen = openLiveSession(sessionId, "st-100", "unit-101");

        assertEquals("1 h 30 min", screen.chargingTime.getText().toString());
        assertEquals("7.68 kW", screen.chargingPower.getText().toString());
        // 1.00 + (almost no energy yet) x 0.30 + 1.5 h x 2.00
        assertEquals("$4.00", screen.cost.getText().toString());
        assertEquals(View.VISIBLE, screen.chargeButtonStop.getVisibility());
        assertEquals(View.INVISIBLE, screen.chargeButton.getVisibility());

        // the screen follows the session by itself: an hour on, the cloud's next update shows it
        session(sessionId).getAsJsonObject("start").addProperty("time", Instant.now().minusSeconds(9000).toString());
        waitFor(() -> "2 h 30 min".contentEquals(screen.chargingTime.getText()));
        assertTrue(screen.cost.getText().toString().startsWith("$6.0"));
    }

    @Test
    public void stopAfterConfirmingEndsTheSessionOnTheCloud() throws Exception
    {
        // a free charger's session, with its car plugged in
        cloud.setUnitState("unit-201", "plugged");
        String sessionId = startSession(charger("st-200"), "unit-201");
        FragmentChargingV2Binding screen = openLiveSession(sessionId, "st-200", "unit-201");

        screen.chargeButtonStop.performClick();
        runFor(500);
        Fragment fragment = ((FragmentActivity) screen.root.getContext()).getSupportFragmentManager().getFragments().get(0);
        Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag("ACTION_DIALOG");
        assertEquals("active", session(sessionId).get("state").getAsString());
        withText(dialog.getView(), "Stop").performClick();
        Intent details = null;
        for (int i = 0; i < 50 && details == null && screen.chargeButton.getVisibility() != View.VISIBLE; i++)
        {
            runFor(200);
            details = shadowOf(app).getNextStartedActivity();
        }

        assertEquals("completed", session(sessionId).get("state").getAsString());
        // The cloud's update reaches the screen. Before the stop's answer (the session still
        // pending) it opens the ended session's details; after it, stop gives way to charge.
        if (details != null)
        {
            assertEquals(HistoryItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        }
        else
        {
            assertEquals(View.INVISIBLE, screen.chargeButtonStop.getVisibility());
        }
    }

    @Test
    public void chargeOnTheSessionInfoAfterAStopStartsANewSession() throws Exception
    {
        cloud.setUnitState("unit-201", "plugged");
        String sessionId = startSession(charger("st-200"), "unit-201");
        cloud.setUnitState("unit-201", "charging");
        FragmentActivity screen = (FragmentActivity) openLiveSession(sessionId, "st-200", "unit-201").root.getContext();
        screen.findViewById(R.id.more_info_button).performClick();
        runFor(1000);
        View info = screen.getSupportFragmentManager().getFragments().get(0).getView();

        info.findViewById(R.id.second_button).performClick();
        Fragment fragment = screen.getSupportFragmentManager().getFragments().get(0);
        withText(fragment.getChildFragmentManager().findFragmentByTag("ACTION_DIALOG").getView(), "Stop").performClick();
        waitFor(() -> "completed".equals(session(sessionId).get("state").getAsString()));
        runFor(1000);

        // a swipe only refreshes the charger, which offers Charge; Charge starts a new session
        new SessionRefreshListener((ChargingSessionFragment) fragment).onRefresh();
        waitFor(() -> info.findViewById(R.id.first_button).getVisibility() == View.VISIBLE);
        assertEquals(2, cloud.state.getAsJsonArray("sessions").size());
        info.findViewById(R.id.first_button).performClick();
        waitFor(() -> cloud.state.getAsJsonArray("sessions").size() == 3);
    }

    @Test
    public void anEndedFreeSessionIsListedInTheHistory() throws Exception
    {
        String sessionId = startSession(charger("st-200"), "unit-201");
        // no car came: the charger ends the session
        cloud.setUnitState("unit-201", "standby");
        assertEquals("completed", session(sessionId).get("state").getAsString());

        Intent intent = StandIns.openFromDrawer(app, R.string.charging_history);
        ChargingHistoryActivity screen = Robolectric.buildActivity(ChargingHistoryActivity.class, intent).setup().get();
        HistoryFragment history = (HistoryFragment) screen.mFragment.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> history.listView.getAdapter() != null);
        // listed beside the seed's session, under the totals and week headers
        int listed = 0;
        for (int i = 0; i < history.listView.getCount(); i++)
        {
            listed += history.listView.getItemAtPosition(i) instanceof ChargingSession ? 1 : 0;
        }
        assertEquals(2, listed);
    }

    @Test
    public void evParametersFromTheLiveSessionSetTheEnergyToAdd() throws Exception
    {
        // the driver counts in kilometres
        ((DeviceSettings) ((DaggerAppComponent) ((EnterpriseApplication) app).appComponent).deviceSettingsProvider.get())
                .setDistanceUnit(DistanceUnit.KILOMETERS);
        addVehicle("veh-1", "My Leaf", true);
        String sessionId = startSession(charger("st-100"), "unit-101");
        FragmentChargingV2Binding screen = openLiveSession(sessionId, "st-100", "unit-101");
        runFor(1000);

        screen.evParametersIcon.performClick();
        Intent intent = StandIns.nextStarted(app);
        assertEquals(EvParametersV2Activity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity parameters = Robolectric.buildActivity(EvParametersV2Activity.class, intent).setup().get();
        runFor(500);
        EvParametersFragment fragment = (EvParametersFragment) StandIns.content(parameters);
        // the slider runs over the vehicle's range, 240 km
        assertEquals(240f, fragment.binding.rangeSeekBar.getMaxValue(), 0f);

        // from 40 km in the battery to 200 km: 160 km to add, at 240 km per 40 kWh
        fragment.binding.rangeSeekBar.setNormalizedMinValue(40 / 240.0);
        fragment.binding.rangeSeekBar.setNormalizedMaxValue(200 / 240.0);
        fragment.binding.applyButton.performClick();
        waitFor(() -> session(sessionId).get("constraints") instanceof JsonObject && session(sessionId).getAsJsonObject("constraints").has("energyToAdd"));
        assertEquals(6667, session(sessionId).getAsJsonObject("constraints").get("energyAtPlugin").getAsInt());
        assertEquals(26667, session(sessionId).getAsJsonObject("constraints").get("energyToAdd").getAsInt());
        waitFor(parameters::isFinishing);
    }

    @Test
    public void anotherVehiclePickedOnTheLiveSessionIsSavedAndPlansTheSession() throws Exception
    {
        addVehicle("veh-1", "My Leaf", true);
        addVehicle("veh-2", "Work Leaf", false);
        String sessionId = startSession(charger("st-100"), "unit-101");
        SelectVehicleWidget widget = openLiveSession(sessionId, "st-100", "unit-101").selectVehicleWidget.widget;
        // the default vehicle is shown first
        waitFor(() -> "My Leaf".contentEquals(widget.binding.label.getText()));

        widget.binding.rightArrow.performClick();
        assertEquals("Work Leaf", widget.binding.label.getText().toString());
        // a moment later (three seconds) the pick is saved and the session planned for the car's battery
        StandIns.await(() -> session(sessionId).get("constraints") instanceof JsonObject && session(sessionId).getAsJsonObject("constraints").has("energyToAdd"));
        assertEquals("Work Leaf", ((JsonObject) cloud.state.getAsJsonArray("vehicles").get(1)).get("nickname").getAsString());
        assertFalse(((JsonObject) cloud.state.getAsJsonArray("vehicles").get(0)).has("nickname"));
        assertEquals(40000, session(sessionId).getAsJsonObject("constraints").get("energyToAdd").getAsInt());
        assertEquals("Work Leaf", widget.binding.label.getText().toString());
    }

    @Test
    public void alipaySessionGoesToAlipayWithTheCloudsOrderAndEndsUnpaid() throws Exception
    {
        FragmentActivity detailsScreen = chargeOnUnitTaking("[\"alipay\"]").get();

        // the session waits for its payment; Alipay (no wallet here) leaves it unpaid, and the app ends it
        waitFor(() -> cloud.state.getAsJsonArray("sessions").size() == 2 && "completed".equals(
                cloud.state.getAsJsonArray("sessions").get(1).getAsJsonObject().get("state").getAsString()),
                () -> cloud.state.getAsJsonArray("sessions").toString());
        JsonObject session = cloud.state.getAsJsonArray("sessions").get(1).getAsJsonObject();
        assertEquals("alipay", session.getAsJsonObject("payment").get("method").getAsString());
        // no error on the way: neither a session without its order nor a stop that missed it
        DeviceDetailsFragment fragment = (DeviceDetailsFragment) detailsScreen.getSupportFragmentManager().getFragments().get(0);
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("ACTION_DIALOG"));
    }

    @Test
    public void cardSessionAsksForACardFirstThenChargeStartsIt() throws Exception
    {
        // the charger takes cards (at its terminal, or from the app the driver's card on file) or Alipay
        ActivityController<DeviceDetailsActivity> detailsScreen = chargeOnUnitTaking("[\"castles\", \"alipay\"]");

        // the driver has no card on file: no session, the add-card screen opens
        Intent intent = StandIns.nextStarted(app);
        assertEquals(AddCardChargeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, cloud.state.getAsJsonArray("sessions").size());
        detailsScreen.pause();
        FragmentActivity form = Robolectric.buildActivity(AddCardChargeActivity.class, intent).setup().get();
        StandIns.sendCard(form, "4242 4242 4242 4242");
        waitFor(form::isFinishing);
        assertEquals("4242", cloud.state.getAsJsonArray("stripeCards").get(0).getAsJsonObject().get("last4").getAsString());

        // back on the details, Charge starts the session, paid by the card
        detailsScreen.resume();
        runFor(1000);
        withText(detailsScreen.get().getWindow().getDecorView(), "Charge").performClick();
        Intent waiting = StandIns.nextStarted(app);
        assertEquals(StartChargingActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals("castles", session(waiting.getStringExtra("SESSION_ID")).getAsJsonObject("payment").get("method").getAsString());
    }
}
