/*
 * Declares the asynchronous remote API the app calls for accounts and sign-in, charging sessions
 * and receipts, chargers and locations, payment and RFID cards, vehicles, notifications and Tesla
 * linking. Callers pass an ApiCallback typed to the expected payload and receive either onSuccess
 * with that payload or one of the error hooks, which by default lead into onError. The location
 * tree call instead reports a DeviceList or a warning through ResultListener. Threading and the
 * mapping of HTTP and transport failures onto the error hooks are left to implementations.
 */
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
 * Every operation returns void and reports through the supplied callback. fetchLocationTree alone uses
 * ResultListener instead of ApiCallback.
 */
public interface ApiService {

  void forgotPassword(String email, ApiService.ApiCallback<Void> apiCallback);

  /**
   * Needs the pricing type and charger summary as well as the unit id; success yields an
   * IdentifiedEntity rather than full session details.
   */
  void startSession(
      PricingType pricingType,
      ChargerSummary chargerSummary,
      String unitId,
      ApiService.ApiCallback<IdentifiedEntity> apiCallback);

  void deleteCard(String cardId, ApiService.ApiCallback<Void> apiCallback);

  void deleteVehicle(String vehicleId, ApiService.ApiCallback<Void> apiCallback);

  void fetchSessionDetails(String sessionId, ApiService.ApiCallback<SessionDetails> apiCallback);

  /**
   * Takes the grant type explicitly and answers with the same B2BAuth type as loginWithPassword
   * and requestAuthToken.
   */
  void refreshB2BToken(String grantType, String refreshToken, ApiService.ApiCallback<B2BAuth> apiCallback);

  void fetchChargerDetails(
      String stationId, ApiService.ApiCallback<ChargerSummary> apiCallback);

  void loginWithPassword(
      String username, String password, ApiService.ApiCallback<B2BAuth> apiCallback);

  void fetchNotifications(ApiService.ApiCallback<List<NotificationType>> apiCallback);

  void fetchAppConfig(String countryCode, ApiService.ApiCallback<AppConfig> apiCallback);

  void fetchSessionReceipt(
      String sessionId,
      ApiService.ApiCallback<Receipt> apiCallback);

  void fetchAccount(ApiService.ApiCallback<Account> apiCallback);

  void fetchChargeSessions(ApiService.ApiCallback<List<ChargeSession>> apiCallback);

  void fetchVehicleModels(ApiService.ApiCallback<List<VehicleModel2>> apiCallback);

  void fetchUnitDetails(String unitId, ApiService.ApiCallback<UnitDetails> apiCallback);

  void fetchActiveSessions(
      ApiService.ApiCallback<List<StationItem>> apiCallback);

  void fetchNearbyLocations(
      Range range,
      ApiService.ApiCallback<List<LocationRecord>> apiCallback);

  /**
   * year is a primitive int, so unlike the two string filters it cannot be passed as null.
   */
  void searchVehicleModels(
      int year,
      String search,
      String manufacturer,
      ApiService.ApiCallback<List<VehicleModel2>> apiCallback);

  /**
   * Answers with a concrete ArrayList, unlike the List used by fetchNearbyLocations, so an
   * implementation must deliver that exact type.
   */
  void fetchLocations(
      String locationId,
      ApiService.ApiCallback<ArrayList<LocationRecord>> apiCallback);

  void stopSession(String sessionId, ApiService.ApiCallback<String> apiCallback);

  void fetchPaymentInfo(
      ApiService.ApiCallback<PaymentInfo> apiCallback);

  void fetchStationDetails(
      StationsFilter stationsFilter,
      ApiService.ApiCallback<List<StationDetails>> apiCallback);

  void fetchTeslaTokens(
      ApiService.ApiCallback<List<TeslaTokenModel>> apiCallback);

  void fetchOrganizationId(ApiService.ApiCallback<String> apiCallback);

  void fetchTeslaVehicles(ApiService.ApiCallback<TeslaVehicleList> apiCallback);

  void fetchStripeKey(ApiService.ApiCallback<String> apiCallback);

  void loadVehicleList(ApiService.ApiCallback<List<VehicleDetails>> apiCallback);

  void loginTesla(
      String code,
      String codeVerifier,
      ApiService.ApiCallback<TeslaTokenModel> apiCallback);

  /**
   * Carries no email or token, unlike forgotPassword.
   */
  void resetPassword(ApiService.ApiCallback<Void> apiCallback);

  void refreshTeslaToken(
      String str,
      String str2,
      ApiService.ApiCallback<TeslaTokenModel> apiCallback);

  /**
   * All three ids are Strings, so swapping them still compiles; keep the order refreshToken,
   * teslaVehicleId, vehicleId.
   */
  void updateTeslaVehicle(String refreshToken, String teslaVehicleId, String vehicleId, ApiService.ApiCallback<Void> apiCallback);

  void createRfidCards(
      List<CreateRFIDCard> list,
      String orgId,
      ApiService.ApiCallback<Void> apiCallback);

  void requestAuthToken(
      String grantType,
      String email,
      String externalToken,
      String openId,
      ApiService.ApiCallback<B2BAuth> apiCallback);

  void deleteTeslaToken(String tokenId, ApiService.ApiCallback<Void> apiCallback);

  void setDefaultCard(String cardId, ApiService.ApiCallback<Void> apiCallback);

  void saveNotificationSettings(
      List<NotificationType> list,
      ApiService.ApiCallback<Void> apiCallback);

  void updateVehicle(
      VehicleDetails vehicle,
      ApiService.ApiCallback<VehicleDetails> apiCallback);

  /**
   * count is a boxed Integer and may be passed as null, unlike the int year of
   * searchVehicleModels; the four string parameters share a type, so their order matters.
   */
  void fetchRfidCards(
      String orgId,
      String userId,
      String id,
      String continuation,
      Integer count,
      ApiService.ApiCallback<List<Session>> apiCallback);

  void deleteRfidCard(
      String orgId,
      String serialNumber,
      ApiService.ApiCallback<Void> apiCallback);

  /**
   * The listener comes before the range here, the reverse of the callback-last order every other
   * method uses.
   */
  void fetchLocationTree(
      ApiService.ResultListener resultListener,
      Range range);

  /**
   * Creation answers with a Vehicle while updateVehicle answers with VehicleDetails, so a callback
   * written for one cannot be reused for the other.
   */
  void createVehicle(
      VehicleDetails vehicle,
      ApiService.ApiCallback<Vehicle> apiCallback);

  void register(
      String name,
      String email,
      String password,
      ApiService.ApiCallback<Void> apiCallback);

  void updateSession(
      VehicleUnitRef vehicleUnitRef,
      String sessionId,
      ApiService.ApiCallback<Void> apiCallback);

  void addCard(String token, ApiService.ApiCallback<Void> apiCallback);

  /**
   * Subclasses must implement only onError and onSuccess; the two message hooks forward to onError
   * by default, so overriding onError alone covers them.
   */
  abstract class ApiCallback<T> {

    public abstract void onError(String message);

    /**
     * Forwards the message unchanged to onError; override to handle these messages separately.
     */
    public void onErrorMessage(String message) {
      onError(message);
    }

    /**
     * Empty by default, so an HTTP error reported only through this hook has no effect unless a
     * subclass overrides it.
     */
    public void onHttpError(HttpException httpException) {
    }

    public void onFailureMessage(String message) {
      onError(message);
    }

    public abstract void onSuccess(T t);
  }

  /**
   * Result hooks for fetchLocationTree; besides the DeviceList result there is only a warning
   * message, with no separate failure method.
   */
  interface ResultListener {

    void onResult(DeviceList deviceList);

    void onWarning(String message);
  }

}
