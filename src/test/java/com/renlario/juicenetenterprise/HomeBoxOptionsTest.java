package com.renlario.juicenetenterprise;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renlario.drasatra.AddCarActivity;
import com.renlario.drasatra.CarsListActivity;
import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.drasatra.SetPasswordActivity;
import com.renlario.drasatra.minimal_charge.WelviNexActivity;
import com.renlario.drasatra.select_new_car.SelectNewCarActivity;
import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 77, 78 and 83 of the home-box app: the box's minimum charge, the cars of its garage, and
 * the box's password.
 */
public class HomeBoxOptionsTest extends HomeBoxScreens
{
    /** Taps the row of the car chooser's current step that shows the given text. */
    private void choose(ChooseCarActivity chooser, String option)
    {
        ListView rows = (ListView) chooser.findViewById(R.id.car_listview);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        for (int i = 0; i < rows.getChildCount(); i++)
        {
            if (option.equals(((TextView) rows.getChildAt(i).findViewById(R.id.car_description)).getText().toString()))
            {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(option);
    }

    @Test
    public void carAddedByModelJoinsTheBoxGarage() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        CarsListActivity cars = Robolectric.buildActivity(CarsListActivity.class, clickBoxMenu(screen, R.string.my_vehicles_m_option)).setup().get();
        shadowOf(cars).clickMenuItem(R.id.action_box_add_car);
        SelectNewCarActivity select = Robolectric.buildActivity(SelectNewCarActivity.class, StandIns.nextStarted(application)).setup().get();
        select.findViewById(R.id.btn_add_car_by_manually).performClick();
        ChooseCarActivity chooser = Robolectric.buildActivity(ChooseCarActivity.class, StandIns.nextStarted(application)).setup().get();
        idleUntil(() -> ((ListView) chooser.findViewById(R.id.car_listview)).getCount() > 0);
        choose(chooser, "Nissan");
        choose(chooser, "Leaf");
        choose(chooser, "2021");
        AddCarActivity form = Robolectric.buildActivity(AddCarActivity.class, StandIns.nextStarted(application)).setup().get();

        // a battery of no capacity is refused and the form stays open
        ((EditText) form.findViewById(R.id.battery_capacity_field)).setText("0");
        form.findViewById(R.id.save_vehicle).performClick();
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.battery_capacity_field)).setText("40");
        form.findViewById(R.id.save_vehicle).performClick();
        JsonArray garage = box("JB0001").getAsJsonObject("info").getAsJsonArray("cars");
        idleUntil(() -> garage.size() == 1);
        assertEquals("model-leaf", garage.get(0).getAsJsonObject().get("model_id").getAsString());
    }

    @Test
    public void minimumChargeIsSavedWhenLeaving() throws Exception
    {
        // the box menu offers the minimum charge once the box's settings have loaded
        HomeUnitDetailsActivity first = openHomeBox();
        idleUntil(() -> first.unitFragment.box.getCharge() != null);
        HomeUnitDetailsActivity screen = openHomeBox();
        WelviNexActivity minimum = Robolectric.buildActivity(WelviNexActivity.class, clickBoxMenu(screen, R.string.minimum_charge)).setup().get();

        minimum.minChargeSwitch.performClick();
        minimum.valueInput.setText("10");
        minimum.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        idleUntil(() -> box("JB0001").getAsJsonObject("info").get("minimal_charge").getAsInt() == 10000);
    }

    @Test
    public void boxPasswordOfFourOrMoreCharactersIsSetOnTheBox() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        // the box screen's error view offers this when the box reports that it has no password
        screen.unitFragment.errorView.createPasswordAction.run();
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class, StandIns.nextStarted(application)).setup().get();
        EditText field = (EditText) password.findViewById(R.id.password);
        TextView status = (TextView) password.findViewById(R.id.status);

        field.setText("12");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Enter 2 more characters.", status.getText().toString());

        field.setText("9876");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleUntil(() -> "9876".equals(box("JB0001").get("pin").getAsString()));
    }
}
