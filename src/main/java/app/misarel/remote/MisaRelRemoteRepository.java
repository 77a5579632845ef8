/*
 * Implements ApiService over Retrofit: each call builds a request through a service interface,
 * enqueues it and turns the response or failure into a call on the caller's ApiCallback or
 * ResultListener. Services come from the shared retrofitBuilder, whose base URL is switched to an
 * identity, directory or v2 address just long enough to build one service and then set back to
 * deviceSettings.getBaseUrl(). Some services are cached in static fields and set to null when the
 * URL changes, so their getters rebuild them. Non-success responses are worded by errorHandler or,
 * for several identity calls, authErrorHandler; vehicle results are also mirrored into
 * vehicleCache on the io scheduler.
 */
package app.misarel.remote;

import android.content.Context;

import com.renlario.core.models.exceptions.HttpException;
import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import api.client.ApiClient;
import app.config.environment.Environment2;
import api.model.AccountDetails;
import api.model.AppConfig;
import api.model.CreateCardModel;
import api.model.NodeDetails;
import api.model.NotificationSettingModel;
import api.model.NotificationTypeModel;
import api.model.StripeCustomerModel;
import api.model.StripePublicKeyResponse;
import api.service.AccountService;
import api.service.LocationService;
import api.service.NotificationService;
import api.service.ProfileService;
import api.service.StripeService;
import app.network.api.AccountApi;
import app.network.api.LocationApi;
import app.network.api.MeApi;
import app.network.api.RfidCardApi;
import app.network.api.SessionApi;
import app.network.api.StationApi;
import app.network.api.TeslaApi;
import app.network.api.UnitApi;
import app.network.api.UserApi;
import app.network.api.VehicleApi;
import api.client.core.v2.error.handler.ErrorHandler;
import app.api.model.Account;
import app.api.model.B2BAuth;
import app.api.model.CreateRFIDCard;
import app.api.model.CreateVehicle;
import app.api.model.Created;
import app.api.model.EmailRequest;
import app.api.model.IdentifiedEntity;
import app.api.model.LocationsList;
import app.api.model.RFIDCardDetails;
import app.api.model.RFIDCardsList;
import app.api.model.ReceiptDetails;
import app.api.model.RegisterRequest;
import app.api.model.SessionDetails;
import app.api.model.SessionsList;
import app.api.model.StartSessionCommand;
import app.api.model.StationsList;
import app.api.model.TeslaConfig;
import app.api.model.LoginRequest;
import app.api.model.TeslaVehicleList;
import app.api.model.UnitDetails;
import app.api.model.UpdateSessionCommand;
import app.api.model.UpdateVehicle;
import app.api.model.UserVehicle;
import api.client.core.v2.model.ValidationError;
import app.api.model.Vehicle;
import app.api.model.VehicleList;
import app.api.model.VehicleModelList;
import app.api.v2.ResponseHandler;
import app.api.v2.auth.AuthCallback;
import app.api.v2.auth.AuthConfig;
import app.api.v2.auth.AuthService;
import app.api.v2.auth.model.TokenRequest;
import app.api.v2.auth.model.TokenResponse;
import app.settings2.DeviceSettings;
import app.vehicle.db.UserVehicleRepository;
import app.vehicle.db.VehicleModelRepository;
import c.a.d.n0.p.entity.UserVehicleEntity;
import app.misarel.enterprise.data.network.RequestInterceptor;
import app.device.DeviceTreeBuilder;
import app.util.ExtensionsKt;
import app.account.AccountFactory;
import app.account.Card;
import app.account.ChargeSession;
import app.account.PaymentInfo;
import c.a.d.f0.auth.AuthScope;
import c.a.d.f0.auth.GrantType;
import app.charger.StationItem;
import app.charger.ChargerSummary;
import app.charger.StatusMapper;
import app.device.model.ChargingUnit;
import app.device.model.VehicleUnitRef;
import io.swagger.client.v2.model.PaymentMethod;
import app.device.model.StationConverter;
import c.a.d.f0.filter.StationsFilter;
import app.tree.DeviceList;
import app.tree.Range;
import app.device.locations.LocationMapperKt;
import app.device.locations.LocationRecord;
import c.a.d.f0.notification.DeliveryType;
import c.a.d.f0.notification.NotificationMetaParser;
import c.a.d.f0.notification.NotificationType;
import c.a.d.f0.pricing.PricingType;
import c.a.d.f0.receipt.Receipt;
import c.a.d.f0.receipt.ReceiptMapper;
import c.a.d.f0.session.Session;
import app.charger.connector.VehicleConverter;
import app.charger.connector.VehicleDetails;
import app.charger.connector.VehicleModel2;
import app.cache.JwtDecoder;

import io.swagger.client.model.StripeCardModel;
import io.swagger.client.v2.model.CoordinatesAttribute;
import io.swagger.client.v2.model.LocationInfo;
import io.swagger.client.v2.model.SessionConstraints;
import io.swagger.client.v2.model.SessionState;
import io.swagger.client.v2.model.StationDetails;
import io.swagger.client.v2.model.TeslaTokenModel;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MisaRelRemoteRepository extends ApiClient implements ApiService {
    /**
     * These eight service references are static, so every instance of this class shares and
     * overwrites the same cache. getAccountApi sets all eight to null, while applyToken sets only
     * locationService, accountService and notificationService to null. A null field means the next
     * getter or method builds the service again from whatever base URL the builder holds at that
     * moment.
     */
    public static AccountApi accountApi;
    public static LocationService locationService;
    public static AccountService accountService;
    public static ProfileService profileService;
    public static NotificationService notificationService;
    public static StripeService stripeService;
    public static VehicleApi vehicleApi;
    public static TeslaApi teslaApi;
    /**
     * deviceSettings is read at call time rather than at construction: the base, v2, identity,
     * directory and token-auth URLs, the auth token, the organization ID and the constraints flag
     * all come from it on each use, so a changed setting takes effect on the next request or the
     * next service build.
     */
    public DeviceSettings deviceSettings;
    /**
     * authErrorHandler words the non-success responses of requestAuthToken, register,
     * refreshB2BToken and forgotPassword; errorHandler words every other non-success response and
     * nearly all transport failures, including those of the identity calls.
     */
    public ErrorHandler authErrorHandler;
    public ErrorHandler errorHandler;
    public final VehicleModelRepository localStore;
    /**
     * vehicleCache is written after remote vehicle changes: loadVehicleList replaces its whole
     * content, updateVehicle inserts the returned vehicle and deleteVehicle removes one by ID.
     * Each write runs on the io scheduler and an error there is only printed, so the caller's
     * callback neither waits for the cache nor hears about its failures.
     */
    public UserVehicleRepository vehicleCache;
    /**
     * Used only by loginTesla, to turn the returned ID token into a payload string from which the
     * email field is read.
     */
    public final JwtDecoder tokenDecoder;
    /**
     * Supplies string resources (the localized error texts and the header values passed to the
     * identity calls) and the Android ID that fetchAppConfig sends.
     */
    public final Context context;

    /**
     * Stores its collaborators and configures the inherited okHttpBuilder with the interceptor and
     * 60-second read, connect and write timeouts. No service is created here; each is built lazily
     * on first use, so the base URL applied at that moment decides where it points.
     */
    public MisaRelRemoteRepository(DeviceSettings deviceSettings, ErrorHandler authErrorHandler,
                                    ErrorHandler errorHandler, RequestInterceptor interceptor,
                                    Context context,
                                    VehicleModelRepository localStore, UserVehicleRepository vehicleCache, JwtDecoder tokenDecoder) {
        new LinkedList<>();
        this.deviceSettings = deviceSettings;
        this.authErrorHandler = authErrorHandler;
        this.errorHandler = errorHandler;
        this.localStore = localStore;
        this.vehicleCache = vehicleCache;
        okHttpBuilder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        okHttpBuilder.readTimeout(60L, unit);
        okHttpBuilder.connectTimeout(60L, unit);
        okHttpBuilder.writeTimeout(60L, unit);
        this.tokenDecoder = tokenDecoder;
        this.context = context;
    }

    /**
     * Builds a service on the v2 URL, then puts the shared builder back on the regular API URL so
     * that services created afterwards by createService are not bound to v2. A non-null argument
     * is returned unchanged, which lets getVehicleApi and getTeslaApi pass in their cached field. The
     * method is synchronized so that two v2 creations cannot interleave their URL switches.
     */
    public final synchronized <T> T createV2Service(T options, Class<T> clazz) {
        if (options == null) {
            // applyToken also sets locationService, accountService and notificationService to
            // null, so any v2 creation, including each call to getRfidCardApi or getSessionsApi,
            // makes those three be rebuilt on their next use.
            applyToken(deviceSettings.getBaseUrlV2());
            options = createService(clazz);
            applyToken(deviceSettings.getBaseUrl());
        }
        return options;
    }

    /**
     * Never caches: every call drops all eight static services, builds a fresh AccountApi on the
     * identity URL and restores the regular URL. As a result, after any login, registration, token
     * refresh or password request, vehicleApi, teslaApi and stripeService are rebuilt the next
     * time they are used.
     */
    public final AccountApi getAccountApi() {
        accountApi = null;
        locationService = null;
        accountService = null;
        notificationService = null;
        stripeService = null;
        vehicleApi = null;
        profileService = null;
        teslaApi = null;
        // The URL is switched before createService so the new AccountApi binds to the identity
        // address, and switched back afterwards so services built later by any getter use the
        // regular address.
        applyToken(deviceSettings.getIdentityUrl());
        accountApi = createService(AccountApi.class);
        applyToken(deviceSettings.getBaseUrl());
        return accountApi;
    }

    /**
     * Returns the stored auth token, not an identifier read from any response; most requests in
     * this class pass this value along with their other arguments.
     */
    public String getUserId() {
        return deviceSettings.getAuthToken();
    }

    /**
     * Built lazily on the base URL current at first use and then kept; applyToken does not clear
     * it, only getAccountApi does.
     */
    public final StripeService getStripeService() {
        if (stripeService == null) {
            stripeService = createService(StripeService.class);
        }
        return stripeService;
    }

    /**
     * Built lazily like getStripeService, but applyToken clears it, so it is rebuilt after every
     * URL switch, including every createV2Service call made by the other getters.
     */
    public final NotificationService getNotificationService() {
        if (notificationService == null) {
            notificationService = createService(NotificationService.class);
        }
        return notificationService;
    }

    /**
     * Cached after the first call. Because vehicleApi is null inside the branch, createV2Service
     * always builds a new service here.
     */
    public final VehicleApi getVehicleApi() {
        if (vehicleApi == null) {
            vehicleApi = createV2Service(vehicleApi, VehicleApi.class);
        }
        return vehicleApi;
    }

    /**
     * Not cached: every call switches the URL to v2, builds a new RfidCardApi and switches back,
     * which also clears the three services applyToken drops. getSessionsApi below behaves the same
     * way for SessionApi.
     */
    public final RfidCardApi getRfidCardApi() {
        return createV2Service(null, RfidCardApi.class);
    }

    public final SessionApi getSessionsApi() {
        return createV2Service(null, SessionApi.class);
    }

    /**
     * Cached after the first call, in the same way as getVehicleApi.
     */
    public final TeslaApi getTeslaApi() {
        if (teslaApi == null) {
            teslaApi = createV2Service(teslaApi, TeslaApi.class);
        }
        return teslaApi;
    }

    /**
     * Requests up to 100 vehicles with model and manufacturer expanded. On success each item is
     * converted, items failing conversion are printed and skipped, the local cache is replaced
     * with the converted list, and the caller gets that list at once without waiting for the
     * cache. A non-success status or transport failure reaches callback.onError instead.
     */
    @Override
    public void loadVehicleList(final ApiCallback<List<VehicleDetails>> callback) {
        getVehicleApi().listVehicles(getUserId(), 100,
                Arrays.asList("model", "manufacturer")).enqueue(new Callback<VehicleList>() {
                    @Override
                    public void onResponse(Call<VehicleList> call,
                                  Response<VehicleList> response) {
                        if (response.isSuccessful()) {
                            VehicleConverter converter = VehicleConverter.getInstance();
                            List<VehicleDetails> parsedVehicles = new ArrayList<>();
                            for (app.api.model.VehicleDetails vehicle : response.body().getItems()) {
                                try {
                                    parsedVehicles.add(converter.toVehicleDetails(vehicle));
                                } catch (IllegalServerResponseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Chaining this with andThen below makes the insert start only after
                            // the delete completes, so old and new rows are never mixed in the
                            // cache.
                            Completable clearTask = vehicleCache.deleteAll();
                            List<UserVehicleEntity> entities = new ArrayList<>();
                            for (VehicleDetails details : parsedVehicles) {
                                try {
                                    // A vehicle whose entity cannot be built still goes to the
                                    // caller; only the cache misses it. For example, with 3
                                    // converted vehicles of which one throws here, the caller gets
                                    // 3 and the cache stores 2.
                                    entities.add(UserVehicleEntity.Companion.fromVehicle(details));
                                } catch (NullPointerException e) {
                                    // vehicles that cannot be stored are left out of the cache
                                }
                            }
                            // If the delete or insert fails, the error is only printed; the caller
                            // is told of success on the next line regardless.
                            clearTask.andThen(vehicleCache.insertAll(entities))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }, Throwable::printStackTrace);
                            callback.onSuccess(parsedVehicles);
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleList> call, Throwable t) {
                        callback.onError(
                                errorHandler.fromThrowable(t));
                    }
                });
    }

    @Override
    public void deleteRfidCard(String orgId, String serialNumber,
                                   final ApiCallback<Void> callback) {
        // orgId goes in as the second argument of deleteRfidCard and serialNumber as the third.
        getRfidCardApi().deleteRfidCard(getUserId(), orgId,
                serialNumber).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Calls the identity login endpoint through a fresh AccountApi, passing clientId, clientScope,
     * clientSecret and grantScope in the slots shown, null in the second and fourth slots (which
     * loginWithPassword fills with username and password), the default AuthScope and a header
     * string from resources. A success without a body is treated as an error and worded by
     * authErrorHandler.
     */
    @Override
    public void requestAuthToken(String clientId, String clientScope,
                                 String clientSecret, String grantScope, final ApiCallback<B2BAuth> callback) {
        getAccountApi().login(clientId, null, clientScope, null,
                AuthScope.DEFAULT.getScope(), clientSecret,
                grantScope, context.getString(R.string.header_basic_auth_externalidentityclient)).enqueue(new Callback<B2BAuth>() {
            @Override
            public void onResponse(Call<B2BAuth> call,
                          Response<B2BAuth> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(authErrorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<B2BAuth> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Fetches models with a page size of 10000 and no year, manufacturer or search filter. On
     * success two things happen independently: a Single hands the response to ModelLoader on the
     * computation scheduler and its result to ModelListConsumer on the io scheduler, and the
     * caller receives the models converted by VehicleConverter. callback may be null; then only
     * the background work runs, since every callback use is guarded.
     */
    @Override
    public void fetchVehicleModels(final ApiCallback<List<VehicleModel2>> callback) {
        getVehicleApi().listVehicleModels(null, null, null, 10000, null,
                getUserId(), null).enqueue(new Callback<VehicleModelList>() {
            @Override
            public void onResponse(Call<VehicleModelList> call,
                          Response<VehicleModelList> response) {
                if (response.isSuccessful()) {
                    Single.fromCallable(new ModelLoader(response)).subscribeOn(Schedulers.computation())
                            .observeOn(Schedulers.io()).subscribe(new ModelListConsumer(MisaRelRemoteRepository.this));
                    if (callback != null) {
                        callback.onSuccess(VehicleConverter.getInstance().toModels(response.body()));
                    }
                } else {
                    if (callback != null) {
                        callback.onError(errorHandler.fromResponse(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleModelList> call, Throwable t) {
                if (callback != null) {
                    callback.onError(errorHandler.fromThrowable(t));
                }
            }
        });
    }

    /**
     * Lists stations with every filter value taken from logForm, on a newly built v2 StationApi.
     * On a success with a body, only stations passing the coordinate checks below are delivered,
     * in server order, and a null item list gives an empty list. A success with a null body is
     * reported as an error.
     */
    @Override
    public void fetchStationDetails(StationsFilter logForm,
                                    final ApiCallback<List<StationDetails>> callback) {
        createV2Service(null, StationApi.class).listStations(getUserId(), logForm.getAfter(),
                logForm.getCount(),
                logForm.getInclude(), logForm.getOrganization(), logForm.getLocations(), logForm.getId(),
                logForm.getName(), logForm.getOrderBy(), logForm.getLatitude(), logForm.getLongitude(),
                logForm.getUnitState(), logForm.getUnitType(), logForm.getPayments(), logForm.getPublicAccess(), logForm.getRadius()).enqueue(new Callback<StationsList>() {
            @Override
            public void onResponse(Call<StationsList> call,
                          Response<StationsList> response) {
                if (response.isSuccessful() && response.body() != null) {
                    StationsList stationsList = response.body();
                    List<StationDetails> stations = new ArrayList<>();
                    Iterable<StationDetails> iterable = stationsList.getItems();
                    if (iterable != null) {
                        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        // keeps only stations whose coordinates are present and not zero
                        for (StationDetails details : iterable) {
                            LocationInfo location = details.getLocation();
                            Double secondCoordinate = null;
                            CoordinatesAttribute coordinates;
                            Double firstCoordinate;
                            if (location != null && (coordinates = location.getCoordinates()) != null) {
                                firstCoordinate = coordinates.getLongitude();
                            } else {
                                firstCoordinate = null;
                            }
                            if (firstCoordinate != null) {
                                LocationInfo checkedLocation = details.getLocation();
                                CoordinatesAttribute checkedCoordinates;
                                Double checkedSecond;
                                if (checkedLocation != null && (checkedCoordinates = checkedLocation.getCoordinates()) != null) {
                                    checkedSecond = checkedCoordinates.getLatitude();
                                } else {
                                    checkedSecond = null;
                                }
                                if (checkedSecond != null) {
                                    LocationInfo firstLocation = details.getLocation();
                                    CoordinatesAttribute firstCoordinates;
                                    Double firstValue;
                                    if (firstLocation != null && (firstCoordinates = firstLocation.getCoordinates()) != null) {
                                        firstValue = firstCoordinates.getLongitude();
                                    } else {
                                        firstValue = null;
                                    }
                                    // Reached only when both coordinates are non-null, so this
                                    // compares a real longitude with 0.0. Example: longitude 0.0
                                    // with latitude 51.5 is dropped here; longitude 2.3 with
                                    // latitude 0.0 is dropped at the next check; 2.3 with 48.8 is
                                    // kept.
                                    if (!Intrinsics.areEqual(firstValue, 0.0)) {
                                        LocationInfo secondLocation = details.getLocation();
                                        if (secondLocation != null) {
                                            CoordinatesAttribute secondCoordinates = secondLocation.getCoordinates();
                                            if (secondCoordinates != null) {
                                                secondCoordinate = secondCoordinates.getLatitude();
                                            }
                                        }
                                        if (!Intrinsics.areEqual(secondCoordinate, 0.0)) {
                                            stations.add(details);
                                        }
                                    }
                                }
                            }
                            mapped.add(Unit.INSTANCE);
                        }
                    }
                    callback.onSuccess(stations);
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<StationsList> call, Throwable t) {

                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Loads the device tree for the given range, reusing the cached locationService or building it
     * on the current base URL. A null range.min or range.max is sent as 0. Each returned node is
     * built into a device tree, and nodes that throw IllegalServerResponseException are skipped
     * without any trace. Errors reach the listener through onWarning, never through an error
     * method.
     */
    @Override
    public void fetchLocationTree(final ResultListener callback,
                                     Range range) {
        if (locationService == null) {
            locationService = createService(LocationService.class);
        }
        locationService.getLocationTree(getUserId(), null,
                false, range.min == null ? 0 : range.min, range.max == null ? 0 : range.max).enqueue(new Callback<List<NodeDetails>>() {
            @Override
            public void onResponse(Call<List<NodeDetails>> call,
                          Response<List<NodeDetails>> response) {
                // Only an exact 200 counts, so a 204 or any other 2xx goes to onWarning. A 200
                // with a null body yields an empty DeviceList.
                if (response.raw().code() == 200) {
                    if (DeviceTreeBuilder.instance == null) {
                        DeviceTreeBuilder.instance = new DeviceTreeBuilder();
                    }
                    DeviceTreeBuilder builder = DeviceTreeBuilder.instance;
                    List<NodeDetails> nodes = response.body();
                    DeviceList devices = new DeviceList();
                    if (nodes != null) {
                        for (NodeDetails node : nodes) {
                            try {
                                devices.add(builder.buildDeviceTree(node));
                            } catch (IllegalServerResponseException e) {
                            }
                        }
                    }
                    callback.onResult(devices);
                } else {
                    callback.onWarning(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<List<NodeDetails>> call, Throwable t) {

                callback.onWarning(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Fetches one session with its station, payment tariff, unit and organization expanded, on a
     * new SessionApi. A success with a null body is reported through errorHandler.fromResponse
     * just like a failed status.
     */
    @Override
    public void fetchSessionDetails(String sessionId, final ApiCallback<SessionDetails> callback) {
        getSessionsApi().getSession(getUserId(), sessionId,
                Arrays.asList("station", "payment.tariff", "unit", "organization")).enqueue(new Callback<SessionDetails>() {
            @Override
            public void onResponse(Call<SessionDetails> call,
                          Response<SessionDetails> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<SessionDetails> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Reads the stored cards and the default card; only an exact 200 counts as success. On a 200,
     * a null body gives an empty PaymentInfo; otherwise each card that converts is kept and the
     * rest are printed and skipped. If the default card fails to convert, onSuccess receives null
     * instead of onError being called.
     */
    @Override
    public void fetchPaymentInfo(final ApiCallback<PaymentInfo> callback) {
        getStripeService().getCards(getUserId()).enqueue(
                new Callback<StripeCustomerModel>() {
                    @Override
                    public void onResponse(Call<StripeCustomerModel> call,
                                  Response<StripeCustomerModel> response) {
                        if (response.raw().code() == 200) {
                            if (AccountFactory.instance == null) {
                                AccountFactory.instance = new AccountFactory();
                            }
                            AccountFactory factory = AccountFactory.instance;
                            StripeCustomerModel customer = response.body();
                            ArrayList<Card> cards = new ArrayList<>();
                            PaymentInfo paymentInfo;
                            if (customer == null) {
                                paymentInfo = new PaymentInfo();
                            } else {
                                for (StripeCardModel model : customer.getCards()) {
                                    try {
                                        cards.add(factory.toCard(model));
                                    } catch (IllegalServerResponseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    paymentInfo = new PaymentInfo(factory.toCard(customer.getDefaultCard()), cards);
                                } catch (IllegalServerResponseException e) {
                                    e.printStackTrace();
                                    paymentInfo = null;
                                }
                            }
                            callback.onSuccess(paymentInfo);
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<StripeCustomerModel> call,
                                  Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Two requests in sequence. First the account is read through the cached or newly built
     * accountService, and only an exact 200 continues. Its identity ID is then used to fetch the
     * user from a new v2 UserApi with no expansions, and SessionCallback receives the repository,
     * the first response and the caller's callback, so the final result is produced there.
     * Failures of the first request go to callback.onError.
     */
    @Override
    public void fetchAccount(final ApiCallback<app.account.Account> callback) {
        if (accountService == null) {
            accountService = createService(AccountService.class);
        }
        accountService.getAccount(getUserId()).enqueue(new Callback<AccountDetails>() {
            @Override
            public void onResponse(Call<AccountDetails> call, Response<AccountDetails> response) {
                if (response.raw().code() == 200) {
                    String userId = response.body().getIdentityId();
                    ArrayList<String> expand = new ArrayList<>();
                    createV2Service(null, UserApi.class).getUser(getUserId(), userId, expand)
                            .enqueue(new SessionCallback(MisaRelRemoteRepository.this, response, callback));
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AccountDetails> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));

            }
        });
    }

    /**
     * Converts an account response into the app's Account, adding email, and delivers it. The
     * response body must be an AccountDetails because of the cast. A conversion failure is
     * reported with the localized illegal-response text rather than the exception message.
     * AccountFactory is created on first use and shared through its static instance.
     */
    public static void decodeAndDeliver(MisaRelRemoteRepository repository, Response response, String email,
                                        ApiCallback callback) {
        try {
            if (AccountFactory.instance == null) {
                AccountFactory.instance = new AccountFactory();
            }
            callback.onSuccess(AccountFactory.instance.toAccount((AccountDetails) response.body(), email));
        } catch (IllegalServerResponseException e) {
            callback.onError(repository.context.getString(R.string.illegal_response_error_text));
        }
    }

    /**
     * Shared fallback for conversion failures in fetchChargerDetails, fetchSessionReceipt,
     * fetchLocations and fetchNearbyLocations: the caller gets a fixed localized message and the
     * exception itself is dropped.
     */
    public static void deliverIllegalResponse(MisaRelRemoteRepository repository, ApiCallback callback) {
        callback.onError(repository.context.getString(R.string.illegal_response_error_text));
    }

    /**
     * Fetches the publishable key through the cached stripeService, sending no auth value. Only an
     * exact 200 succeeds, and such a response must carry a body because the key is read from it
     * directly.
     */
    @Override
    public void fetchStripeKey(final ApiCallback<String> callback) {
        getStripeService().getStripeApiKey().enqueue(
                new Callback<StripePublicKeyResponse>() {
                    @Override
                    public void onResponse(Call<StripePublicKeyResponse> call,
                                  Response<StripePublicKeyResponse> response) {
                        if (response.raw().code() == 200) {
                            callback.onSuccess(response.body().getPublishableKey());
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<StripePublicKeyResponse> call,
                                  Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Requests the app profile for this device, identified by its Android ID and an optional
     * device name. A new ProfileService is built on a URL picked by the branch below and stored in
     * the static profileService, then the regular URL is restored. Unlike the other switches this
     * one sets retrofitBuilder.baseUrl directly, but still clears the same three services before
     * building.
     */
    @Override
    public void fetchAppConfig(String prefix,
                                   final ApiCallback<AppConfig> callback) {
        String prefixString = ExtensionsKt.getAndroidId(context);
        // Example: prefix "Lobby" becomes "jpent-lobby", and a null prefix sends no name.
        // Locale.ROOT keeps the lowercasing identical whatever locale the device uses.
        String deviceName = prefix != null ? "jpent-" + prefix.toLowerCase(Locale.ROOT) :
                null;
        String urlEndpoint;
        // Only the literal "prod" is compared here; its branch reads the directory URL setting,
        // whose default is PROD's.
        if (Intrinsics.areEqual("prod", "alpha")) {
            urlEndpoint = Environment2.DEV.getApiUrl();
        } else if (Intrinsics.areEqual("prod", "beta")) {
            urlEndpoint = Environment2.BETA.getApiUrl();
        } else if (Intrinsics.areEqual("prod", "prod")) {
            urlEndpoint = deviceSettings.getDirectoryUrl();
        } else {
            urlEndpoint = Environment2.PROD.getApiUrl();
        }
        // A new profileService is built on every call and never reused; the applyToken call after
        // it both restores the regular URL and clears the three services again, so nothing else
        // stays bound to this URL.
        retrofitBuilder.baseUrl(urlEndpoint);
        locationService = null;
        accountService = null;
        notificationService = null;
        profileService = createService(ProfileService.class);
        applyToken(deviceSettings.getBaseUrl());
        profileService.getProfile(prefixString, deviceName).enqueue(new Callback<AppConfig>() {
            @Override
            public void onResponse(Call<AppConfig> call,
                          Response<AppConfig> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AppConfig> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Sends the unit ID, the plug label and the two energy constraints of chargingUnit for an
     * existing session on a new SessionApi; chargingUnit must be non-null.
     */
    @Override
    public void updateSession(VehicleUnitRef chargingUnit, String sessionId,
                               final ApiCallback<Void> callback) {
        SessionApi sessionApi = getSessionsApi();
        String userToken = getUserId();
        UpdateSessionCommand command = new UpdateSessionCommand();
        SessionConstraints constraints = new SessionConstraints();
        // Both energies go into the constraints as BigDecimal. The callback gets null on success,
        // not the response body.
        BigDecimal energyLimit = BigDecimal.valueOf(chargingUnit.getEndIndex());
        constraints.setEnergyToAdd(energyLimit);
        BigDecimal energyAtPlugin = BigDecimal.valueOf(chargingUnit.getStartIndex());
        constraints.setEnergyAtPlugin(energyAtPlugin);
        command.setUnitId(chargingUnit.getUnitId());
        command.setConstraints(constraints);
        command.setPlugId(chargingUnit.getLabel());
        sessionApi.updateSession(userToken, command,
                sessionId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Builds a StartSessionCommand for the given station and unit and starts it on a new
     * SessionApi. The caller receives the created entity on a success with a body; anything else
     * is wrapped in an HttpException together with the raw response and passed to onHttpError,
     * while transport failures still use onError.
     */
    @Override
    public void startSession(PricingType sessionMode, ChargerSummary chargerSummary,
                                  String unitId,
                                  final ApiCallback<IdentifiedEntity> callback) {
        SessionApi sessionCreationApi = getSessionsApi();
        String userToken = getUserId();
        // When isConstraintsEnabled is true, both branches add an empty constraints object with a
        // null time limit and set the charger's maxCurrent.
        boolean deviceDoesNotSupportSession = deviceSettings.isConstraintsEnabled();
        int ordinal = sessionMode.ordinal();
        StartSessionCommand requestBody;

        // PricingType ordinals 0 and 1 produce the same request body; any other ordinal throws
        // NoWhenBranchMatchedException here, before any request is sent, so a new PricingType
        // constant needs a branch. The two branches differ only in the order of their last two
        // setters.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            requestBody = new StartSessionCommand();
            requestBody.setStationId(chargerSummary.id);
            requestBody.setUnitId(unitId);
            ChargingUnit unit = chargerSummary.getOutletById(unitId);
            PaymentMethod paymentMethod;
            String paymentMethodId;
            // The first payment method of the outlet is sent. If getOutletById finds no outlet or
            // its list is empty, the payment method ID is null. Example: methods [A, B] send A's
            // value.
            if (unit != null && (paymentMethod = unit.paymentMethods.isEmpty() ? null : unit.paymentMethods.get(0)) != null) {
                paymentMethodId = paymentMethod.getValue();
            } else {
                paymentMethodId = null;
            }
            requestBody.setPaymentMethodId(paymentMethodId);
            if (deviceDoesNotSupportSession) {
                SessionConstraints constraints = new SessionConstraints();
                constraints.setTimeLimit(null);
                requestBody.setMaxCurrent(chargerSummary.maxCurrent);
                requestBody.setConstraints(constraints);
            }
        } else {
            requestBody = new StartSessionCommand();
            requestBody.setStationId(chargerSummary.id);
            requestBody.setUnitId(unitId);
            ChargingUnit unit = chargerSummary.getOutletById(unitId);
            PaymentMethod paymentMethod;
            String paymentMethodId;
            if (unit != null && (paymentMethod = unit.paymentMethods.isEmpty() ? null : unit.paymentMethods.get(0)) != null) {
                paymentMethodId = paymentMethod.getValue();
            } else {
                paymentMethodId = null;
            }
            requestBody.setPaymentMethodId(paymentMethodId);
            if (deviceDoesNotSupportSession) {
                SessionConstraints constraints = new SessionConstraints();
                constraints.setTimeLimit(null);
                requestBody.setConstraints(constraints);
                requestBody.setMaxCurrent(chargerSummary.maxCurrent);
            }
        }
        sessionCreationApi.startSession(userToken, requestBody).enqueue(
                new Callback<IdentifiedEntity>() {
                    @Override
                    public void onResponse(Call<IdentifiedEntity> call,
                                  Response<IdentifiedEntity> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onHttpError(new HttpException(response,
                                    errorHandler.fromResponse(response)));
                        }
                    }

                    @Override
                    public void onFailure(Call<IdentifiedEntity> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Sends the whole settings model built from notifications through the cached or rebuilt
     * notification service; the caller gets null on success.
     */
    @Override
    public void saveNotificationSettings(List<NotificationType> notifications,
                                final ApiCallback<Void> callback) {
        NotificationSettingModel model = buildParameters(notifications);
        getNotificationService().updateNotificationSettings(model, getUserId()).enqueue(
                new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(null);
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Creates one settings item per delivery type of each notification type, all under an enabled
     * model. A delivery type's ID is set only when it is enabled, so a disabled one is still sent,
     * just without a delivery ID. Example: one type with D1 enabled and D2 disabled gives two
     * items with the same type ID, only the first carrying a delivery type ID. An empty list adds
     * no items.
     */
    private NotificationSettingModel buildParameters(List<NotificationType> notifications) {
        NotificationMetaParser.getInstance();
        NotificationSettingModel base = new NotificationSettingModel();
        base.setEnabled(Boolean.TRUE);
        for (NotificationType notificationType: notifications) {
            for (DeliveryType method :notificationType.deliveryTypes.values()) {
                NotificationTypeModel notification = new NotificationTypeModel();
                notification.setNotificationTypeId(notificationType.id);
                boolean canEdit = method.enabled;
                if (canEdit) {
                    notification.setDeliveryTypeId(method.id);
                }
                base.addSettingsItem(notification);
            }
        }
        return base;
    }

    /**
     * Loads a station with unit tariffs, plug sessions with their users, payment methods and
     * constraints expanded, on a new v2 StationApi, then converts it with StationConverter. A
     * conversion failure gives the generic illegal-response message.
     */
    @Override
    public void fetchChargerDetails(String stationId, final ApiCallback<ChargerSummary> callback) {
        List<String> expandList = new ArrayList<>();
        expandList.add("units.payments.actualtariff");
        expandList.add("units.plugs.session.user");
        expandList.add("units.payments.methods");
        expandList.add("constraints");
        createV2Service(null, StationApi.class).getStation(this.getUserId(),
                stationId,
                expandList).enqueue(new Callback<StationDetails>() {
            @Override
            public void onResponse(Call<StationDetails> call, Response<StationDetails> response) {
                if (response.isSuccessful()) {
                    try {
                        callback.onSuccess(StationConverter.toStation(response.body()));
                    } catch (IllegalServerResponseException e) {
                        deliverIllegalResponse(MisaRelRemoteRepository.this, callback);
                    }
                } else {
                    // A 404 goes to onErrorMessage rather than onError, so a missing station
                    // reaches a different callback method from every other failure.
                    if (response.raw().code() == 404) {
                        callback.onErrorMessage(errorHandler.fromResponse(response));
                    } else {
                        callback.onError(errorHandler.fromResponse(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<StationDetails> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Unlike fetchVehicleModels, callback must be non-null here and no background model loading is
     * started; only the converted list is returned.
     */
    @Override
    public void searchVehicleModels(final int year, final String search, final String manufacturer,
                                    final ApiCallback<List<VehicleModel2>> callback) {
        // Sends the year, a one-element list holding manufacturer and then search, with a page size
        // of 1000.
        getVehicleApi().listVehicleModels(year, Collections.singletonList(manufacturer),
                search, 1000, null, getUserId(), null).enqueue(new Callback<VehicleModelList>() {
            @Override
            public void onResponse(Call<VehicleModelList> call,
                          Response<VehicleModelList> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(VehicleConverter.getInstance().toModels(response.body()));
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<VehicleModelList> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Lists cards for orgId and userId, starting at continuation with count items, and turns each
     * card into a Session. Each card's isDisabled must be non-null, because it is unboxed and
     * negated: a disabled card gives false, an enabled one true.
     */
    @Override
    public void fetchRfidCards(String orgId, String userId, String id, String continuation,
                               Integer count, final ApiCallback<List<Session>> callback) {
        getRfidCardApi().listRfidCards(getUserId(),
                orgId, userId, null, continuation, count).enqueue(new Callback<RFIDCardsList>() {
            @Override
            public void onResponse(Call<RFIDCardsList> call, Response<RFIDCardsList> response) {
                if (response.isSuccessful()) {
                    List<Session> charges = new ArrayList<>();
                    for (RFIDCardDetails cardDetails : response.body().items) {
                        // Each card becomes a Session built from the literal "Title", the card
                        // number, a null third value, the activation date and its active flag.
                        charges.add(new Session("Title", cardDetails.getSerialNumber(), null, cardDetails.getActivationDate(),
                                !cardDetails.getIsDisabled().booleanValue()));
                    }
                    callback.onSuccess(charges);
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<RFIDCardsList> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Creates all cards in list under orgId with one request on a new RfidCardApi; the caller
     * receives the response body on success.
     */
    @Override
    public void createRfidCards(List<CreateRFIDCard> list, String orgId,
                                final ApiCallback<Void> callback) {
        getRfidCardApi().createRfidCards(getUserId(), list,
                orgId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // A 422 is read in detail by retrieveDisplayText so the first validation
                    // message reaches the caller; every other status uses the generic handler.
                    if (response.raw().code() == 422) {
                        String displayText = MisaRelRemoteRepository.this.retrieveDisplayText(response);
                        callback.onError(displayText);
                    } else {
                        callback.onError(errorHandler.fromResponse(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Chooses the text for a rejected request, falling back in this order. First comes the message
     * of the first ValidationError in the body. If the list is null or empty, or the body does not
     * parse, errorHandler.fromErrorBody is used. If the body is absent or cannot be read,
     * response.raw().message() is used. The body string is read once and reused by every fallback.
     */
    private String retrieveDisplayText(Response<?> response) {
        String errorDisplayText;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                String body = errorBody.string();
                try {
                    // Gson needs the full generic type to build ValidationError elements; with a
                    // raw List it would produce maps, the cast on the next statement would throw,
                    // and the catch below would take over.
                    Type gsonType = new ValidationErrorListType(this).getType();
                    List errors = (List) new Gson().fromJson(body, gsonType);
                    errorDisplayText =
                            errors != null && errors.size() > 0 ?
                                    ((ValidationError) errors.get(0)).getError().getMessage() :
                                    errorHandler.fromErrorBody(body, response.raw().message());
                } catch (Exception ex) {
                    errorDisplayText = errorHandler.fromErrorBody(body, response.raw().message());
                }
            } catch (Exception e) {
                errorDisplayText = response.raw().message();
            }
        } else {
            errorDisplayText = response.raw().message();
        }
        return errorDisplayText;
    }

    /**
     * Lists up to 1000 ACTIVE sessions of the configured organization with station, user and
     * location expanded, mapping each through StatusMapper into a StationItem. Sessions that fail
     * to map are dropped silently.
     */
    @Override
    public void fetchActiveSessions(final ApiCallback<List<StationItem>> callback) {
        getSessionsApi().listSessions(null, 1000,
                null, null, null, null,
                Collections.singletonList(deviceSettings.getOrganizationId()), null,
                null, Arrays.asList("station", "user", "Station", "location"), null,
                Collections.singletonList(SessionState.ACTIVE), null, null, null,
                getUserId()).enqueue(
                new Callback<SessionsList>() {
                    @Override
                    public void onResponse(Call<SessionsList> call,
                                  Response<SessionsList> response) {
                        // Three outcomes: an exact 200 succeeds, with a null body giving null
                        // rather than an empty list; a 401 goes to onFailureMessage; any other
                        // status goes to onError.
                        if (response.raw().code() == 200) {
                            if (StatusMapper.instance == null) {
                                StatusMapper.instance = new StatusMapper();
                            }
                            StatusMapper mapper = StatusMapper.instance;
                            SessionsList sessions = response.body();
                            List<StationItem> activeSessions;
                            if (sessions == null) {
                                activeSessions = null;
                            } else {
                                activeSessions = new ArrayList<>();
                                for (SessionDetails details : sessions.getSessions()) {
                                    try {
                                        activeSessions.add(mapper.toSession(details));
                                    } catch (IllegalServerResponseException e) {
                                    }
                                }
                            }
                            callback.onSuccess(activeSessions);
                        } else if (response.raw().code() == 401) {
                            callback.onFailureMessage(errorHandler.fromResponse(response));
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<SessionsList> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));

                    }
                });
    }

    /**
     * Returns the stored tokens as received, through the cached TeslaApi; a success without a body
     * is reported as an error.
     */
    @Override
    public void fetchTeslaTokens(final ApiCallback<List<TeslaTokenModel>> callback) {
        getTeslaApi().listTeslaTokens(getUserId()).enqueue(
                new Callback<List<TeslaTokenModel>>() {
                    @Override
                    public void onResponse(Call<List<TeslaTokenModel>> call,
                                  Response<List<TeslaTokenModel>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TeslaTokenModel>> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Only the location, account and notification services are dropped here. stripeService, vehicleApi,
     * teslaApi, profileService and accountApi keep the URL they were built with until
     * getAccountApi clears them.
     */
    public void applyToken(String token) {
        // Only the builder changes; services already created keep the URL they were built with,
        // which is why the cached ones are set to null here so that their getters rebuild them on
        // the new URL.
        retrofitBuilder.baseUrl(token);
        locationService = null;
        accountService = null;
        notificationService = null;
    }

    /**
     * Deletes on the server first, then tells the caller and removes the vehicle from vehicleCache
     * on the io scheduler. On a non-success status the method returns early and the cache keeps
     * the vehicle.
     */
    @Override
    public void deleteVehicle(final String vehicleId, final ApiCallback<Void> callback) {
        getVehicleApi().deleteVehicle(vehicleId, getUserId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    callback.onError(errorHandler.fromResponse(response));
                    return;
                }
                callback.onSuccess(null);
                vehicleCache.deleteById(vehicleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> { }, Throwable::printStackTrace);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Registers through a fresh AccountApi, which also clears every cached service; HTTP errors
     * are worded by authErrorHandler and transport failures by errorHandler.
     */
    @Override
    public void register(String name, String email, String password,
                         final ApiCallback<Void> callback) {
        getAccountApi().register(new RegisterRequest(name, email, password)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(authErrorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Deletes one token through the cached TeslaApi; the caller receives the response body on
     * success.
     */
    @Override
    public void deleteTeslaToken(String tokenId, final ApiCallback<Void> callback) {
        getTeslaApi().deleteTeslaToken(getUserId(), tokenId).enqueue(
                new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Lists vehicles through the cached TeslaApi, passing true as the second argument; a success
     * without a body is reported as an error.
     */
    @Override
    public void fetchTeslaVehicles(final ApiCallback<TeslaVehicleList> callback) {
        getTeslaApi().listTeslaVehicles(getUserId(), true).enqueue(
                new Callback<TeslaVehicleList>() {
                    @Override
                    public void onResponse(Call<TeslaVehicleList> call,
                                  Response<TeslaVehicleList> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<TeslaVehicleList> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    @Override
    public void resetPassword(final ApiCallback<Void> callback) {
        if (accountService == null) {
            accountService = createService(AccountService.class);
        }
        accountService.resetPassword(getUserId()).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Any value from 200 through 299 counts as success here. Most methods in
                        // this class use response.isSuccessful() or an exact 200 instead.
                        if ((response.raw().code() >= 200) && (response.raw().code() < 300)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Sends refreshToken, teslaVehicleId and vehicleId, the last wrapped in a UserVehicle body,
     * through the cached TeslaApi; the caller receives the response body on success.
     */
    @Override
    public void updateTeslaVehicle(String refreshToken, String teslaVehicleId,
                               String vehicleId, final ApiCallback<Void> callback) {
        getTeslaApi().updateTeslaVehicle(getUserId(), refreshToken,
                teslaVehicleId, new UserVehicle(vehicleId)).enqueue(
                new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Loads a session receipt on a new SessionApi and maps it with ReceiptMapper. A success
     * without a body is an error, and a mapping failure gives the illegal-response message.
     */
    @Override
    public void fetchSessionReceipt(String sessionId, final ApiCallback<Receipt> callback) {
        getSessionsApi().getSessionReceipt(getUserId(),
                sessionId).enqueue(new Callback<ReceiptDetails>() {
            @Override
            public void onResponse(Call<ReceiptDetails> call, Response<ReceiptDetails> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        callback.onSuccess(
                                ReceiptMapper.toReceipt(response.body()));
                    } catch (IllegalServerResponseException e) {
                        deliverIllegalResponse(MisaRelRemoteRepository.this, callback);
                    }
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ReceiptDetails> call, Throwable t) {
                // Transport failures here pass the throwable's localized message directly instead
                // of errorHandler.fromThrowable, so the text can be null when the throwable
                // carries no message.
                callback.onError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Exchanges refreshToken for a new B2BAuth using grantType and the same header resource as
     * loginWithPassword, through a fresh AccountApi. As in requestAuthToken, an empty success body
     * is an error worded by authErrorHandler.
     */
    @Override
    public void refreshB2BToken(String grantType, String refreshToken,
                             final ApiCallback<B2BAuth> callback) {
        getAccountApi().refreshToken(grantType, refreshToken,
                context.getString(R.string.header_basic_auth_mobileappclient)).enqueue(
                new Callback<B2BAuth>() {
                    @Override
                    public void onResponse(Call<B2BAuth> call,
                                  Response<B2BAuth> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(authErrorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<B2BAuth> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Searches locations under locationId with a page size of 1000, expanding station reports and
     * passing "units.state" as the last argument, then parses them with
     * LocationMapperKt.parseLocations. Each call builds its own v2 LocationApi.
     */
    @Override
    public void fetchLocations(String locationId,
                               final ApiCallback<ArrayList<LocationRecord>> callback) {
        List<String> details = new ArrayList<>();
        details.add("stations.report");
        createV2Service(null, LocationApi.class).searchLocations(this.getUserId(), 1000, locationId,
                3, details, "units.state").enqueue(new Callback<LocationsList>() {
            @Override
            public void onResponse(Call<LocationsList> call, Response<LocationsList> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        callback.onSuccess(
                                LocationMapperKt.parseLocations(response.body()));
                    } catch (IllegalServerResponseException e) {
                        deliverIllegalResponse(MisaRelRemoteRepository.this, callback);
                    }
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<LocationsList> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    @Override
    public void deleteCard(String cardId, final ApiCallback<Void> callback) {
        // The cardId argument is passed to deleteCard along with the user ID. The callback gets
        // null on success.
        getStripeService().deleteCard(cardId, getUserId()).enqueue(
                new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(null);
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Fetches one unit with plugs, state, payment tariffs, payment methods and station expanded.
     * Only an exact 200 succeeds, and its body is passed on even if null. Transport failures are
     * printed before being reported.
     */
    @Override
    public void fetchUnitDetails(String unitId, final ApiCallback<UnitDetails> callback) {
        createV2Service(null, UnitApi.class).getUnit(unitId,
                null, Arrays.asList("plugs", "state",
                        "payments.tariffs", "payments.methods", "station"), getUserId()).enqueue(
                new Callback<UnitDetails>() {
                    @Override
                    public void onResponse(Call<UnitDetails> call, Response<UnitDetails> response) {
                        if (response.raw().code() == 200) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<UnitDetails> call, Throwable t) {
                        t.printStackTrace();
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Reads the current user with organizations expanded and returns only
     * getFirstOrganizationId(); any further organizations are discarded.
     */
    @Override
    public void fetchOrganizationId(final ApiCallback<String> callback) {
        List<String> expandable = new ArrayList<>();
        expandable.add("organizations");
        createV2Service(null, MeApi.class).getCurrentUser(getUserId(), expandable).enqueue(
                new Callback<Account>() {
                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onSuccess(response.body().getFirstOrganizationId());
                        } else {
                            callback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Copies the local vehicle into an UpdateVehicle, each setter taking the getter written beside
     * it; name and nickname both take displayName. connector.model must be non-null, since its
     * modelName is read without the check createVehicle makes. On success the server's copy is
     * converted, handed to the caller and then inserted into vehicleCache; a conversion failure
     * reports the exception message.
     */
    @Override
    public void updateVehicle(final VehicleDetails connector,
                                    final ApiCallback<VehicleDetails> zoneApiCallback) {
        UpdateVehicle updateVehicleModel = new UpdateVehicle();
        updateVehicleModel.setName(connector.displayName);
        updateVehicleModel.setNickname(connector.displayName);
        updateVehicleModel.setModelId(connector.model.modelName);
        updateVehicleModel.setYear(connector.getChargeRate());
        updateVehicleModel.setBatteryCapacity(connector.getRange());
        updateVehicleModel.setEfficiency(connector.getEfficiency());
        updateVehicleModel.setMaxChargeRate(connector.getPhases());
        updateVehicleModel.setVin(connector.imageUrl);
        updateVehicleModel.setLicensePlate(connector.licensePlate);
        updateVehicleModel.setConnectors(VehicleConverter.getInstance().toPlugTypes(connector.getPlugTypes()));
        getVehicleApi().updateVehicle(connector.vehicleId, updateVehicleModel,
                getUserId()).enqueue(new Callback<app.api.model.VehicleDetails>() {
            @Override
            public void onResponse(Call<app.api.model.VehicleDetails> call, Response<app.api.model.VehicleDetails> response) {
                if (response.isSuccessful()) {
                    try {
                        VehicleDetails parsedResponse =
                                VehicleConverter.getInstance().toVehicleDetails(response.body());
                        zoneApiCallback.onSuccess(parsedResponse);
                        vehicleCache.insert(UserVehicleEntity.Companion.fromVehicle(parsedResponse)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }, Throwable::printStackTrace);
                    } catch (IllegalServerResponseException e) {
                        zoneApiCallback.onError(e.getLocalizedMessage());
                    }
                } else {
                    zoneApiCallback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<app.api.model.VehicleDetails> call, Throwable t) {
                zoneApiCallback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Builds a CreateVehicle the same way updateVehicle builds its model, except that a null
     * model, manufacturer or provider just leaves that ID unset. The caller gets the raw server
     * body, not a converted VehicleDetails, and nothing is written to vehicleCache.
     */
    @Override
    public void createVehicle(VehicleDetails vehicle, final ApiCallback<Vehicle> callback) {
        CreateVehicle createVehicleModel = new CreateVehicle();
        createVehicleModel.setName(vehicle.displayName);
        createVehicleModel.setNickname(vehicle.displayName);
        VehicleModel2 model = vehicle.model;
        if (model != null) {
            createVehicleModel.setModelId(model.modelName);
        }
        if (vehicle.getManufacturer() != null) {
            createVehicleModel.setManufacturerId(vehicle.getManufacturer().code);
        }
        createVehicleModel.setOwnerId(vehicle.provider != null ? vehicle.provider.code : null);
        createVehicleModel.setYear(vehicle.getChargeRate());
        createVehicleModel.setBatteryCapacity(vehicle.getRange());
        createVehicleModel.setEfficiency(vehicle.getEfficiency());
        createVehicleModel.setMaxChargeRate(vehicle.getPhases());
        createVehicleModel.setVin(vehicle.imageUrl);
        createVehicleModel.setLicensePlate(vehicle.licensePlate);
        createVehicleModel.setConnectors(VehicleConverter.getInstance().toPlugTypes(vehicle.getPlugTypes()));
        getVehicleApi().createVehicle(createVehicleModel, getUserId()).enqueue(new Callback<app.api.model.VehicleDetails>() {
            @Override
            public void onResponse(Call<app.api.model.VehicleDetails> call, Response<app.api.model.VehicleDetails> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<app.api.model.VehicleDetails> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Uses the same query as fetchActiveSessions, but with ACTIVE and COMPLETED states and different
     * expansions. Here a missing body gives an empty list, and conversion failures are printed and
     * skipped.
     */
    @Override
    public void fetchChargeSessions(final ApiCallback<List<ChargeSession>> callback) {
        List<String> details = Arrays.asList("station", "payment.tariff", "unit", "organization");
        List<SessionState> stateFilter =
                Arrays.asList(SessionState.ACTIVE, SessionState.COMPLETED);
        getSessionsApi().listSessions(null, 1000,
                null, null, null, null, Collections.singletonList(deviceSettings.getOrganizationId()),
                null, null, details, null, stateFilter, null, null, null,
                getUserId()).enqueue(new Callback<SessionsList>() {
            @Override
            public void onResponse(Call<SessionsList> call, Response<SessionsList> response) {
                // Only an exact 200 succeeds. Sessions are converted by StationConverter rather
                // than StatusMapper, so this list and fetchActiveSessions produce different item
                // types from similar queries.
                if (response.raw().code() == 200) {
                    SessionsList sessions = response.body();
                    List<ChargeSession> chargeSessions = new ArrayList<>();
                    if (sessions != null) {
                        for (SessionDetails sessionDetails : sessions.getSessions()) {
                            try {
                                chargeSessions.add(StationConverter.toSessionDetails(sessionDetails));
                            } catch (IllegalServerResponseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    callback.onSuccess(chargeSessions);
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<SessionsList> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    @Override
    public void setDefaultCard(String cardId, final ApiCallback<Void> callback) {
        // The cardId argument is passed to setDefaultCard. The callback gets null on success.
        getStripeService().setDefaultCard(cardId,
                getUserId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Sends the email in an EmailRequest through a fresh AccountApi, which clears every cached
     * service; error wording matches register.
     */
    @Override
    public void forgotPassword(String email, final ApiCallback<Void> callback) {
        getAccountApi().forgotPassword(new EmailRequest(email)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(authErrorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    @Override
    public void addCard(String token, final ApiCallback<Void> callback) {
        StripeService stripeService = getStripeService();
        CreateCardModel cardModel = new CreateCardModel();
        // The token argument becomes the token of the new card.
        cardModel.setToken(token);
        stripeService
                .addCard(cardModel, getUserId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    @Override
    public void stopSession(String sessionId, final ApiCallback<String> callback) {
        // Stops the session through stopSession and returns only the ID of the stopped
        // entity.
        getSessionsApi().stopSession(getUserId(),
                sessionId).enqueue(new Callback<Created>() {
            @Override
            public void onResponse(Call<Created> call, Response<Created> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getId());
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Created> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Two chained requests on the notification service. getNotificationMeta is handled by
     * CapabilitiesCallback, which is given the anonymous holder below; when the holder gets a
     * HashMap of types, it requests the user's notification settings and gives itself and the map
     * to StationStatusCallback. The holder forwards any error it receives straight to callback.
     */
    @Override
    public void fetchNotifications(final ApiCallback<List<NotificationType>> callback) {
        ApiCallback typesCallback = new CallbackHolder(this, callback) {
            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(Object result) {
                // The result must be a HashMap or this cast throws. getNotificationService() is
                // called again here because a URL switch while the first request was in flight may
                // have cleared the cached instance.
                HashMap types = (HashMap) result;
                MisaRelRemoteRepository.this.getNotificationService()
                        .getNotificationSettings(MisaRelRemoteRepository.this.getUserId())
                        .enqueue(new StationStatusCallback(this, types));
            }
        };
        getNotificationService().getNotificationMeta(getUserId()).enqueue(new CapabilitiesCallback(this, typesCallback));
    }

    /**
     * Deprecated path. It reads the config through the cached TeslaApi, checks that the URL,
     * client ID and secret are all present, and then calls loginTesla with email as the code and
     * debugCode as the code verifier. A missing value gives the invalid-response message.
     */
    @Override
    @Deprecated
    public void refreshTeslaToken(final String email, final String debugCode,
                                  final ApiCallback<TeslaTokenModel> teslaTokenCallback) {
        getTeslaApi().getTeslaConfig(getUserId()).enqueue(
                new Callback<TeslaConfig>() {
                    @Override
                    public void onResponse(Call<TeslaConfig> call,
                                  Response<TeslaConfig> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String redirectUrl = makeRedirectUrl(response.body().getUrl());
                            final String clientId = response.body().getClientId();
                            String clientSecret = response.body().getClientSecret();
                            // makeRedirectUrl returns null for a null URL, so this one check also
                            // covers a missing URL.
                            if (redirectUrl != null && clientId != null && clientSecret != null) {
                                loginTesla(email, debugCode, teslaTokenCallback);
                            } else {
                                teslaTokenCallback.onError(context.getString(R.string.error_invalid_response_message));
                            }
                        } else {
                            teslaTokenCallback.onError(errorHandler.fromResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<TeslaConfig> call, Throwable t) {
                        teslaTokenCallback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Searches locations around the range values with a page size of 1000, expanding unit state
     * and station reports, and returns them in the order LocationMapperKt.getSortedLocations
     * gives. A null range.min or range.max is sent as 0, and 16000 is always passed as the last
     * argument.
     */
    @Override
    public void fetchNearbyLocations(final Range range,
                              final ApiCallback<List<LocationRecord>> callback) {
        List<String> creationList = new ArrayList<>();
        creationList.add("units.state");
        creationList.add("stations.report");
        createV2Service(null,
                LocationApi.class).searchNearbyLocations(this.getUserId(), 1000, 3, creationList,
                range.min == null ? 0 : range.min,
                range.max == null ? 0 : range.max, 16000).enqueue(new Callback<LocationsList>() {
            @Override
            public void onResponse(Call<LocationsList> call, Response<LocationsList> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        callback.onSuccess(LocationMapperKt.getSortedLocations(response.body()));
                    } catch (IllegalServerResponseException e) {
                        deliverIllegalResponse(MisaRelRemoteRepository.this, callback);
                    }
                } else {
                    callback.onError(errorHandler.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<LocationsList> call, Throwable t) {
                callback.onError(errorHandler.fromThrowable(t));
            }
        });
    }

    /**
     * Password grant through a fresh AccountApi with the default scope; the slots requestAuthToken
     * uses for client values are null here.
     */
    @Override
    public void loginWithPassword(String username, String password,
                                 final ApiCallback<B2BAuth> callback) {
        getAccountApi().login(GrantType.PASSWORD.getGrantType(),
                username, null, password, AuthScope.DEFAULT.getScope(),
                null, null, context.getString(R.string.header_basic_auth_mobileappclient)).enqueue(
                new Callback<B2BAuth>() {
                    @Override
                    public void onResponse(Call<B2BAuth> call,
                                  Response<B2BAuth> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onSuccess(response.body());
                        } else {
                            // A 400 is shown as the fixed sign-in error text from resources; every
                            // other failure goes through errorHandler, not authErrorHandler as in
                            // the other identity calls.
                            String displayText = response.raw().code() == 400 ?
                                    context.getString(R.string.error_sign_in) : errorHandler.fromResponse(response);
                            callback.onError(displayText);
                        }
                    }

                    @Override
                    public void onFailure(Call<B2BAuth> call, Throwable t) {
                        callback.onError(errorHandler.fromThrowable(t));
                    }
                });
    }

    /**
     * Exchanges an authorization code and its verifier for tokens at
     * deviceSettings.getTeslaAuthUrl(), then stores the result on the server. AuthCallback is
     * given tokenHandler, whose onSuccess expects a TokenResponse; it decodes the ID token's
     * payload, reads its email field and calls createTeslaToken with that email and the refresh
     * token, whose response TeslaTokenCallback handles. Failures in these steps end in
     * teslaTokenCallback.onError.
     */
    @Override
    public void loginTesla(final String code, final String codeVerifier,
                           final ApiCallback<TeslaTokenModel> teslaTokenCallback) {
        AuthConfig config = new AuthConfig();
        ResponseHandler tokenHandler = new ResponseHandler() {
            @Override
            public void onError(String errorMessage) {
                teslaTokenCallback.onError(errorMessage);
            }

            @Override
            public void onSuccess(Object result) {
                TokenResponse response = (TokenResponse) result;
                String refreshToken = response.getRefreshToken();
                // Without a refresh token nothing can be stored, so a response lacking one is
                // reported with the invalid-response message and no further request is made.
                if (refreshToken != null) {
                    String accountEmail;
                    try {
                        // The decoded payload is parsed as JSON and must contain an email field;
                        // bad JSON or a missing field throws JSONException, which is reported with
                        // its message, and no token is created.
                        accountEmail = new JSONObject(tokenDecoder.decodePayload(response.getIdToken())).getString("email");
                    } catch (JSONException e) {
                        teslaTokenCallback.onError(e.getLocalizedMessage());
                        return;
                    }

                    getTeslaApi().createTeslaToken(getUserId(), new LoginRequest(accountEmail, refreshToken))
                            .enqueue(new TeslaTokenCallback(MisaRelRemoteRepository.this, teslaTokenCallback));
                } else {
                    teslaTokenCallback.onError(context.getString(R.string.error_invalid_response_message));
                }
            }
        };
        try {
            // The token request uses its own builder with its own base and its own converter
            // factory. Nothing from the shared retrofitBuilder or okHttpBuilder is passed to it,
            // so the URL switching used elsewhere has no effect here.
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires a base URL ending in '/' and throws IllegalArgumentException
            // otherwise or for a malformed URL; the catch below turns that into an error callback
            // through tokenHandler instead of an uncaught exception.
            builder.baseUrl(deviceSettings.getTeslaAuthUrl());
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            builder.build().create(AuthService.class).getToken(new TokenRequest("authorization_code",
                    "ownerapi", code, codeVerifier)).enqueue(new AuthCallback(config, tokenHandler));
        } catch (IllegalArgumentException e) {
            tokenHandler.onError(e.getLocalizedMessage());
        }
    }

    /**
     * Ensures a trailing slash: "abc" becomes "abc/" and "abc/" is returned unchanged, while null
     * returns null. The string must not be empty, because charAt(-1) throws
     * StringIndexOutOfBoundsException.
     */
    private String makeRedirectUrl(String baseUrl) {
        if (baseUrl == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(baseUrl);
        char last = baseUrl.charAt(baseUrl.length() - 1);
        if (last != '/') {
            result.append('/');
        }
        return result.toString();
    }

    /**
     * A callback that keeps the repository and the caller's callback, for the step that follows it.
     */
    public abstract static class CallbackHolder extends ApiCallback {
        /**
         * Both are set once in the constructor and never reassigned, so a subclass always reaches
         * the repository and the caller's callback it was created with.
         */
        public final MisaRelRemoteRepository repository;
        public final ApiCallback callback;

        public CallbackHolder(MisaRelRemoteRepository repository, ApiCallback callback) {
            this.repository = repository;
            this.callback = callback;
        }
    }
}
