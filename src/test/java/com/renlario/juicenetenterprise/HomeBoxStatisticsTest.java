package com.renlario.juicenetenterprise;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renlario.drasatra.units.statistics.StatisticsActivity;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40: the box menu's statistics show the home box's figures of the running session and, on
 * the lifetime tab, of its whole life, as the box reports them.
 */
public class HomeBoxStatisticsTest extends HomeBoxScreens
{
    @Test
    public void statisticsShowTheSessionThenTheLifetimeFigures() throws Exception
    {
        JsonObject charging = box("JB0001").getAsJsonObject("state").getAsJsonObject("charging");
        charging.addProperty("wh_energy", 7500);
        charging.addProperty("seconds_charging", 3725);
        charging.addProperty("savings", 250);
        HomeUnitDetailsActivity unit = openHomeBox();
        Intent open = clickBoxMenu(unit, R.string.statistics);
        assertEquals("JB0001", open.getStringExtra("box.id"));
        StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class, open).setup().get();
        View view = statistics.getFragmentManager().findFragmentById(R.id.frame_layout).getView();
        TextView energy = view.findViewById(R.id.stats_energy);
        TextView time = view.findViewById(R.id.stats_charging_time);
        TextView savings = view.findViewById(R.id.stats_savings_money);
        String currency = "\n" + application.getString(R.string.in_local_currency);

        // the figures come with the box's next state report; until then nothing is shown
        assertEquals("", energy.getText().toString());
        assertTrue(view.findViewById(R.id.session).isActivated());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        idleUntil(() -> energy.getText().length() > 0);
        assertEquals("7.50", energy.getText().toString());
        assertEquals("1:02:05", time.getText().toString());
        assertEquals("2.50" + currency, savings.getText().toString());

        // lifetime figures have no charging time
        view.findViewById(R.id.lifetime).performClick();
        assertTrue(view.findViewById(R.id.lifetime).isActivated());
        assertEquals("1,250.00", energy.getText().toString());
        assertEquals("\u2013\u2013\u2013", time.getText().toString());
        assertEquals("56.00" + currency, savings.getText().toString());
    }
}
