/*
 * User actions the details view forwards to its presenter, including the steps of the amps
 * confirmation.
 */
package app.ui.wiring.details;

public interface DetailsActions {

	void reload();

	void onRegionChosen(String countryCode, String countryName);

	void confirmElectrician(String str);

	void selectAmps(String str);

	void confirmDamage(String str);

	void onRegionClick();
}
