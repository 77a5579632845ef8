/*
 * View contract that shows a location's name and returns the text.
 */
package app.buildings.list;

import app.locations.presenter.LocationModel;
import mvp.base.BaseView;

public interface BuildingsView extends BaseView {
    String showBuildingName(LocationModel location);
}
