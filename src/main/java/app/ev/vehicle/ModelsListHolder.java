/*
 * Builds one ModelPickerPresenterImpl from the given service, settings, year, string, vehicle
 * list, VinClient and login repository, and keeps it in a public field that PresenterProvider
 * reads.
 */
package app.ev.vehicle;

import app.api.v2.vin.VinClient;

import app.charger.connector.VehicleModel2;

import app.settings2.DeviceSettings;

import app.misarel.remote.ApiService;

import app.tesla.di.TeslaLoginRepository;

import java.util.List;

public class ModelsListHolder {
  public ModelsListHolder(ApiService dataSource,
                          DeviceSettings userDataRepository,
                          int year,
                          String buildYearRange,
                          List<? extends VehicleModel2> vehicles,
                          VinClient pager,
                          TeslaLoginRepository resources){

    ModelPickerPresenter presenter =
      new ModelPickerPresenterImpl(
        dataSource,
        userDataRepository,
        year,
        buildYearRange,
        vehicles,
        pager,
        resources);
    // The field is public and not final, so it can be replaced later. PresenterProvider throws if
    // the field is null when read.
    this.presenter = presenter;
  }

  public ModelPickerPresenter presenter;
}
