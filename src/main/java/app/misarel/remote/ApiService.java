package app.misarel.remote;

import app.account.Account;
import app.account.ChargeSession;
import app.account.PaymentInfo;

import app.charger.ChargerSummary;
import app.charger.StationItem;
import app.device.model.VehicleUnitRef;

import c.a.d.f0.filter.StationsFilter;

import c.a.d.f0.notification.NotificationType;

import c.a.d.f0.pricing.PricingType;

import c.a.d.f0.receipt.Receipt;

import c.a.d.f0.session.Session;

import app.tree.DeviceList;
import app.tree.Range;
import app.device.locations.LocationRecord;

import app.api.model.Vehicle;
import app.charger.connector.VehicleModel2;

import com.renlario.core.models.exceptions.HttpException;

import api.model.AppConfig;

import app.api.model.B2BAuth;
import app.api.model.CreateRFIDCard;
import app.api.model.IdentifiedEntity;
import app.api.model.SessionDetails;
import app.api.model.TeslaVehicleList;
import app.api.model.UnitDetails;
import app.charger.connector.VehicleDetails;

import io.swagger.client.v2.model.StationDetails;
import io.swagger.client.v2.model.TeslaTokenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every operation returns void and reports through the supplied callback. submitRequest alone uses
 * ResultListener instead of ApiCallback.
 */
public interface ApiService {

  void confirmEmail(String str, ApiService.ApiCallback<Void> apiCallback);

  void createReservation(
      PricingType pricingType,
      ChargerSummary chargerSummary,
      String str,
      ApiService.ApiCallback<IdentifiedEntity> apiCallback);

  void deleteAccount(String str, ApiService.ApiCallback<Void> apiCallback);

  void deleteDevice(String str, ApiService.ApiCallback<Void> apiCallback);

  void fetchAccount(String str, ApiService.ApiCallback<SessionDetails> apiCallback);

  void fetchCharger(String str, String str2, ApiService.ApiCallback<B2BAuth> apiCallback);

  void fetchChargerDetails(
      String str, ApiService.ApiCallback<ChargerSummary> apiCallback);

  void fetchChargerInfo(
      String str, String str2, ApiService.ApiCallback<B2BAuth> apiCallback);

  void fetchNotifications(ApiService.ApiCallback<List<NotificationType>> apiCallback);

  void fetchChargerStatus(String str, ApiService.ApiCallback<AppConfig> apiCallback);

  void fetchChargingProfile(
      String str,
      ApiService.ApiCallback<Receipt> apiCallback);

  void fetchConfig(ApiService.ApiCallback<Account> apiCallback);

  void fetchDeviceGroups(ApiService.ApiCallback<List<ChargeSession>> apiCallback);

  void fetchDevices(ApiService.ApiCallback<List<VehicleModel2>> apiCallback);

  void fetchEnergyReport(String str, ApiService.ApiCallback<UnitDetails> apiCallback);

  void fetchHistory(
      ApiService.ApiCallback<List<StationItem>> apiCallback);

  void fetchMessages(
      Range range,
      ApiService.ApiCallback<List<LocationRecord>> apiCallback);

  void fetchNearbyStations(
      int i,
      String str,
      String str2,
      ApiService.ApiCallback<List<VehicleModel2>> apiCallback);

  void fetchSchedules(
      String str,
      ApiService.ApiCallback<ArrayList<LocationRecord>> apiCallback);

  void fetchServerMessage(String str, ApiService.ApiCallback<String> apiCallback);

  void fetchSettings(
      ApiService.ApiCallback<PaymentInfo> apiCallback);

  void fetchStationDetails(
      StationsFilter stationsFilter,
      ApiService.ApiCallback<List<StationDetails>> apiCallback);

  void fetchTeslaTokens(
      ApiService.ApiCallback<List<TeslaTokenModel>> apiCallback);

  void fetchToken(ApiService.ApiCallback<String> apiCallback);

  void fetchUserInfo(ApiService.ApiCallback<TeslaVehicleList> apiCallback);

  void fetchVersion(ApiService.ApiCallback<String> apiCallback);

  void loadVehicleList(ApiService.ApiCallback<List<VehicleDetails>> apiCallback);

  void loginTesla(
      String str,
      String str2,
      ApiService.ApiCallback<TeslaTokenModel> apiCallback);

  void logout(ApiService.ApiCallback<Void> apiCallback);

  void refreshTeslaToken(
      String str,
      String str2,
      ApiService.ApiCallback<TeslaTokenModel> apiCallback);

  void registerDevice(String str, String str2, String str3, ApiService.ApiCallback<Void> apiCallback);

  void createRfidCards(
      List<CreateRFIDCard> list,
      String str,
      ApiService.ApiCallback<Void> apiCallback);

  void requestAuthToken(
      String str,
      String str2,
      String str3,
      String str4,
      ApiService.ApiCallback<B2BAuth> apiCallback);

  void removeDevice(String str, ApiService.ApiCallback<Void> apiCallback);

  void resetPassword(String str, ApiService.ApiCallback<Void> apiCallback);

  void saveChargerList(
      List<NotificationType> list,
      ApiService.ApiCallback<Void> apiCallback);

  void saveChargerSettings(
      VehicleDetails vehicle,
      ApiService.ApiCallback<VehicleDetails> apiCallback);

  void searchStations(
      String str,
      String str2,
      String str3,
      String str4,
      Integer num,
      ApiService.ApiCallback<List<Session>> apiCallback);

  void sendVehicleCommand(
      String str,
      String str2,
      ApiService.ApiCallback<Void> apiCallback);

  /**
   * Reports through ResultListener, which has no error path, only a result or a warning.
   */
  void submitRequest(
      ApiService.ResultListener resultListener,
      Range range);

  void updateChargerState(
      VehicleDetails vehicle,
      ApiService.ApiCallback<Vehicle> apiCallback);

  void updateProfile(
      String str,
      String str2,
      String str3,
      ApiService.ApiCallback<Void> apiCallback);

  void updateSchedule(
      VehicleUnitRef vehicleUnitRef,
      String str,
      ApiService.ApiCallback<Void> apiCallback);

  void verifyEmail(String str, ApiService.ApiCallback<Void> apiCallback);

  /**
   * Base for result callbacks. Only onError and onSuccess must be implemented. The message hooks
   * all funnel into onError unless overridden.
   */
  abstract class ApiCallback<T> {

    public abstract void onError(String str);

    /**
     * By default server error text is routed to onError. Override it to tell server errors apart
     * from other failures.
     */
    public void onErrorMessage(String str) {
      onError(str);
    }

    /**
     * Empty by default: an HttpException reaches the caller only if a subclass overrides this.
     */
    public void onHttpError(HttpException httpException) {
    }

    /**
     * Also routes to onError by default. Without overrides, failure and error messages look
     * identical to the caller.
     */
    public void onFailureMessage(String str) {
      onError(str);
    }

    /**
     * T is Void for calls that only report completion; those receive no payload.
     */
    public abstract void onSuccess(T t);
  }

  /**
   * A warning and a result are separate signals; both may need handling.
   */
  interface ResultListener {

    void onResult(DeviceList deviceList);

    void onWarning(String str);
  }

}
