/*
 * Shows three charts for the first stored device on a full screen with an up arrow, and closes at
 * once when the store holds no devices. The GridPage is inflated and wired by hand: its grid and
 * text fields are filled, presenters are attached to each grid, and the bottom chart is styled
 * before the page is added and given the device.
 */
package com.renlario.juicenetenterprise.b2c;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.box.cache.ChargeMode;
import app.chart.DailyChartPresenter;
import app.chart.ReloadingChartPresenter;
import app.core.BaseApplication2;

import com.renlario.drasatra.grid_tab.GridPage;
import com.renlario.juicenetenterprise.R;

public class GridActivity extends AppCompatActivity {
  public GridPage gridPage;
  public FrameLayout contentFrame;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_activity);

    // Checked before getBoxAt(0) runs. The layout is already set, but finish() plus return skips
    // everything after it.
    if (BaseApplication2.getDeviceStore().boxes.size() == 0) {
      finish();
      return;
    }

    contentFrame = findViewById(R.id.frame_layout);

    // Inflated with no parent, so the root's layout params are dropped and the page is added to
    // contentFrame later by hand.
    GridPage page = (GridPage) LayoutInflater.from(this).inflate(R.layout.grid_page, null);
    page.topGrid = page.findViewById(R.id.rtm_grid);
    page.middleGrid = page.findViewById(R.id.co2_grid);
    page.bottomGrid = page.findViewById(R.id.dam_grid);
    page.topNameText = page.findViewById(R.id.rtm_slap);
    page.topDescText = page.findViewById(R.id.rtm_slap_time_zone);
    page.bottomNameText = page.findViewById(R.id.dam_slap);
    page.bottomDescText = page.findViewById(R.id.dam_slap_time_zone);
    new DailyChartPresenter(page.middleGrid);
    // The top grid uses RTM mode and the bottom grid DAM, each through its own
    // ReloadingChartPresenter; the middle grid gets a DailyChartPresenter.
    page.currentLoader = new ReloadingChartPresenter(page.topGrid, ChargeMode.RTM);
    page.bottomPresenter = new ReloadingChartPresenter(page.bottomGrid, ChargeMode.DAM);
    page.bottomGrid.getLineChart().setNoDataText(getString(R.string.data_unavailable));
    page.bottomGrid.setFillDrawableID(R.drawable.fade_blue);
    page.bottomGrid.setFillColor(Color.parseColor("#882B65EC"));
    page.bottomGrid.setLineColorID(R.color.graph_blue_header_line_color);
    gridPage = page;
    contentFrame.addView(page);
    // The device is passed only after the page is attached to the frame.
    gridPage.setDrasaTra(BaseApplication2.getDeviceStore().getBoxAt(0));

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Up closes this screen rather than going to a parent. The item still reaches super, and its
      // result is returned.
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

}
