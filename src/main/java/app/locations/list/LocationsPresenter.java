/*
 * Location list presenter backed by a device-tree API. loadLocationsNear records coordinates and
 * does the first fetch through LoadCallback, and refresh refetches through RefreshCallback.
 * restartTimer arms a RefreshTimer that refetches after ten seconds and rearms itself on each
 * result or warning. Fetched nodes are kept in items as ListItems and turned into LocationItem
 * rows by buildRows. Calls into the view require a non-null, active view, and takeView and
 * dropView set or clear it.
 */
package app.locations.list;

import android.os.CountDownTimer;

import androidx.core.util.Pair;

import app.misarel.remote.ApiService;
import app.tree.DeviceList;
import app.tree.DeviceNode;
import app.tree.Range;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LocationsPresenter
    implements LocationListPresenter {

  public ApiService model;

  public LocationListView view;

  /**
   * Starts as a pair of nulls, so a refresh before loadLocationsNear builds its Range from null
   * coordinates.
   */
  public Pair<Double, Double> coordinates = new Pair<>(null, null);

  /**
   * Null until the first successful load. Once set, loadLocationsNear no longer fetches.
   */
  public LinkedList<ListItem> items;

  public CountDownTimer timer;

  public LocationsPresenter(ApiService model, boolean shouldShowAddVehicleAlert) {
    this.model = model;
  }

  @Override
  public void showAddVehicleAlert(boolean show) {
    // No alert to show.
  }

  @Override
  public void refresh() {
    Double latitude = this.coordinates.first;
    Double longitude = this.coordinates.second;

    if (view != null && view.isActive()) {
      view.showLoading();
    }
    model.fetchLocationTree(new RefreshCallback(this), new Range(latitude, longitude));
  }

  @Override
  public void loadLocationsNear(double latitude, double longitude) {
    this.coordinates = new Pair<>(latitude, longitude);
    // After the first load, new coordinates are only remembered for later refreshes and timer
    // fetches.
    if (this.items != null) {
      return;
    }

    if (view != null && view.isActive()) {
      view.showLoadingIndicator();
    }
    model.fetchLocationTree(new LoadCallback(this), new Range(latitude, longitude));
  }

  @Override
  public void takeView(Object view) {
    this.view = (LocationListView) view;
  }

  @Override
  public void loadLocationsWithin(int index) {
    if (view != null && view.isActive()) {
      // index is a row position. buildRows keeps the order of items, so the row and the item
      // match.
      view.openLocationDetails(this.items.get(index));
    }
  }

  @Override
  public void dropView() {
    this.view = null;
  }

  public static void restartTimer(LocationsPresenter presenter) {
    final CountDownTimer timer = presenter.timer;

    // The old timer is cancelled first, so each presenter has at most one pending timer refresh.
    if (timer != null) {
      timer.cancel();
    }
    // Duration and interval are both 10000 ms, so the timer finishes ten seconds after start.
    CountDownTimer refreshTimer = new RefreshTimer(presenter, 10000L, 10000L);
    presenter.timer = refreshTimer;
    refreshTimer.start();
  }

  public static LinkedList<ListItem> createItems(LocationsPresenter presenter,
      DeviceList model) {
    LinkedList<ListItem> items = new LinkedList<>();

    // Nodes keep their DeviceList order, which buildRows and loadLocationsWithin rely on.
    for (DeviceNode node : model) {
      items.add(new ListItem(node));
    }
    return items;
  }

  public static List<LocationItem> buildRows(LocationsPresenter presenter) {
    final List<LocationItem> rows = new ArrayList<>();

    for (ListItem item : presenter.items) {
      // The last value is unavailable minus issues. For example, 5 unavailable with 2 issues gives
      // 3.
      LocationItem row = new LocationItem(
          item.device.getName(), item.device.address, item.device.power,
          item.countUnavailable(),
          item.countUnavailable() - item.countIssues());

      rows.add(row);
    }
    return rows;
  }
}
