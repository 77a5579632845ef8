/*
 * Builds one TeslaModelsPresenter from the supplied service, settings, year, string, vehicle list,
 * repository, VinClient and login repository, and stores it as a ModelPickerPresenter in a public
 * field.
 */
package app.ev.vehicle;

import app.api.v2.vin.VinClient;

import app.charger.connector.VehicleModel2;

import app.settings2.DeviceSettings;

import app.misarel.remote.ApiService;

import app.vehicle.db.VehicleModelRepository;

import app.tesla.di.TeslaLoginRepository;

import java.util.List;

public class PresenterHolder {
  public PresenterHolder(ApiService dataSource,
                         DeviceSettings userDataRepository,
                         int year,
                         String buildYearRange,
                         List<? extends VehicleModel2> vehicles,
                         VehicleModelRepository pager,
                         VinClient resources,
                         TeslaLoginRepository localModels){

    // Arguments are passed in declared order: pager is the VehicleModelRepository, resources is
    // the VinClient, and localModels is the TeslaLoginRepository.
    this.presenter =
      new TeslaModelsPresenter(
        dataSource,
        userDataRepository,
        year,
        buildYearRange,
        vehicles,
        pager,
        resources,
        localModels);
  }
  public ModelPickerPresenter presenter;
}
