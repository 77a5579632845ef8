/*
 * Everything the presenter can ask of the details screen: filling and reading the form, the time
 * zone spinner contents, progress, warning dialogs and closing. collectDetails returns the edited
 * values, and its boolean decides whether the phase choice is included.
 */
package app.ui.wiring.details;

import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.TimeZoneInfo;

public interface DetailsView {

	void openRegionChooser();

	void showDetails(DeviceInfo di);

	void showLoadError(Exception e);

	void setRegion(String region);

	void showProgress();

	void showSpinnerMessage(int resId, Connection device);

	void setAmps(String value);

	void showElectricianWarning(String at);

	void initSpinner();

	void close();

	void hideProgress();

	void setSpinnerItems(TimeZoneInfo[] timeZones, Connection device);

	DeviceInfo collectDetails(DeviceInfo currentDevice, boolean shouldUpdatePower);

	void setupAmpsPicker();

	void showDamageWarning(String at);

	void showDeviceNotFound();
}
