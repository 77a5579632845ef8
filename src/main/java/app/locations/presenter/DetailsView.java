/*
 * View side of the location details screen: opening the scanner, showing a location and hosting a
 * devices fragment.
 */
package app.locations.presenter;

import androidx.fragment.app.Fragment;

import mvp.base.BaseView;

public interface DetailsView
    extends BaseView {

    void openScanner();

    void showLocation(LocationModel location);

    void showDevicesFragment(Fragment itemsFragment);
}
