package com.renlario.juicenetenterprise;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renlario.drasatra.grid_tab.GridPage;
import com.renlario.drasatra.units.statistics.StatisticsActivity;
import com.renlario.juicenetenterprise.b2c.GridActivity;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

import static com.renlario.juicenetenterprise.StandIns.plotted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40: the box menu's statistics show the home box's figures of the running session and, on
 * the lifetime tab, of its whole life, as the box reports them. Job 41: the grid page (nothing in
 * the app opens it, so it is opened plainly) charts the box's real-time and day-ahead prices.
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

    @Test
    public void gridChartsTheBoxsRealTimeAndDayAheadPrices() throws Exception
    {
        linkAccount("home-account-token");
        GridPage page = Robolectric.buildActivity(GridActivity.class, new Intent(application, GridActivity.class)).setup().get().gridPage;
        idleUntil(() -> page.topGrid.getLineChart().getData() != null && page.bottomGrid.getLineChart().getData() != null);

        // the box's samples of each market, labelled "[tag]" and name from its price location
        assertEquals(Arrays.asList(24.5f, 31.2f, 28.7f, 22.1f), plotted(page.topGrid));
        assertEquals(Arrays.asList(27.4f, 26.1f, 29.8f, 25.3f, 23.9f), plotted(page.bottomGrid));
        assertEquals("[AMIL]", page.topNameText.getText().toString());
        assertEquals(" Ameren Illinois", page.topDescText.getText().toString());
        assertEquals("[AMIL]", page.bottomNameText.getText().toString());
        assertEquals(" Ameren Illinois", page.bottomDescText.getText().toString());
        // the real-time chart spans the day-ahead chart's hours, whichever arrives first
        assertEquals(1796936400L, (long) page.currentLoader.chartData.start);
        assertEquals(1796950800L, (long) page.currentLoader.chartData.end);
    }

    @Test
    public void gridNeedsABoxAndShowsAnUntaggedOrMissingPriceLocationWhole() throws Exception
    {
        // with no box stored the page closes at once
        assertTrue(Robolectric.buildActivity(GridActivity.class, new Intent(application, GridActivity.class)).setup().get().isFinishing());

        linkAccount("home-account-token");
        GridPage page = Robolectric.buildActivity(GridActivity.class, new Intent(application, GridActivity.class)).setup().get().gridPage;
        idleUntil(() -> page.topNameText.getText().length() > 0);
        JsonObject info = box("JB0001").getAsJsonObject("info");
        info.addProperty("slap", "Ameren Illinois");
        page.onRefresh();
        idleUntil(() -> "Ameren Illinois".equals(page.topNameText.getText().toString()));
        assertEquals("", page.topDescText.getText().toString());
        info.remove("slap");
        page.onRefresh();
        idleUntil(() -> application.getString(R.string.grid_page_unknown).equals(page.topNameText.getText().toString()));
    }
}
