package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renlario.juicenetenterprise.ev.models_list.EvModelsListActivity;
import com.renlario.juicenetenterprise.ev.scanner_vin.VinScannerActivity;
import com.renlario.juicenetenterprise.ev.vehicle_details.AddVehicleDetailsActivity;
import com.renlario.juicenetenterprise.ev.vehicle_details.VehicleDetailsActivity;
import com.renlario.juicenetenterprise.menu.settings.SettingsActivity;
import com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.TeslaVehicleNamesActivity;
import com.renlario.juicenetenterprise.tesla.tesla_web_login.TeslaWebLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.api.model.TeslaVehicle;
import app.api.v2.vin.VinClient;
import app.core.enterprise.tesla.weblogin.TeslaWebLoginFragment;
import app.charger.connector.VehicleModel2;
import app.misarel.remote.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 47-54: the user's vehicles in the settings, adding one from a scanned VIN or the model
 * catalogue, editing and deleting a stored one, linking the Tesla account on its sign-in page,
 * adding a Tesla vehicle picked by its name and unlinking the account, against the cloud stand-in.
 */
@RunWith(AppTestRunner.class)
public class VehiclesTest
{
    /**
     * The owner id placed on seeded records, under "$owner" for vehicles and "$user" for the
     * account token.
     */
    private static final String USER_ID = "1b2c3d4e-5f60-4718-92a3-b4c5d6e7f809";

    private Application app;
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        // The VIN decoder has no server setting: its client is the public static one VinClient
        // builds on first use, so it is built here for the stand-in.
        String url = app.getSharedPreferences("misarel_app_preferences", Context.MODE_PRIVATE).getString("BASE_URL_KEY", null);
        VinClient.retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build();
        // Every test and every helper works with a signed-in session.
        StandIns.signIn(app, "driver@example.com", "Secret123");
    }

    @After
    public void tearDown() throws Exception
    {
        VinClient.retrofit = null;
        cloud.stop();
    }

    @Test
    public void settingsListTheUsersVehicles() throws Exception
    {
        storeVehicle("Blue Leaf");

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The list loads from the cloud, so the test waits until the seeded name is shown in the
        // list frame.
        settle(() -> find(settings.findViewById(R.id.vehicleListFrame), "Blue Leaf") != null);
    }

    @Test
    public void scannedVinOpensTheDetailsOfItsModel() throws Exception
    {
        Activity scanner = openVinScanner();
        // Tapping the input opens the EDIT_TEXT_DIALOG edit dialog; type fills it in and presses
        // its button.
        scanner.findViewById(R.id.input_vin_number).performClick();
        type(scanner, "EDIT_TEXT_DIALOG", "1N4AZ1CP8LC123456");

        Intent details = StandIns.nextStarted(app);
        assertEquals(AddVehicleDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The decoded model reaches the details screen as a serializable extra; the test checks
        // its name, its year and the VIN typed in.
        VehicleModel2 model = (VehicleModel2) details.getSerializableExtra("EXTRA_CAR_MODEL_KEY");
        assertEquals("Leaf", model.modelName);
        assertEquals(Integer.valueOf(2020), model.year);
        assertEquals("1N4AZ1CP8LC123456", model.vin);
    }

    @Test
    public void vinsThatMatchNoModelShowTheNoModelsDialog() throws Exception
    {
        Activity scanner = openVinScanner();
        // not a VIN: never sent to the decoder
        scanner.findViewById(R.id.input_vin_number).performClick();
        type(scanner, "EDIT_TEXT_DIALOG", "12345");
        assertNoModelsDialog(scanner, "12345");

        // a 2010 Leaf: no model that year, with or without the make
        screen(scanner).getChildFragmentManager().beginTransaction()
                .remove(screen(scanner).getChildFragmentManager().findFragmentByTag("ACTION_DIALOG")).commitNow();
        // The first dialog was removed just above, so the settle below can only pass once the
        // decoder's answer brings up a new ACTION_DIALOG.
        scanner.findViewById(R.id.input_vin_number).performClick();
        type(scanner, "EDIT_TEXT_DIALOG", "1N4AZ0CP0AC000001");
        settle(() -> screen(scanner).getChildFragmentManager().findFragmentByTag("ACTION_DIALOG") != null);
        assertNoModelsDialog(scanner, "1N4AZ0CP0AC000001");
    }

    @Test
    public void addedVehicleIsSavedWithItsNameAndModel() throws Exception
    {
        Intent intent = new Intent(app, AddVehicleDetailsActivity.class).putExtra("EXTRA_CAR_MODEL_KEY", catalogueModel(2019, "Leaf"));
        Activity details = Robolectric.buildActivity(AddVehicleDetailsActivity.class, intent).setup().get();
        // a new vehicle shows its model's figures
        assertFigures(details, "2019", "40.0 kWh", "149 mi", "7.0 kW");

        details.findViewById(R.id.carNameField).performClick();
        // The name field opens an edit dialog tagged DIALOG_TAG, and its button applies the typed
        // name.
        type(details, "DIALOG_TAG", "My Leaf");
        details.findViewById(R.id.saveButton).performClick();
        // Waits both for the record in the cloud and for the screen to close, so the save and its
        // end are both seen.
        settle(() -> vehicle("My Leaf") != null && details.isFinishing());

        JsonObject saved = vehicle("My Leaf");
        assertEquals("Leaf", saved.getAsJsonObject("model").get("name").getAsString());
        assertEquals(2019, saved.get("year").getAsInt());
    }

    @Test
    public void catalogueListsAYearsModelsAndOpensThePickedOne() throws Exception
    {
        // the models the sign-in stored, each under its latest model year
        settle();
        // The settle before this line lets the sign-in's remaining work finish before the
        // catalogue screen loads.
        Activity catalogue = Robolectric.buildActivity(EvModelsListActivity.class).setup().get();
        settle();
        ViewPager years = catalogue.findViewById(R.id.pager);
        // one page a year, from this year back to the oldest stored model's
        int oldest = years.getAdapter().getCount() - 1;
        assertEquals("2021", years.getAdapter().getPageTitle(oldest).toString());
        years.setCurrentItem(oldest);
        settle(() -> find(catalogue.findViewById(R.id.pager), "Leaf") != null);

        // The matched text view usually has no click listener itself; click climbs to the row that
        // has one.
        click(find(catalogue.findViewById(R.id.pager), "Leaf"));

        Intent details = StandIns.nextStarted(app);
        assertEquals(AddVehicleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Leaf", ((VehicleModel2) details.getSerializableExtra("EXTRA_CAR_MODEL_KEY")).modelName);
    }

    @Test
    public void storedVehicleIsRenamedInTheCloud() throws Exception
    {
        Activity details = openStoredVehicle("Blue Leaf");
        assertFigures(details, "2020", "40.0 kWh", "149 mi", "7.0 kW");

        details.findViewById(R.id.carNameField).performClick();
        type(details, "DIALOG_TAG", "Weekend car");
        details.findViewById(R.id.saveButton).performClick();
        settle(() -> vehicle("Weekend car") != null && details.isFinishing());

        // The rename rewrites the same record, so nothing is left under the old name.
        assertNull(vehicle("Blue Leaf"));
        JsonObject saved = vehicle("Weekend car");
        // the figures go back under their own keys
        assertEquals(40000, saved.get("batterySize").getAsInt());
        // For example, the shown 40.0 kWh and 7.0 kW come back as 40000 and 7000, the values
        // storeVehicle seeded.
        assertEquals(7000, saved.get("chargingRate").getAsInt());
        assertEquals(2020, saved.get("year").getAsInt());
    }

    @Test
    public void batteryCapacityTypedWithADecimalCommaIsSaved() throws Exception
    {
        // The default locale is kept and restored in finally, so later tests format numbers as
        // before.
        Locale before = Locale.getDefault();
        // The German locale uses a comma as the decimal separator, which is why "60,5" is typed
        // below.
        Locale.setDefault(Locale.GERMANY);
        try
        {
            Activity details = openStoredVehicle("Blue Leaf");
            details.findViewById(R.id.capacityField).performClick();
            type(details, "DIALOG_TAG", "60,5");
            details.findViewById(R.id.saveButton).performClick();
            // "60,5" is read as 60.5 and saved as 60500, on the same thousandfold scale as 40.0
            // shown for a stored 40000.
            settle(() -> vehicle("Blue Leaf").get("batterySize").getAsInt() == 60500 && details.isFinishing());
        }
        finally
        {
            Locale.setDefault(before);
        }
    }

    @Test
    public void storedVehicleIsDeletedAfterConfirmation() throws Exception
    {
        Activity details = openStoredVehicle("Blue Leaf");

        // The delete menu item opens the confirmation dialog tagged DIALOG_TAG; its positive
        // action confirms the deletion.
        shadowOf(details).clickMenuItem(R.id.delete_action);
        dialogView(details, "DIALOG_TAG").findViewById(R.id.positive_action).performClick();
        settle(() -> vehicle("Blue Leaf") == null && details.isFinishing());
    }

    @Test
    public void teslaVehiclePickedByNameIsSavedAndLinked() throws Exception
    {
        List<TeslaVehicle> account = linkTeslaAccount();
        // Copied into an ArrayList because the extra has to be Serializable, which the List type
        // does not promise.
        Intent intent = new Intent(app, TeslaVehicleNamesActivity.class).putExtra("EXTRA_CODE_VEHICLES", new ArrayList<>(account));
        Activity names = Robolectric.buildActivity(TeslaVehicleNamesActivity.class, intent).setup().get();
        View list = names.findViewById(R.id.contentFrame);
        settle(() -> find(list, "Red Arrow") != null);
        // a vehicle already added is not offered again
        assertNull(find(list, "Old Blue"));
        click(find(list, "Red Arrow"));
        // The names screen does not start the next screen; it returns the picked vehicle in its
        // result intent.
        TeslaVehicle picked = (TeslaVehicle) shadowOf(names).getResultIntent().getSerializableExtra("TESLA_VEHICLE_MODEL");
        assertEquals("tv-1", picked.getVehicleId());

        Activity details = openTeslaDetails(picked);
        details.findViewById(R.id.saveButton).performClick();
        // Three things must hold: the vehicle is saved, the account's vehicle record got a
        // userVehicle link, and the screen is closing.
        settle(() -> vehicle("Red Arrow") != null && array("teslaVehicles").get(0).getAsJsonObject().has("userVehicle") && details.isFinishing());

        JsonObject saved = vehicle("Red Arrow");
        // The link holds the new vehicle's id, which the cloud gave the vehicle on saving.
        assertEquals(saved.get("id").getAsString(), array("teslaVehicles").get(0).getAsJsonObject().get("userVehicle").getAsString());
    }

    @Test
    public void teslaWebLoginSavesTheAccountsToken() throws Exception
    {
        Intent intent = new Intent(app, TeslaWebLoginActivity.class).putExtra("KEY_CAN_SKIP", false);
        Activity login = Robolectric.buildActivity(TeslaWebLoginActivity.class, intent).setup().get();
        // The screen's first fragment has the web page itself as its view.
        WebView page = (WebView) screen(login).getView();
        // The sign-in request must ask for an S256 code challenge, as the OAuth PKCE standard
        // defines.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("code_challenge_method=S256"));

        // a sign-in left or refused comes back without a code: the failed link is told, the page stays
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, TeslaWebLoginFragment.REDIRECT_URL + "?error=login_cancelled");
        // The redirect carries an error and no code, so the failure dialog is shown and the screen
        // stays open.
        assertNotNull(find(dialogView(login, "ACTION_DIALOG"), app.getString(R.string.error_unsuccessful_binding_to_tesla_ev)));
        assertFalse(login.isFinishing());

        // the sign-in page sends the browser back to the app's redirect with the authorization code
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, TeslaWebLoginFragment.REDIRECT_URL + "?code=dana%40tesla.example");
        settle(() -> array("teslaTokens").size() > 0 && login.isFinishing());

        assertEquals("dana@tesla.example", array("teslaTokens").get(0).getAsJsonObject().get("email").getAsString());
        // A successful link finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void unlinkingTheTeslaAccountDeletesItsToken() throws Exception
    {
        // The first seeded vehicle is the one not added yet.
        Activity details = openTeslaDetails(linkTeslaAccount().get(0));

        View unlink = details.findViewById(R.id.unlinkTeslaAccountWidget);
        assertEquals(View.VISIBLE, unlink.getVisibility());
        unlink.performClick();
        View confirm = dialogView(details, "ACTION_DIALOG");
        // The confirmation message names the linked account's email, taken from the seeded token.
        assertNotNull(find(confirm, "The account dana@tesla.example will be unlinked."));
        confirm.findViewById(R.id.positive_action).performClick();
        settle(() -> array("teslaTokens").size() == 0 && details.isFinishing());
    }

    /** The user's Tesla account in the cloud: its token, a vehicle not added yet and one added. */
    private List<TeslaVehicle> linkTeslaAccount()
    {
        array("teslaTokens").add(JsonParser.parseString("{\"id\":\"tt-1\",\"email\":\"dana@tesla.example\",\"state\":\"Valid\",\"$user\":\"" + USER_ID + "\"}"));
        // Both vehicles belong to token tt-1; only the second has a userVehicle, which is what
        // makes the names screen hide it.
        JsonArray vehicles = JsonParser.parseString("[{\"id\":\"tv-1\",\"name\":\"Red Arrow\",\"token\":\"tt-1\",\"vin\":\"5YJ3E1EA1LF000001\"},"
                + "{\"id\":\"tv-2\",\"name\":\"Old Blue\",\"token\":\"tt-1\",\"vin\":\"5YJ3E1EA1LF000002\",\"userVehicle\":\"veh-9\"}]").getAsJsonArray();
        array("teslaVehicles").addAll(vehicles);
        // Gson maps the same JSON into the app's type, so the intents carry the same ids and names
        // as the cloud records.
        return new Gson().fromJson(vehicles, new TypeToken<List<TeslaVehicle>>() { }.getType());
    }

    /** The details screen for a Tesla vehicle, with the catalogue model it matches. */
    private Activity openTeslaDetails(TeslaVehicle tesla) throws InterruptedException
    {
        Intent intent = new Intent(app, AddVehicleDetailsActivity.class)
                .putExtra("EXTRA_CAR_MODEL_KEY", catalogueModel(2020, "Model 3"))
                .putExtra("EXTRA_TESLA_EV_KEY", tesla);
        Activity details = Robolectric.buildActivity(AddVehicleDetailsActivity.class, intent).setup().get();
        // Waits until the vehicle's name is shown and the unlink widget has become visible.
        settle(() -> find(details.findViewById(R.id.teslaName), tesla.getName()) != null
                && details.findViewById(R.id.unlinkTeslaAccountWidget).getVisibility() == View.VISIBLE);
        return details;
    }

    private Activity openVinScanner()
    {
        // as the vehicle list's add button opens it
        Intent intent = new Intent(app, VinScannerActivity.class).putExtra("FROM_B2C_KEY", false).putExtra("SKIP_ADD_LATER_FLOW_KEY", true);
        return Robolectric.buildActivity(VinScannerActivity.class, intent).setup().get();
    }

    /** The vehicle list in the settings opens the stored vehicle it shows under that name. */
    private Activity openStoredVehicle(String name) throws Exception
    {
        // Robolectric does not open started activities, so the details screen is built here from
        // the intent that the list started.
        storeVehicle(name);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle(() -> find(settings.findViewById(R.id.vehicleListFrame), name) != null);
        click(find(settings.findViewById(R.id.vehicleListFrame), name));
        Intent intent = StandIns.nextStarted(app);
        assertEquals(VehicleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(VehicleDetailsActivity.class, intent).setup().get();
        settle();
        return details;
    }

    /** Runs the main loop for a moment while the cloud answers on its own threads. */
    private static void settle() throws InterruptedException
    {
        for (int step = 0; step < 12; step++)
        {
            // Runs every main-loop task due within the next 100 ms of fake time; the sleep lets
            // real threads run in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** As settle, then on until the condition holds (a loaded machine answers late). */
    private void settle(BooleanSupplier done) throws InterruptedException
    {
        // The fixed settle comes first, then StandIns.waitFor checks the condition again and
        // again.
        settle();
        StandIns.waitFor(() -> {
            synchronized (cloud)
            {
                return done.getAsBoolean();
            }
        });
    }

    /**
     * A vehicle of the user in the cloud, and the account's EV management turned on; the settings'
     * notification list gets delivery methods and types it can read.
     */
    private void storeVehicle(String name)
    {
        // commit writes the flag synchronously, so it is set before the settings screen reads it.
        app.getSharedPreferences("misarel_app_preferences", Context.MODE_PRIVATE).edit().putBoolean("EV_MANAGEMENT_KEY", true).commit();
        // JsonObject.add replaces an existing entry of that name, so calling this again still
        // leaves one entry.
        cloud.state.add("notificationMeta", JsonParser.parseString("{\"deliveryMethods\":{\"2\":\"Push\"},\"notificationTypes\":{\"1\":\"Charging started\"}}"));
        JsonObject model = array("vehicleModels").get(0).getAsJsonObject();
        JsonObject v = JsonParser.parseString("{\"id\":\"veh-1\",\"isPrivate\":true,\"isDefault\":true,\"batterySize\":40000,\"batteryRange\":240000,"
                + "\"chargingRate\":7000,\"is3Phase\":false,\"efficiency\":0.17,\"plugType\":[\"type1\"],\"year\":2020}").getAsJsonObject();
        v.addProperty("name", name);
        v.addProperty("$owner", USER_ID);
        // deepCopy keeps the year set below off the shared catalogue entry, which the catalogue
        // tests read.
        v.add("model", model.deepCopy());
        v.getAsJsonObject("model").addProperty("year", 2020);
        v.add("manufacturer", model.get("manufacturer"));
        array("vehicles").add(v);
    }

    /** A catalogue model as the app receives it from the cloud. */
    private VehicleModel2 catalogueModel(int year, String name) throws InterruptedException
    {
        // A one-element array because the callback cannot assign a local; it receives the model or
        // the error message.
        Object[] result = new Object[1];
        ApiService api = ((EnterpriseApplication) app).appComponent.apiService();
        api.searchVehicleModels(year, name, null, new ApiService.ApiCallback<List<VehicleModel2>>()
        {
            @Override
            public void onSuccess(List<VehicleModel2> models)
            {
                // Only the first match is kept.
                result[0] = models.get(0);
            }

            @Override
            public void onError(String message)
            {
                // An error leaves a String here, and the cast on return then throws
                // ClassCastException and names the problem.
                result[0] = message;
            }
        });
        // Up to 100 steps, about 10 s of fake time and 2 s of real sleep; if no answer arrives,
        // the method returns null.
        for (int step = 0; step < 100 && result[0] == null; step++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return (VehicleModel2) result[0];
    }

    /**
     * Missing arrays are created inside cloud.state, so both seeding and checks can work on an
     * array that is there.
     */
    private JsonArray array(String name)
    {
        if (!cloud.state.has(name))
        {
            cloud.state.add(name, new JsonArray());
        }
        return cloud.state.getAsJsonArray(name);
    }

    /**
     * Returns the first record with that name; records without a name are skipped, and null means
     * none matched.
     */
    private JsonObject vehicle(String name)
    {
        for (JsonElement e : array("vehicles"))
        {
            if (e.getAsJsonObject().has("name") && name.equals(e.getAsJsonObject().get("name").getAsString()))
            {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Fragment screen(Activity activity)
    {
        // The first fragment is the screen's own fragment; the dialogs here are shown in its child
        // fragment manager.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    private static View dialogView(Activity activity, String tag)
    {
        // Runs pending transactions so a dialog shown just before is attached when it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen(activity).getChildFragmentManager().findFragmentByTag(tag);
        // Throws NullPointerException if no dialog with that tag is there.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Types into the screen's edit dialog and presses its button. */
    private static void type(Activity activity, String tag, String text)
    {
        View dialog = dialogView(activity, tag);
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        // The button applies the text the way a tap would, after the text has been set.
        dialog.findViewById(R.id.button).performClick();
    }

    /** The year, battery size, range and charging rate the details screen shows. */
    private static void assertFigures(Activity details, String year, String battery, String range, String rate)
    {
        // Each value is compared as the exact text shown, units and decimals included, such as
        // "40.0 kWh".
        assertEquals(year, ((TextView) details.findViewById(R.id.yearValue)).getText().toString());
        assertEquals(battery, ((TextView) details.findViewById(R.id.capacityValue)).getText().toString());
        assertEquals(range, ((TextView) details.findViewById(R.id.rangeValue)).getText().toString());
        assertEquals(rate, ((TextView) details.findViewById(R.id.rateValue)).getText().toString());
    }

    private void assertNoModelsDialog(Activity scanner, String vin)
    {
        View dialog = dialogView(scanner, "ACTION_DIALOG");
        // The dialog must name the entered VIN and say that no models were found.
        assertNotNull(find(dialog, vin));
        assertNotNull(find(dialog, scanner.getString(R.string.didnt_find_any_models)));
        assertFalse(scanner.isFinishing());
    }

    /** The shown text view with that text under root, or null. */
    private static TextView find(View root, String text)
    {
        // contentEquals also matches styled text, and isShown requires the view and all of its
        // ancestors to be visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown())
        {
            return (TextView) root;
        }
        if (root instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row that holds the view, as a tap on it does. */
    private static void click(View view)
    {
        // Some ancestor must have a click listener; climbing past the root would give a parent
        // that is not a View.
        while (!view.hasOnClickListeners())
        {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
