/*
 * The constructor stores the modules, and initialize() turns them into provider fields that every
 * injection reads, so nothing can be injected before the constructor returns.
 * inject(EnterpriseApplication) installs a dispatching injector over factories(). An injected
 * activity's exact class picks a factory, whose injector sets its base fields through
 * injectActivity or injectDrawer and gives it a new, empty fragment. That fragment is filled later
 * from the activity's map, and the injector it receives decides what its own children can find.
 * Maps are rebuilt on each call, so state is shared only through the provider fields and the
 * providers each activity graph captures.
 */
package app.injection;

import android.widget.TextView;

import app.analytics.di.AnalyticsModule;
import app.analytics.di.TrackerConfig;
import app.analytics.di.TrackerConfigFactory;
import app.analytics.di.TrackerFactory;
import app.applesignin.AppleSignInFragment;
import app.applesignin.AppleSignInPresenter;
import app.applesignin.SignInViewModelFactory;
import app.arch.click.DetailPresenterFactory;
import app.arch.click.SettingsFragment;
import app.arch.click.SettingsPresenter;
import app.arch.detail.DetailViewModelFactory;
import app.arch.detail.OptionsFragment;
import app.arch.detail.OptionsPresenter;
import app.arch.list.BaseHolder;
import app.arch.list.ListPresenterFactory;
import app.arch.list.SettingsMenuFragment;
import app.arch.list.SettingsMenuPresenter;
import app.buildings.list.BuildingListFragment;
import app.buildings.list.BuildingsPresenter;
import app.buildings.list.BuildingsPresenterFactory;
import app.cache.CacheProvider;
import app.cache.disk.CacheSettings;
import app.cache.disk.DateFormatter;
import app.cache.disk.DiskCacheProvider;
import app.cache.store.CacheStoreProvider;
import app.cache.store.WeixinApiHolder;
import app.charge.location.DeviceListPresenter;
import app.charge.location.InjectableDeviceListFragment;
import app.charge.location.LocationDetailsPresenterFactory;
import app.charge.wait.StartChargingFragment;
import app.charge.wait.StartChargingPresenterContract;
import app.charge.wait.StationPresenterFactory;
import app.charger.connector.VehicleModel2;
import app.charger.connector.VehicleDetails;
import app.chargers.home.MyChargersFragment;
import app.charging.detail.ChargingFragment;
import app.charging.detail.ChargingInfoPresenterProvider;
import app.charging.detail.ChargingPresenter;
import app.charging.history.ChargingHistoryFragment;
import app.charging.history.ChargingHistoryPresenter;
import app.charging.start.DeviceModelFactory;
import app.charging.start.DeviceModelInfoFactory;
import app.charging.start.StartChargingActivityProvider;
import app.client.feature.data.notifications.NotificationsRepository;
import app.core.BaseApplication2;
import app.core.enterprise.tesla.weblogin.TeslaWebLoginFragment;
import app.deeplink.DeepLinkFragment;
import app.deeplink.DeepLinkPresenter;
import app.deeplink.DeepLinkPresenterFactory;
import app.deeplink.DeepLinkUriFactory;
import app.details.di.ChargePresenterProvider;
import app.details.di.DeviceDetailsActivityProvider;
import app.details.di.DeviceDetailsFragment;
import app.details.di.DeviceDetailsPresenter;
import app.device.main.HomeView;
import app.device.main.UserInfoFragment;
import app.device.setup.DeviceDetailPresenter;
import app.device.setup.PresenterModuleFactory;
import app.device.setup.SessionProvider;
import app.device.setup.UserInfoHomeFragment;
import app.device.state.ChargingActivityProvider;
import app.device.state.DevicePollerHolder;
import app.device.state.LazySessionProvider;
import app.device.state.context.ChargingInfoProviderFactory;
import app.drasatra.add.AddChargerFragment;
import app.drasatra.add.AddChargerPresenter;
import app.drasatra.add.ProviderFactory;
import app.drasatra.add.contract.ActivityNameFactory;
import app.drasatra.add.contract.ChargeInfoFactory;
import app.drasatra.add.contract.DeviceSettingsPresenterFactory;
import app.drasatra.add.contract.JnSettingsFragment;
import app.drasatra.add.contract.JnSettingsPresenter;
import app.drasatra.add.contract.PowerMonitorFactory;
import app.drasatra.add.contract.ScheduleFactory;
import app.drasatra.add.contract.SettingsControllerFactory;
import app.drawer.BaseDrawerActivity;
import app.enterprise.common.EnterpriseConfig;
import app.enterprise.common.FileUploadItemViewProvider;
import app.enterprise.common.FileUploadViewListener;
import app.ev.parameters.EvParametersFragment;
import app.ev.parameters.EvParametersPresenter;
import app.ev.parameters.EvParametersProvider;
import app.ev.vehicle.ModelNavigator;
import app.ev.vehicle.ModelsExtraProvider;
import app.ev.vehicle.ModelsPresenterFactory;
import app.ev.vehicle.VehicleYearsFragment;
import app.ev.vehicle.VpicExtraProvider;
import app.feedback.FeedbackContract;
import app.feedback.FeedbackFragment;
import app.feedback.FeedbackPresenterFactory;
import app.feedback.UserDataIdentityProvider;
import app.feedback.ZendeskModuleProvider;
import app.feedback.ZendeskUploadProviderFactory;
import app.fileupload.di.ContextHolderProvider;
import app.fileupload.di.UploadModule;
import app.fileupload.provider.StateProviderFactory;
import app.fileupload.provider.ViewStateProvider;
import app.history.details.HistoryPresenterFactory;
import app.history.details.HistorySessionDetailsFragment;
import app.history.details.SessionModelProvider;
import app.history.session2.HistoryFragment;
import app.history.session2.HistoryFragmentFactory;
import app.history.session2.HistoryListViewProvider;
import app.history.session2.HistoryModule;
import app.history.session2.HistoryPresenter;
import app.history.session2.HistoryPresenterProvider;
import app.history.session2.SummaryPresenterFactory;
import app.home.click.AboutUsFragment;
import app.home.click.AboutUsPresenter;
import app.home.click.HomePresenterFactory;
import app.legal.SessionFactory;
import app.legal.location.LocationTermsDialog;
import app.legal.terms.DetailsFactory;
import app.legal.terms.TermsPresenterContract;
import app.location.prompt.LocationPermissionFragment;
import app.locations.list.LocationListFragment;
import app.locations.list.LocationListPresenter;
import app.locations.list.LocationsMenuFragment;
import app.locations.list.ModelPresenterProvider;
import app.locations.presenter.DetailsFragment;
import app.locations.presenter.DevicesListProvider;
import app.locations.presenter.TitleViewProvider;
import app.map.stations.IntentMarkerProvider;
import app.map.stations.StationsMapFragment;
import app.map.stations.StationsMapPresenter;
import app.map.stations.StationsMapPresenterFactory;
import app.misarel.enterprise.data.network.RequestInterceptor;
import app.misarel.remote.ApiService;
import app.misarel.remote.ServiceFactory;
import app.misarel.remote.ServiceModule;
import app.network.NetworkFactory;
import app.notifications.NotificationsFragment;
import app.notifications.NotificationsPresenter;
import app.notifications.NotificationsPresenterProvider;
import app.notifications.deliveries.DeliveriesFragment;
import app.notifications.deliveries.DeliveriesPresenter;
import app.notifications.deliveries.DeliveriesPresenterFactory;
import app.notifications.deliveries.DeliveryItemProvider;
import app.notifications.deliveries.DeliveryListProvider;
import app.obriza.news.details.ArticleFactory;
import app.obriza.news.details.ArticleIdProvider;
import app.obriza.news.details.NewsDetailsFragment;
import app.obriza.news.details.NewsDetailsPresenter;
import app.obriza.news.list.NewsFragmentUtils;
import app.obriza.news.list.NewsListFragment;
import app.obriza.news.list.NewsListPresenter;
import app.obriza.news.list.NewsPresenterFactory;
import app.payments.cards.ui.CardsListFragment;
import app.payments.cards.ui.CardsListPresenter;
import app.payments.cards.ui.CardsListPresenterProvider;
import app.pdf.PdfConfigProvider;
import app.pdf.PdfPresenter;
import app.pdf.PdfViewerFragment;
import app.pdf.ViewerConfigProvider;
import app.profile.ProfileFragment;
import app.profile.ProfileModule;
import app.profile.ProfilePresenter;
import app.profile.ProfilePresenterProvider;
import app.qrcode.entry.EnterCodeFragment;
import app.qrcode.entry.EnterCodePresenter;
import app.resetpassword.ResetPasswordFragment;
import app.resetpassword.ResetPasswordPresenter;
import app.resetpassword.TokenStoreFactory;
import app.rfid.activate.RfidActivateFragment;
import app.rfid.activate.RfidActivatePresenter;
import app.rfid.activate.RfidActivatePresenterProvider;
import app.rfid.details.RfidCardProvider;
import app.rfid.details.RfidDetailsFragment;
import app.rfid.details.RfidDetailsPresenter;
import app.rfid.details.RfidDetailsPresenterProvider;
import app.rfid.list.RfidListFragment;
import app.rfid.list.RfidListPresenter;
import app.rfid.list.RfidListPresenterProvider;
import app.session.factory.ExtendedSessionPresenterFactory;
import app.session.factory.SplashFragment;
import app.session.factory.SplashPresenter;
import app.session.info.ChargingSessionFragment;
import app.session.info.ChargingSessionPresenter;
import app.session.info.SessionInfoPresenterFactory;
import app.session.screen.ExperienceSwitcherFragment;
import app.session.screen.ExperienceSwitcherPresenter;
import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;
import app.settings2.PollerFactory;
import app.settings2.PollerModule;
import app.settings2.StoreFactory;
import app.settings2.StoreModule;
import app.signin.ActionsViewModelFactory;
import app.signin.SignInFragment;
import app.signin.account.DeviceIdFactory;
import app.signin.account.SignInPresenterFactory;
import app.signin.google.GoogleSignInClientFactory;
import app.signin.google.SignInPresenter;
import app.signin.web.SignInWebContract;
import app.signin.web.SignInWebFragment;
import app.signin.web.SignInWebPresenterFactory;
import app.signup.ui.CreateAccountFragment;
import app.signup.ui.CreateAccountPresenter;
import app.signup.ui.LoginViewModelFactory;
import app.support.log.LogSupportImpl;
import app.support.log.LogSupportUtils;
import app.tesla.di.TeslaLoginPresenterFactory;
import app.tesla.login.LoginPresenter;
import app.tesla.login.LoginPresenterFactory;
import app.tesla.login.TeslaLoginFragment;
import app.tesla.vehicle.select.ScannerPresenter;
import app.tesla.vehicle.select.VinScannerFragment;
import app.tesla.vehicle.select.VinScannerIntentFlagsProvider;
import app.tesla.vehicle.select.VinScannerViewModelFactory;
import app.tesla.vehiclenames.di.TeslaVehicleNamesFragment;
import app.tesla.vehiclenames.di.TeslaVehiclesPresenter;
import app.tesla.vehiclenames.di.VehicleListFactory;
import app.tesla.vehiclenames.di.VehicleNamesPresenterFactory;
import app.tutorial.ShowAlertFlagProvider;
import app.tutorial.TutorialPresenter;
import app.tutorial.TutorialsFragment;
import app.ui.base2.BaseScreenFragment;
import app.ui.clicks.ActionDialogFragment;
import app.ui.devices.DevicesFragment;
import app.ui.devices.DevicesPresenter;
import app.ui.devices.DevicesPresenterFactory;
import app.ui.listeners.AddVehicleDetailsFactory;
import app.ui.listeners.AddVehicleDetailsFragment;
import app.ui.listeners.AddVehicleDetailsViewModelFactory;
import app.ui.listeners.TeslaEvExtraProvider;
import app.ui.listeners.VehicleDetailsViewPresenter;
import app.ui.screens.VehicleListFragment;
import app.ui.screens.VehicleListPresenterImpl;
import app.websocket.SubscriptionTimer;
import app.websocket.WebSocketConnectionListener;
import app.websocket.WebSocketSubscriptionProvider;
import app.wifi.hiddenssid.HiddenSsidFragment;
import app.wifi.hiddenssid.HiddenSsidPresenter;
import app.wifi.hiddenssid.SetupFragmentFactory;
import app.ws.connection.WebSocketConnection;
import app.ws.message.MessageConstants;
import app.ws.message.MessageParser;
import app.ws.message.RequestBuilder;

import api.client.core.v2.error.handler.ErrorHandler;

import c.a.d.di.providers.AuthTokenProvider;
import c.a.d.di.providers.HttpClientProvider;
import c.a.d.di.providers.Marker2;
import c.a.d.di.providers.PairProvider;
import c.a.d.di.providers.SubjectProvider;
import c.a.d.di.providers.WebSocketProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.mobile.app.addcard.AddCardFragment;
import com.mobile.app.addcard.AddCardPresenterContract;
import com.mobile.app.addcard.AddCardPresenterFactory;
import com.renlario.juicenetenterprise.EnterpriseApplication;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;
import com.renlario.juicenetenterprise.b2c.StartNewsActivity;
import com.renlario.juicenetenterprise.b2c.add_juice_box.AddDrasaTraActivity;
import com.app.main.data.SessionStatus;
import com.renlario.juicenetenterprise.b2c.settings.JNDeviceSettingsActivity;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;
import com.renlario.juicenetenterprise.charge.ev_parameters.EvParametersV2Activity;
import com.renlario.juicenetenterprise.charge.start.StartChargingActivity;
import com.renlario.juicenetenterprise.deeplink.ChargingQRLinkActivity;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.device.details.DeviceUnavailableActivity;
import com.renlario.juicenetenterprise.devices_list.DevicesListActivity;
import com.renlario.juicenetenterprise.ev.models_list.EvModelsListActivity;
import com.renlario.juicenetenterprise.ev.scanner_vin.VinScannerActivity;
import com.renlario.juicenetenterprise.ev.vehicle_details.AddVehicleDetailsActivity;
import com.renlario.juicenetenterprise.ev.vehicle_details.VehicleDetailsActivity;
import com.renlario.juicenetenterprise.ev.vehicle_list.VehicleListActivity;
import com.renlario.juicenetenterprise.feedback.FeedbackActivity;
import com.renlario.juicenetenterprise.history.details.HistoryItemDetailsActivity;
import com.renlario.juicenetenterprise.history.list.ChargingHistoryActivity;
import com.renlario.juicenetenterprise.legal_screens.terms_and_conditions.TermsAndConditionsActivity;
import com.renlario.juicenetenterprise.location.details.LocationDetailsV2Activity;
import com.renlario.juicenetenterprise.menu.about_us.AboutUsActivity;
import com.renlario.juicenetenterprise.menu.news.obriza.details.ObriZaNewsDetailsActivity;
import com.renlario.juicenetenterprise.menu.news.obriza.list.ObriZaNewsListActivity;
import com.renlario.juicenetenterprise.menu.settings.SettingsActivity;
import com.renlario.juicenetenterprise.menu.settings.beta_options.BetaOptionsActivity;
import com.renlario.juicenetenterprise.menu.settings_menu.SettingsMenuActivity;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.notifications.deliveries.DeliveriesActivity;
import com.renlario.juicenetenterprise.payments.AddCardActivity;
import com.renlario.juicenetenterprise.payments.add_card_for_charging.AddCardChargeActivity;
import com.renlario.juicenetenterprise.payments.list.CardsListActivity;
import com.renlario.juicenetenterprise.profile.ProfileActivity;
import com.renlario.juicenetenterprise.rfid.activate.RfidActivateActivity;
import com.renlario.juicenetenterprise.rfid.details.RfidDetailsActivity;
import com.renlario.juicenetenterprise.rfid.list.RfidListActivity;
import com.renlario.juicenetenterprise.scanner.ScannerActivity;
import com.renlario.juicenetenterprise.service_screens.pdf_viewer.PdfViewerActivity;
import com.renlario.juicenetenterprise.services.db.VehicleModelsDB;
import com.renlario.juicenetenterprise.sign_in.create_account.CreateAccountActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in_deep_link.SignInDeepLinkActivity;
import com.renlario.juicenetenterprise.sign_in.reset_password.ResetPasswordActivity;
import com.renlario.juicenetenterprise.sign_in.sign_in_with_apple.SignInWithAppleActivity;
import com.renlario.juicenetenterprise.sign_in.sign_in_with_we_chat.WXEntryActivity;
import com.renlario.juicenetenterprise.sign_in.web_sign_in.WebSignInActivity;
import com.renlario.juicenetenterprise.start.experience_switcher.ExperienceSwitcherActivity;
import com.renlario.juicenetenterprise.start.splash.SplashActivity;
import com.renlario.juicenetenterprise.stations_map.StationsMapActivity;
import com.renlario.juicenetenterprise.tesla.tesla_login.TeslaLoginActivity;
import com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.TeslaVehicleNamesActivity;
import com.renlario.juicenetenterprise.tesla.tesla_web_login.TeslaWebLoginActivity;
import com.renlario.juicenetenterprise.tutorials.TutorialsActivity;
import com.renlario.juicenetenterprise.user.UserInfoActivity;
import com.renlario.juicenetenterprise.user.user_info_home.UserInfoHomeActivity;
import com.renlario.wifisetup.hidden_ssid.HiddenSsidActivity;
import com.renlario.wifisetup.take_look.TakeLookActivity;
import com.renlario.wifisetup.wlan_edit_password.WlanEditPasswordActivity;
import com.stripe.android.Stripe;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.apache.log4j.Logger;
/**
 * The application's object graph, written by hand in the form Dagger generates for AppComponent.
 * App-wide objects are built once through DoubleCheck where their module or factory keeps one;
 * everything else is built anew for each injection. Each injected activity has an injector factory
 * in the application's map; an activity's graph adds the factories of the fragments it shows, and
 * its fragments (and their dialogs and child fragments) are injected from that map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    public final StoreModule storeModule;
    public final PollerModule pollerModule;
    public final CacheSettings cacheSettings;
    public final AnalyticsModule analyticsModule;
    public final ServiceModule serviceModule;
    public final Marker2 marker2;
    public final LogSupportUtils logSupportUtils;
    public final UploadModule uploadModule;
    public final EmptyModule emptyModule;
    public final WifiSetupStepB4 wifiSetupStepB4;
    public final WifiSetupStepH4 wifiSetupStepH4;
    // Field initializers run before the constructor body, so this module and databaseModule
    // already exist when initialize() reads them. The five client providers built there (Weixin,
    // geocode, VIN, item filter and news) all receive this one object.
    public final ClientModule clientModule = new ClientModule();
    public final DatabaseModule databaseModule = new DatabaseModule();
    public final EnterpriseApplication application;
    public final DaggerAppComponent self = this;

    // The provider fields use raw types, so get() returns Object and each read site casts to the
    // type it expects. A mismatch shows only at run time, as a ClassCastException. Every field
    // stays null until initialize() assigns it.
    public Provider applicationProvider;
    public Provider userVehicleRepositoryProvider;
    public Provider vehicleModelRepositoryProvider;
    public Provider deviceSettingsProvider;
    public Provider jwtDecoderProvider;
    public Provider apiServiceProvider;
    public Provider deviceInfoPollerProvider;
    public Provider trackerConfigProvider;
    public Provider dateFormatterProvider;
    public Provider contextHolderProvider;
    public Provider googleSignInClientProvider;
    public Provider weixinApiHolderProvider;
    public Provider geocodeClientProvider;
    public Provider vinClientProvider;
    public Provider itemFilterProvider;
    public Provider newsRepositoryProvider;
    public Provider stringResolverProvider;
    public Provider enterpriseConfigProvider;
    public Provider teslaLoginRepositoryProvider;
    public Provider planFactoryProvider;
    public Provider userCountryResolverProvider;
    public Provider legalPresenterProvider;
    public Provider logSupportProvider;
    public Provider boxManagerProvider;
    public Provider notificationsRepositoryProvider;
    public Provider connectionEventProvider;
    public Provider webSocketConnectionProvider;
    public Provider requestBuilderProvider;

    /**
     * The RFID presenters' account session (com.app.main.data.SessionStatus).
     */
    public Provider sessionStatusProvider;

    // The last parameter is of type Void, so null is the only value a caller can pass, and it
    // carries nothing.
    public DaggerAppComponent(StoreModule storeModuleParam, PollerModule pollerModuleParam,
            CacheSettings cacheSettingsParam, AnalyticsModule analyticsModuleParam,
            ServiceModule serviceModuleParam, Marker2 marker2Param, LogSupportUtils logSupportUtilsParam,
            UploadModule uploadModuleParam, EmptyModule emptyModuleParam, WifiSetupStepB4 wifiSetupStepB4Param,
            WifiSetupStepH4 wifiSetupStepH4Param, EnterpriseApplication applicationParam, Void unused) {
        this.storeModule = storeModuleParam;
        this.pollerModule = pollerModuleParam;
        this.cacheSettings = cacheSettingsParam;
        this.analyticsModule = analyticsModuleParam;
        this.serviceModule = serviceModuleParam;
        this.marker2 = marker2Param;
        this.logSupportUtils = logSupportUtilsParam;
        this.uploadModule = uploadModuleParam;
        this.emptyModule = emptyModuleParam;
        this.wifiSetupStepB4 = wifiSetupStepB4Param;
        this.wifiSetupStepH4 = wifiSetupStepH4Param;
        this.application = applicationParam;
        // initialize() must come last, because it reads the module fields assigned above. A module
        // field still null at that point would be handed to its provider factory as null.
        initialize();
    }

    /**
     * The application stands for Application and Context alike.
     */
    public void initialize() {
        // InstanceFactory.create rejects a null application and then returns that same instance
        // from every get. All providers below therefore share one application object.
        this.applicationProvider = InstanceFactory.create(application);
        // DoubleCheck builds the repository on its first get and returns the same one afterwards.
        // deviceSettingsProvider and apiServiceProvider below receive this provider object.
        // Swapping the lines would hand them a field that is still null.
        this.userVehicleRepositoryProvider = DoubleCheck.provider(new UserVehicleRepositoryProvider(databaseModule, applicationProvider));
        // The lambda looks up VehicleModelsDB's instance for the application only when first
        // called. DoubleCheck then keeps the DAO it returned, which the API service and the
        // vehicle details and models screens share.
        this.vehicleModelRepositoryProvider = DoubleCheck.provider((Provider) () -> VehicleModelsDB.Companion.getInstance(application).vehicleModelDao());
        // One kept settings object, built from the store module, the application and the vehicle
        // repository. The application, each drawer activity and each factory given
        // deviceSettingsProvider reach this same instance.
        this.deviceSettingsProvider = DoubleCheck.provider(new StoreFactory(storeModule, applicationProvider, userVehicleRepositoryProvider));
        // A shared provider object from CacheProvider, used as it is. Whether its get hands out
        // one decoder or a new one each time is decided inside it.
        this.jwtDecoderProvider = CacheProvider.InstanceHolder.INSTANCE;
        // A local provider rather than a field, so only ServiceFactory holds it. Each get builds a
        // new ErrorHandler over the application, and this one provider fills both of
        // ServiceFactory's error-handler parameters.
        Provider errorHandlerProvider = () -> new ErrorHandler(application);
        // Nearly every presenter factory below takes apiServiceProvider, which makes this the most
        // widely shared object in the graph. Its arguments are the provider fields' current
        // values, so settings, the JWT decoder and both repositories must be assigned on earlier
        // lines. RequestInterceptor::new supplies a new interceptor on each get.
        this.apiServiceProvider = DoubleCheck.provider(new ServiceFactory(serviceModule, deviceSettingsProvider, errorHandlerProvider,
                errorHandlerProvider, RequestInterceptor::new, applicationProvider, vehicleModelRepositoryProvider,
                userVehicleRepositoryProvider, jwtDecoderProvider));
        // The poller needs the API service, so it follows it. It is kept once:
        // inject(EnterpriseApplication) stores it on the application, and injectDrawer stores it
        // as each drawer activity's sessionKeeper.
        this.deviceInfoPollerProvider = DoubleCheck.provider(new PollerFactory(pollerModule, apiServiceProvider, applicationProvider));
        // The TrackerFactory result is kept inside this chain and has no field of its own. The
        // kept TrackerConfig, which also reads the device settings, is what injectScreen sets as
        // every screen fragment's analytics.
        this.trackerConfigProvider = DoubleCheck.provider(new TrackerConfigFactory(analyticsModule,
                DoubleCheck.provider(new TrackerFactory(analyticsModule, applicationProvider)), deviceSettingsProvider));
        // Not wrapped in DoubleCheck, so each get goes to DiskCacheProvider. The value is cast to
        // DateFormatter where a screen reads it, as in the history details fragment.
        this.dateFormatterProvider = new DiskCacheProvider(cacheSettings, applicationProvider);
        // Read by the card, cards list and user-info presenter factories; it is not memoized here.
        this.contextHolderProvider = new ContextHolderProvider(uploadModule, applicationProvider);
        // Kept once. inject(EnterpriseApplication) stores it on the application, and the sign-in
        // and create-account factories take the same provider, so they all work with one client.
        this.googleSignInClientProvider = DoubleCheck.provider(new GoogleSignInClientFactory(applicationProvider));
        // The WeixinClientProvider is created inline and reached only through CacheStoreProvider.
        // The kept holder is what WXEntryActivity receives as wxApi and what the sign-in and
        // create-account factories are given.
        this.weixinApiHolderProvider = DoubleCheck.provider(new CacheStoreProvider(applicationProvider, new WeixinClientProvider(clientModule)));
        // These four providers are plain, with no DoubleCheck, and each shares clientModule; the
        // news repository also reads device settings. The geocode client goes to the splash
        // presenter, the VIN client to the vehicle screens, and the item filter to the Tesla
        // vehicle names screen.
        this.geocodeClientProvider = new GeocodeClientProvider(clientModule);
        this.vinClientProvider = new VinClientProvider(clientModule);
        this.itemFilterProvider = new ItemFilterProvider(clientModule);
        this.newsRepositoryProvider = new NewsRepositoryProvider(clientModule, deviceSettingsProvider);
        // Not memoized. Read by SessionFactory below and by the terms and feedback presenter
        // factories.
        this.stringResolverProvider = new HttpClientProvider(applicationProvider);
        // DoubleCheck around PairProvider's shared holder, so every drawer activity receives the
        // same EnterpriseConfig from injectDrawer.
        this.enterpriseConfigProvider = DoubleCheck.provider(PairProvider.Holder.INSTANCE);
        // A factory over the API service and settings, not memoized. The vehicle list, vehicle
        // details, models list and VIN scanner presenter factories take it.
        this.teslaLoginRepositoryProvider = new TeslaLoginPresenterFactory(apiServiceProvider, deviceSettingsProvider);
        // A shared holder from StateProviderFactory. The card, history, charging, countdown and
        // device details presenter factories take it.
        this.planFactoryProvider = StateProviderFactory.SingletonHolder.INSTANCE;
        // Built from the settings. SessionFactory on the next line and termsPresenter() both take
        // it, so it has to be assigned first.
        this.userCountryResolverProvider = new FileUploadItemViewProvider(deviceSettingsProvider);
        // Needs both providers assigned just above. termsPresenter() and the about-us presenter
        // factory read it.
        this.legalPresenterProvider = new SessionFactory(stringResolverProvider, deviceSettingsProvider, userCountryResolverProvider);
        // The lambda runs once, on the first get. It looks up the named log4j logger and builds
        // one LogSupportImpl, which the options and feedback screens share.
        this.logSupportProvider = DoubleCheck.provider((Provider) () -> new LogSupportImpl(application, Logger.getLogger("logger_name")));
        // A method reference, not memoized. Each get calls BaseApplication2.getDeviceStore()
        // again, so an injection sees whatever store is current at that moment.
        this.boxManagerProvider = BaseApplication2::getDeviceStore;
        // The lambda reads apiServiceProvider only when first called, not while initialize() runs.
        // After that DoubleCheck keeps one repository, which the notifications settings and the
        // deliveries screen share.
        this.notificationsRepositoryProvider = DoubleCheck.provider((Provider) () -> new NotificationsRepository((ApiService) apiServiceProvider.get()));
        // One BehaviorSubject for connection events, kept once. The WebSocket listener and every
        // SubscriptionTimer from stationDetailsTimer() are given this same subject.
        this.connectionEventProvider = DoubleCheck.provider(SubjectProvider.Holder.INSTANCE);
        // The connection is kept once. Its listener lambda builds a new
        // WebSocketConnectionListener each time it runs and reads connectionEventProvider at that
        // moment, so the subject field only has to be set before the first get.
        this.webSocketConnectionProvider = DoubleCheck.provider(new WebSocketProvider(
                () -> new WebSocketConnectionListener((BehaviorSubject) connectionEventProvider.get(), MessageConstants.INSTANCE),
                NetworkFactory.InstanceHolder.INSTANCE, deviceSettingsProvider));
        // Not memoized. stationDetailsTimer() casts its result to RequestBuilder for each new
        // subscription provider.
        this.requestBuilderProvider = new AuthTokenProvider(applicationProvider, deviceSettingsProvider);
        // Each get builds a new SessionStatus around the one kept DeviceSettings. Two RFID screens
        // therefore hold separate session objects over shared settings.
        this.sessionStatusProvider = () -> new SessionStatus((DeviceSettings) deviceSettingsProvider.get());
    }

    /**
     * The map's form of an injector factory: a provider that hands out the given factory.
     */
    public static <T> Provider<AndroidInjector.Factory<?>> factoryOf(AndroidInjector.Factory<T> factory) {
        // The lambda returns the same factory object on every get, so an entry made this way never
        // builds a second factory.
        return () -> factory;
    }

    /**
     * A factory whose injector runs the given injection, for screens with no graph of their own.
     */
    public static <T> Provider<AndroidInjector.Factory<?>> injectorOf(AndroidInjector<T> injector) {
        // The factory ignores its argument and returns the same injector every time.
        // DispatchingAndroidInjector calls create(instance) and then inject(instance) on the
        // result, so the lambda still receives the object being injected.
        return factoryOf((T instance) -> injector);
    }

    /**
     * Dispatches each instance to the factory bound to its exact class.
     */
    public static DispatchingAndroidInjector<Object> dispatching(MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // The string-keyed map is empty, so lookups go by Class alone. An instance whose class has
        // no entry is not injected: inject throws IllegalArgumentException. Every fragment a
        // screen creates therefore needs an entry in the map that screen hands it.
        return DispatchingAndroidInjector_Factory.newInstance(factories.build(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The injector factories of every activity, and of the dialogs and the web sign-in screen that
     * any screen may show.
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Built anew on each call, with new lambdas and factory-provider objects, so no entry
        // carries state from one injection to the next. It holds 59 entries; 64 is only the
        // expected size given to the builder. AddCardChargeActivity shares injectAddCardActivity,
        // HomeUnitDetailsActivity and StartNewsActivity need only the drawer fields, and both
        // terms dialogs run injectTermsDialog.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(64)
                .put(SplashActivity.class, factoryOf((SplashActivity activity) -> new SplashSubcomponent(this, activity)))
                .put(ExperienceSwitcherActivity.class, factoryOf((ExperienceSwitcherActivity activity) -> new ExperienceSwitcherSubcomponent(this, activity)))
                .put(NativeSignInActivity.class, new NativeSignInActivitySubcomponentFactoryProvider(this))
                .put(SignInDeepLinkActivity.class, factoryOf((SignInDeepLinkActivity activity) -> new SignInDeepLinkComponent(this, activity)))
                .put(CreateAccountActivity.class, new CreateAccountActivitySubcomponentFactoryProvider(this))
                .put(ResetPasswordActivity.class, new ResetPasswordActivitySubcomponentFactoryProvider(this))
                .put(SignInWithAppleActivity.class, new SignInWithAppleActivitySubcomponentFactoryProvider(this))
                .put(WXEntryActivity.class, new WXEntrySubcomponentFactoryProvider(this))
                .put(WebSignInActivity.class, injectorOf((WebSignInActivity activity) -> {
                    // The plain application map. The activity's SignInWebFragment is found through
                    // the SignInWebFragment entry further down, which every map carries.
                    injectActivity(activity, dispatching(factories()));
                    // Assigned after injectActivity returns. The fragment starts empty and is
                    // filled when it is injected through that entry.
                    activity.mFragment = new SignInWebFragment();
                }))
                .put(MyChargersActivity.class, factoryOf((MyChargersActivity activity) -> new ChargerInjector(this)))
                .put(HomeUnitDetailsActivity.class, injectorOf((HomeUnitDetailsActivity activity) -> injectDrawer(activity, dispatching(factories()))))
                .put(StartNewsActivity.class, injectorOf((StartNewsActivity activity) -> injectDrawer(activity, dispatching(factories()))))
                .put(DevicesListActivity.class, new DevicesListFactoryProvider(this))
                .put(AddDrasaTraActivity.class, new DataSourceProvider(this))
                .put(JNDeviceSettingsActivity.class, new JnDeviceSettingsFactoryProvider(this))
                .put(ChargingV2Activity.class, factoryOf((ChargingV2Activity activity) -> new ActivityInjectorComponent(this, activity)))
                .put(StartChargingActivity.class, new StartChargingActivitySubcomponentFactoryProvider(this))
                .put(EvParametersV2Activity.class, factoryOf((EvParametersV2Activity activity) -> new EvParametersComponent(this, activity)))
                .put(ChargingHistoryActivity.class, factoryOf((ChargingHistoryActivity activity) -> new ChargingHistorySubcomponent(this, activity)))
                .put(HistoryItemDetailsActivity.class, factoryOf((HistoryItemDetailsActivity activity) -> new HistoryItemDetailsSubcomponent(this, activity)))
                .put(StationsMapActivity.class, new StationsMapActivityInjectorFactoryProvider(this))
                .put(ScannerActivity.class, new ScannerActivitySubcomponentFactoryProvider(this))
                .put(ChargingQRLinkActivity.class, new ChargingQrLinkActivityInjectorFactoryProvider(this))
                .put(DeviceDetailsActivity.class, factoryOf((DeviceDetailsActivity activity) -> new DeviceDetailsSubcomponent(this, activity)))
                .put(DeviceUnavailableActivity.class, injectorOf((DeviceUnavailableActivity activity) -> injectActivity(activity, dispatching(factories()))))
                .put(LocationDetailsV2Activity.class, factoryOf((LocationDetailsV2Activity activity) -> new LocationDetailsSubcomponent(this, activity)))
                .put(LocationsMenuFragment.class, factoryOf((LocationsMenuFragment activity) -> new LocationsSubcomponent(this, activity)))
                .put(RfidListActivity.class, injectorOf(this::injectRfidListActivity))
                .put(RfidActivateActivity.class, injectorOf(this::injectRfidActivateActivity))
                .put(RfidDetailsActivity.class, factoryOf((RfidDetailsActivity activity) -> new RfidDetailsSubcomponent(this, activity)))
                .put(VehicleListActivity.class, injectorOf(this::injectVehicleListActivity))
                .put(AddVehicleDetailsActivity.class, new AddVehicleDetailsActivityInjectorFactoryProvider(this))
                .put(VehicleDetailsActivity.class, new AddVehicleDetailsActivityInjectorFactoryProvider(this))
                .put(EvModelsListActivity.class, new EvModelsListActivityInjectorFactoryProvider(this))
                .put(VinScannerActivity.class, factoryOf((VinScannerActivity activity) -> new VinScannerSubcomponent(this, activity)))
                .put(TeslaLoginActivity.class, injectorOf(this::injectTeslaLoginActivity))
                .put(TeslaWebLoginActivity.class, injectorOf(this::injectTeslaWebLoginActivity))
                .put(TeslaVehicleNamesActivity.class, factoryOf((TeslaVehicleNamesActivity activity) -> new TeslaVehicleNamesSubcomponent(this, activity)))
                .put(AddCardActivity.class, injectorOf(this::injectAddCardActivity))
                .put(AddCardChargeActivity.class, injectorOf(this::injectAddCardActivity))
                .put(CardsListActivity.class, new BillingSubcomponentFactoryProvider(this))
                .put(ProfileActivity.class, new ProfileFactoryProvider(this))
                .put(UserInfoActivity.class, injectorOf(this::injectUserInfoActivity))
                .put(UserInfoHomeActivity.class, injectorOf(this::injectUserInfoHomeActivity))
                .put(FeedbackActivity.class, new SupportSubcomponentFactoryProvider(this))
                .put(AboutUsActivity.class, injectorOf(this::injectAboutUsActivity))
                .put(SettingsMenuActivity.class, new SettingsMenuFactoryProvider(this))
                .put(SettingsActivity.class, new SettingsActivitySubcomponentFactoryProvider(this))
                .put(BetaOptionsActivity.class, new BetaOptionsActivitySubcomponentFactoryProvider(this))
                .put(ObriZaNewsListActivity.class, new ObriZaNewsListSubcomponentFactoryProvider(this))
                .put(ObriZaNewsDetailsActivity.class, factoryOf((ObriZaNewsDetailsActivity activity) -> new ObriZaNewsDetailsInjector(this, activity)))
                .put(DeliveriesActivity.class, new DeliveriesSubcomponentFactoryProvider(this))
                .put(TutorialsActivity.class, factoryOf((TutorialsActivity activity) -> new TutorialsSubcomponent(this, activity)))
                .put(TermsAndConditionsActivity.class, injectorOf(this::injectTermsAndConditionsActivity))
                .put(PdfViewerActivity.class, new PdfViewerSubcomponentFactoryProvider(this))
                .put(SignInWebFragment.class, new WebSignInActivitySubcomponentFactoryProvider(this))
                .put(ActionDialogFragment.class, injectorOf(this::injectActionDialogFragment))
                .put(app.legal.terms2.TermsFragment.class, injectorOf(this::injectTermsDialog))
                .put(LocationTermsDialog.class, injectorOf(this::injectTermsDialog))
                .build();
    }

    /**
     * The application's factories, to which an activity or fragment adds its own.
     */
    public MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> factories() {
        // Each call returns a new builder that already holds the 59 application entries. An
        // activity or fragment puts its own entries on top and builds, so an entry added for one
        // screen never shows up in another screen's map. For example, the chargers screen adds
        // four and gets 63.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(68).putAll(injectorFactories());
    }

    @Override
    public ApiService apiService() {
        // Casts the kept API service, the same object every presenter factory reaches through
        // apiServiceProvider.
        return (ApiService) apiServiceProvider.get();
    }

    @Override
    public void inject(EnterpriseApplication instance) {
        // The application's injector uses the plain application map, so every activity listed
        // there can be injected from it.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatching(factories()));
        // All three come from kept providers, so the application holds the same objects that
        // screens receive later.
        instance.deviceSettings = (DeviceSettings) deviceSettingsProvider.get();
        instance.deviceInfoPoller = (DeviceInfoPoller) deviceInfoPollerProvider.get();
        instance.googleSignInClient = (GoogleSignInClient) googleSignInClientProvider.get();
    }

    // Members of the base classes.

    public void injectActivity(DaggerAppCompatActivity instance, DispatchingAndroidInjector<Object> injector) {
        // Sets only the activity's injector. Its fragments are looked up in exactly the map passed
        // here, so a fragment missing from that map cannot be injected.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injector);
    }

    // Runs injectActivity first, then sets the three drawer fields. The poller, settings and
    // config are the kept app-wide instances.
    public void injectDrawer(BaseDrawerActivity instance, DispatchingAndroidInjector<Object> injector) {
        injectActivity(instance, injector);
        instance.sessionKeeper = (DeviceInfoPoller) deviceInfoPollerProvider.get();
        instance.userDataRepository = (DeviceSettings) deviceSettingsProvider.get();
        instance.enterpriseConfig = (EnterpriseConfig) enterpriseConfigProvider.get();
    }

    public void injectScreen(BaseScreenFragment instance, DispatchingAndroidInjector<Object> injector) {
        // The injector passed here is what the fragment's own children are injected from. Callers
        // give either the plain map or their activity graph's map, and that choice decides which
        // child fragments can be found.
        instance.injector = injector;
        // Every screen fragment gets the one kept TrackerConfig.
        instance.analytics = (TrackerConfig) trackerConfigProvider.get();
    }

    // Used for the splash, stations map and location list fragments, which are therefore
    // LocationPermissionFragments. Adds the kept settings to injectScreen's fields.
    public void injectLocationScreen(LocationPermissionFragment instance, DispatchingAndroidInjector<Object> injector) {
        injectScreen(instance, injector);
        instance.userDataRepository = (DeviceSettings) deviceSettingsProvider.get();
    }

    public void injectActionDialogFragment(ActionDialogFragment instance) {
        // Dialogs get the plain application map, whichever screen shows them.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatching(factories()));
    }

    public void injectTermsDialog(app.legal.terms2.TermsFragment instance) {
        // A terms2.TermsFragment is passed to injectActionDialogFragment, so it is an
        // ActionDialogFragment. It gets the dialog injector first and then a terms presenter.
        injectActionDialogFragment(instance);
        instance.mPresenter = termsPresenter();
    }

    // Objects built anew for each injection.

    public TermsPresenterContract termsPresenter() {
        // Builds a new DetailsFactory on every call, over four app-wide providers. Both terms
        // dialogs and the terms screen take its get() result.
        return (TermsPresenterContract) new DetailsFactory(legalPresenterProvider, stringResolverProvider,
                deviceSettingsProvider, userCountryResolverProvider).get();
    }

    // Each call builds a new timer, subscription provider and MessageParser over the kept
    // WebSocket connection and event subject. The charging graphs wrap this method in DoubleCheck,
    // so the fragments of one charging activity share a timer, while two activities get two.
    public SubscriptionTimer stationDetailsTimer() {
        return new SubscriptionTimer(new WebSocketSubscriptionProvider((WebSocketConnection) webSocketConnectionProvider.get(),
                (RequestBuilder) requestBuilderProvider.get()), new MessageParser(), (BehaviorSubject) connectionEventProvider.get());
    }

    // Screens whose graph needs nothing from the activity itself.

    public void injectRfidListActivity(RfidListActivity instance) {
        // The RfidListFragment entry exists only in this activity's map, which has 60 entries.
        // Inside it the fragment receives the plain map, so its own children see none of this
        // activity's entries.
        injectDrawer(instance, dispatching(factories().put(RfidListFragment.class, injectorOf(
                (RfidListFragment fragment) -> {
                    injectScreen(fragment, dispatching(factories()));
                    // The presenter factory takes sessionStatusProvider, so each list injection
                    // brings its own SessionStatus.
                    fragment.presenter = (RfidListPresenter) new RfidListPresenterProvider(apiServiceProvider, sessionStatusProvider).get();
                }))));
        // Created empty. Its screen fields and presenter arrive when it is injected through the
        // entry above.
        instance.listFragment = new RfidListFragment();
    }

    public void injectRfidActivateActivity(RfidActivateActivity instance) {
        // Same shape as the RFID list, but it uses injectActivity, so this activity receives no
        // drawer fields.
        injectActivity(instance, dispatching(factories().put(RfidActivateFragment.class, injectorOf(
                (RfidActivateFragment fragment) -> {
                    injectScreen(fragment, dispatching(factories()));
                    // Activation needs the API service and the settings, with no session object.
                    fragment.presenter = (RfidActivatePresenter) new RfidActivatePresenterProvider(apiServiceProvider, deviceSettingsProvider).get();
                }))));
        instance.activateFragment = new RfidActivateFragment();
    }

    public void injectVehicleListActivity(VehicleListActivity instance) {
        // The settings screen also calls injectVehicleListFragment, so the list gets the same
        // presenter wiring on both screens.
        injectActivity(instance, dispatching(factories().put(VehicleListFragment.class, injectorOf(this::injectVehicleListFragment))));
        instance.mFragment = new VehicleListFragment();
    }

    public void injectVehicleListFragment(VehicleListFragment instance) {
        injectScreen(instance, dispatching(factories()));
        // app.ui.screens.PresenterFactory, built fresh for each injection over the API service,
        // settings and Tesla login repository.
        instance.mPresenter = (VehicleListPresenterImpl) new app.ui.screens.PresenterFactory(apiServiceProvider,
                deviceSettingsProvider, teslaLoginRepositoryProvider).get();
    }

    public void injectTeslaLoginActivity(TeslaLoginActivity instance) {
        injectActivity(instance, dispatching(factories().put(TeslaLoginFragment.class, injectorOf(
                (TeslaLoginFragment fragment) -> {
                    injectScreen(fragment, dispatching(factories()));
                    // A new LoginPresenterFactory for each injection, over the API service and
                    // settings.
                    fragment.mPresenter = (LoginPresenter) new LoginPresenterFactory(apiServiceProvider, deviceSettingsProvider).get();
                }))));
        instance.mFragment = new TeslaLoginFragment();
    }

    public void injectTeslaWebLoginActivity(TeslaWebLoginActivity instance) {
        injectActivity(instance, dispatching(factories().put(TeslaWebLoginFragment.class, injectorOf(
                (TeslaWebLoginFragment fragment) -> {
                    injectScreen(fragment, dispatching(factories()));
                    // The web login fragment has no presenter and calls the API itself, so it
                    // takes the kept ApiService into its lateinit field. Reading that field before
                    // this line runs throws UninitializedPropertyAccessException.
                    fragment.apiService = (ApiService) apiServiceProvider.get();
                }))));
        instance.mFragment = new TeslaWebLoginFragment();
    }

    public void injectAddCardActivity(AddCardActivity instance) {
        injectActivity(instance, dispatching(factories().put(AddCardFragment.class, injectorOf(
                (AddCardFragment fragment) -> {
                    injectScreen(fragment, dispatching(factories()));
                    // The Stripe lambda reads the key from the kept settings each time it is
                    // called, not when the map is built, so it uses whatever key the settings hold
                    // at that moment.
                    fragment.presenter = (AddCardPresenterContract) new AddCardPresenterFactory(apiServiceProvider, deviceSettingsProvider,
                            () -> new Stripe(application, ((DeviceSettings) deviceSettingsProvider.get()).getStripeKey()), contextHolderProvider, planFactoryProvider).get();
                }))));
        instance.mFragment = new AddCardFragment();
    }

    public void injectCardsListFragment(CardsListFragment instance, DispatchingAndroidInjector<Object> injector) {
        injectScreen(instance, injector);
        // Used by the cards list screen and by the user-info fragment, which is also a
        // CardsListFragment.
        instance.presenter = (CardsListPresenter) new CardsListPresenterProvider(apiServiceProvider, deviceSettingsProvider, contextHolderProvider).get();
    }

    public void injectUserInfoActivity(UserInfoActivity instance) {
        injectDrawer(instance, dispatching(factories().put(UserInfoFragment.class, injectorOf(
                (UserInfoFragment fragment) -> {
                    // UserInfoFragment is passed to injectCardsListFragment, so it is a
                    // CardsListFragment. It gets the screen fields and the cards presenter first,
                    // then its own presenter on the next line.
                    injectCardsListFragment(fragment, dispatching(factories()));
                    // app.device.main.PresenterFactory, new for each injection, also takes the
                    // kept poller and vehicle repository.
                    fragment.mUserInfoPresenter = (HomeView) new app.device.main.PresenterFactory(deviceSettingsProvider, apiServiceProvider,
                            contextHolderProvider, deviceInfoPollerProvider, userVehicleRepositoryProvider).get();
                }))));
        instance.mFragment = new UserInfoFragment();
    }

    public void injectUserInfoHomeActivity(UserInfoHomeActivity instance) {
        injectActivity(instance, dispatching(factories().put(UserInfoHomeFragment.class,
                injectorOf((UserInfoHomeFragment fragment) -> injectUserInfoHomeFragment(fragment, dispatching(factories()))))));
        instance.mFragment = new UserInfoHomeFragment();
    }

    public void injectUserInfoHomeFragment(UserInfoHomeFragment instance, DispatchingAndroidInjector<Object> injector) {
        injectScreen(instance, injector);
        // The box manager comes from boxManagerProvider, which asks BaseApplication2 for the
        // device store at each get.
        instance.presenter = (DeviceDetailPresenter) new PresenterModuleFactory(deviceSettingsProvider, boxManagerProvider,
                applicationProvider, (Provider) SessionProvider.SingletonHolder.INSTANCE).get();
    }

    public void injectAboutUsActivity(AboutUsActivity instance) {
        injectDrawer(instance, dispatching(factories().put(AboutUsFragment.class,
                injectorOf((AboutUsFragment fragment) -> injectAboutUsFragment(fragment, dispatching(factories()))))));
        instance.mFragment = new AboutUsFragment();
    }

    // Also used by the chargers screen, where AboutInjector passes the chargers map instead of the
    // plain one.
    public void injectAboutUsFragment(AboutUsFragment instance, DispatchingAndroidInjector<Object> injector) {
        injectScreen(instance, injector);
        // The about presenter takes legalPresenterProvider and the kept settings.
        instance.mPresenter = (AboutUsPresenter) new HomePresenterFactory(legalPresenterProvider, deviceSettingsProvider).get();
    }

    public void injectTermsAndConditionsActivity(TermsAndConditionsActivity instance) {
        // app.legal.terms.TermsFragment is a different class from the terms2 dialog; both receive
        // a presenter from termsPresenter().
        injectActivity(instance, dispatching(factories().put(app.legal.terms.TermsFragment.class, injectorOf(
                (app.legal.terms.TermsFragment fragment) -> {
                    injectScreen(fragment, dispatching(factories()));
                    fragment.mPresenter = termsPresenter();
                }))));
        instance.mFragment = new app.legal.terms.TermsFragment();
    }

    public void injectOptionsFragment(OptionsFragment instance, DispatchingAndroidInjector<Object> injector) {
        // Unlike injectScreen, no analytics is set. The options fragment receives only a child
        // injector and a presenter.
        instance.childFragmentInjector = injector;
        // The presenter takes the kept log support, the same one the feedback screen uses.
        instance.mPresenter = (OptionsPresenter) new DetailViewModelFactory(applicationProvider, deviceSettingsProvider, logSupportProvider).get();
    }

    public void injectSignInFragment(SignInFragment instance, Provider presenterFactory) {
        // Children always get the plain map, whichever sign-in activity shows the fragment. Only
        // the presenter provider differs: with or without the deep-link device id.
        injectScreen(instance, dispatching(factories()));
        // presenterFactory.get() runs once per injection.
        instance.presenter = (SignInPresenter) presenterFactory.get();
    }

    public void injectHistoryFragment(HistoryFragment instance, DispatchingAndroidInjector<Object> injector) {
        injectScreen(instance, injector);
        // Used by the history pages and by the chargers screen. The injector argument decides
        // which graph the fragment's children see.
        instance.presenter = (HistoryPresenter) new SummaryPresenterFactory(apiServiceProvider, planFactoryProvider).get();
    }

    // Factories of the activities whose graph needs nothing from the activity itself.

    public static final class NativeSignInActivitySubcomponentFactory implements AndroidInjector.Factory<NativeSignInActivity> {
        public final DaggerAppComponent appComponent;

        public NativeSignInActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<NativeSignInActivity> create(NativeSignInActivity activity) {
            // Preconditions.checkNotNull throws NullPointerException for a null activity. Nothing
            // else is taken from it, because the returned injector fills the instance passed to
            // its inject.
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                // Only this activity's map has this SignInFragment entry. It builds a new
                // ActionsViewModelFactory for each injection, with the settings, the API service
                // and the Google and Weixin clients.
                component.injectActivity(instance, dispatching(component.factories().put(SignInFragment.class, injectorOf(
                        (SignInFragment fragment) -> component.injectSignInFragment(fragment, new ActionsViewModelFactory(
                                component.deviceSettingsProvider, component.apiServiceProvider,
                                component.googleSignInClientProvider, component.weixinApiHolderProvider))))));
                instance.userDataRepository = (DeviceSettings) component.deviceSettingsProvider.get();
                // mFragmentNative is also the field the deep-link sign-in activity fills.
                instance.mFragmentNative = new SignInFragment();
            };
        }
    }

    // Same shape as native sign-in: one entry for the activity's fragment, and a presenter factory
    // over the same four providers.
    public static final class CreateAccountActivitySubcomponentFactory implements AndroidInjector.Factory<CreateAccountActivity> {
        public final DaggerAppComponent appComponent;

        public CreateAccountActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<CreateAccountActivity> create(CreateAccountActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories().put(CreateAccountFragment.class, injectorOf(
                        (CreateAccountFragment fragment) -> {
                            component.injectScreen(fragment, dispatching(component.factories()));
                            fragment.presenter = (CreateAccountPresenter) new LoginViewModelFactory(component.deviceSettingsProvider,
                                    component.apiServiceProvider, component.googleSignInClientProvider, component.weixinApiHolderProvider).get();
                        }))));
                instance.mFragment = new CreateAccountFragment();
            };
        }
    }

    public static final class ResetPasswordActivitySubcomponentFactory implements AndroidInjector.Factory<ResetPasswordActivity> {
        public final DaggerAppComponent appComponent;

        public ResetPasswordActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<ResetPasswordActivity> create(ResetPasswordActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories().put(ResetPasswordFragment.class, injectorOf(
                        (ResetPasswordFragment fragment) -> {
                            component.injectScreen(fragment, dispatching(component.factories()));
                            // The reset presenter needs only the API service.
                            fragment.mPresenter = (ResetPasswordPresenter) new TokenStoreFactory(component.apiServiceProvider).get();
                        }))));
                instance.mFragment = new ResetPasswordFragment();
            };
        }
    }

    public static final class WXEntrySubcomponentFactory implements AndroidInjector.Factory<WXEntryActivity> {
        public final DaggerAppComponent appComponent;

        public WXEntrySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<WXEntryActivity> create(WXEntryActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                // No fragment entry. The activity gets the plain map and the kept Weixin holder,
                // which the sign-in and create-account factories also receive.
                component.injectActivity(instance, dispatching(component.factories()));
                instance.wxApi = (WeixinApiHolder) component.weixinApiHolderProvider.get();
            };
        }
    }

    public static final class AddDrasaTraSubcomponentFactory implements AndroidInjector.Factory<AddDrasaTraActivity> {
        public final DaggerAppComponent appComponent;

        public AddDrasaTraSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<AddDrasaTraActivity> create(AddDrasaTraActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                // A drawer activity, so injectDrawer is used. The add-charger fragment's children
                // get the plain map.
                component.injectDrawer(instance, dispatching(component.factories().put(AddChargerFragment.class, injectorOf(
                        (AddChargerFragment fragment) -> {
                            component.injectScreen(fragment, dispatching(component.factories()));
                            // ProviderFactory.Holder.INSTANCE is one shared provider, and whether
                            // its get returns a new presenter each time is decided inside it.
                            fragment.mPresenter = (AddChargerPresenter) ProviderFactory.Holder.INSTANCE.get();
                        }))));
                instance.addDrasaTraFragment = new AddChargerFragment();
            };
        }
    }

    public static final class SettingsActivitySubcomponentFactory implements AndroidInjector.Factory<SettingsActivity> {
        public final DaggerAppComponent appComponent;

        public SettingsActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        /**
         * The settings screen shows the vehicle list, the notification settings and the beta
         * options as child fragments.
         */
        @Override
        public AndroidInjector<SettingsActivity> create(SettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                component.injectDrawer(instance, dispatching(component.factories().put(SettingsFragment.class, injectorOf(
                        (SettingsFragment fragment) -> {
                            // The settings fragment's own injector carries three extra entries, 62
                            // in all, for the vehicle list, notifications and options children.
                            // The activity's map carries only the SettingsFragment entry itself.
                            component.injectScreen(fragment, dispatching(component.factories()
                                    .put(VehicleListFragment.class, injectorOf(component::injectVehicleListFragment))
                                    .put(NotificationsFragment.class, injectorOf((NotificationsFragment child) -> {
                                        // The notifications child gets the plain map for its own
                                        // children and no analytics, because injectScreen is not
                                        // called for it.
                                        child.childFragmentInjector = dispatching(component.factories());
                                        // Its presenter uses the kept notifications repository,
                                        // the same one the deliveries screen reads.
                                        child.presenter = (NotificationsPresenter) new NotificationsPresenterProvider(
                                                component.notificationsRepositoryProvider).get();
                                    }))
                                    .put(OptionsFragment.class, injectorOf((OptionsFragment child) ->
                                            component.injectOptionsFragment(child, dispatching(component.factories()))))));
                            // The settings fragment creates and holds its three children itself.
                            // The vehicle list is filled at once by a direct call; the other two
                            // are filled when they inject through the entries above.
                            fragment.vehicleListFragment = new VehicleListFragment();
                            // the settings reload the list on every resume, before the list is attached
                            component.injectVehicleListFragment(fragment.vehicleListFragment);
                            fragment.notificationsListFragment = new NotificationsFragment();
                            fragment.betaOptionsFragment = new OptionsFragment();
                            // A new DetailPresenterFactory for each injection, over the settings
                            // and the kept vehicle repository.
                            fragment.mPresenter = (SettingsPresenter) new DetailPresenterFactory(component.deviceSettingsProvider,
                                    component.userVehicleRepositoryProvider).get();
                        }))));
                instance.mFragment = new SettingsFragment();
            };
        }
    }

    public static final class BetaOptionsActivitySubcomponentFactory implements AndroidInjector.Factory<BetaOptionsActivity> {
        public final DaggerAppComponent appComponent;

        public BetaOptionsActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<BetaOptionsActivity> create(BetaOptionsActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                // The same injectOptionsFragment the settings child uses, here as a screen of its
                // own.
                component.injectActivity(instance, dispatching(component.factories().put(OptionsFragment.class, injectorOf(
                        (OptionsFragment fragment) -> component.injectOptionsFragment(fragment, dispatching(component.factories()))))));
                instance.mFragment = new OptionsFragment();
            };
        }
    }

    public static final class BillingSubcomponentFactory implements AndroidInjector.Factory<CardsListActivity> {
        public final DaggerAppComponent appComponent;

        public BillingSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<CardsListActivity> create(CardsListActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                // The cards list injection that the user-info screen also uses.
                component.injectActivity(instance, dispatching(component.factories().put(CardsListFragment.class,
                        injectorOf((CardsListFragment fragment) -> component.injectCardsListFragment(fragment, dispatching(component.factories()))))));
                instance.mFragment = new CardsListFragment();
            };
        }
    }

    public static final class ProfileFactory implements AndroidInjector.Factory<ProfileActivity> {
        public final DaggerAppComponent appComponent;

        public ProfileFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<ProfileActivity> create(ProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories().put(ProfileFragment.class, injectorOf(
                        (ProfileFragment fragment) -> {
                            component.injectScreen(fragment, dispatching(component.factories()));
                            // A new ProfileModule for each injection.
                            fragment.presenter = (ProfilePresenter) new ProfilePresenterProvider(new ProfileModule(),
                                    component.deviceSettingsProvider, component.apiServiceProvider).get();
                        }))));
                instance.mFragment = new ProfileFragment();
            };
        }
    }

    /**
     * The Wi-Fi set-up screens (take a look, Wi-Fi password, hidden network) build their own
     * objects and never ask to be injected, so the application's map holds none of their
     * factories; their injectors have nothing to set.
     */
    public static final class TakeLookSubcomponentFactory implements AndroidInjector.Factory<TakeLookActivity> {
        public final DaggerAppComponent appComponent;

        public TakeLookSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<TakeLookActivity> create(TakeLookActivity activity) {
            Preconditions.checkNotNull(activity);
            return instance -> { };
        }
    }

    public static final class WlanSetupSubcomponentFactory implements AndroidInjector.Factory<WlanEditPasswordActivity> {
        public final DaggerAppComponent appComponent;

        public WlanSetupSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<WlanEditPasswordActivity> create(WlanEditPasswordActivity activity) {
            Preconditions.checkNotNull(activity);
            return instance -> { };
        }
    }

    /**
     * Injects the web sign-in fragment that WebSignInActivity shows.
     */
    public static final class WebSignInActivitySubcomponentFactory implements AndroidInjector.Factory<SignInWebFragment> {
        public final DaggerAppComponent appComponent;

        public WebSignInActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<SignInWebFragment> create(SignInWebFragment fragment) {
            Preconditions.checkNotNull(fragment);
            DaggerAppComponent component = appComponent;
            return instance -> {
                // Children get the plain map.
                component.injectScreen(instance, dispatching(component.factories()));
                instance.presenter = (SignInWebContract) new SignInWebPresenterFactory(component.deviceSettingsProvider,
                        component.apiServiceProvider).get();
                // The kept settings go both to the presenter factory and straight onto the
                // fragment.
                instance.deviceSettings = (DeviceSettings) component.deviceSettingsProvider.get();
            };
        }
    }

    // Activities with a graph of their own.

    public static final class SplashSubcomponent implements AndroidInjector<SplashActivity> {
        public final DaggerAppComponent component;
        public final SplashSubcomponent self = this;

        /**
         * The activity argument is not kept, because nothing in this graph depends on the splash
         * activity instance.
         */
        public SplashSubcomponent(DaggerAppComponent component, SplashActivity activity) {
            this.component = component;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            // Rebuilt on each call. The SplashFragment entry's provider is given this
            // subcomponent.
            return dispatching(component.factories().put(SplashFragment.class, new OnboardingSplashSubcomponentFactoryProvider(this)));
        }

        @Override
        public void inject(SplashActivity instance) {
            component.injectActivity(instance, androidInjector());
            instance.mFragment = new SplashFragment();
        }
    }

    public static final class OnboardingSplashSubcomponentFactory implements AndroidInjector.Factory<SplashFragment> {
        public final DaggerAppComponent component;
        public final SplashSubcomponent splashSubcomponent;

        public OnboardingSplashSubcomponentFactory(DaggerAppComponent component, SplashSubcomponent splashSubcomponent, Void unused) {
            this.component = component;
            this.splashSubcomponent = splashSubcomponent;
        }

        @Override
        public AndroidInjector<SplashFragment> create(SplashFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                // SplashFragment is a LocationPermissionFragment. Its children get the splash
                // graph's map, which holds the SplashFragment entry again.
                component.injectLocationScreen(instance, splashSubcomponent.androidInjector());
                // The splash presenter takes the settings, the API service, the kept poller and
                // the geocode client.
                instance.presenter = (SplashPresenter) new ExtendedSessionPresenterFactory(component.deviceSettingsProvider,
                        component.apiServiceProvider, component.deviceInfoPollerProvider, component.geocodeClientProvider).get();
            };
        }
    }

    public static final class ExperienceSwitcherSubcomponent implements AndroidInjector<ExperienceSwitcherActivity> {
        public final DaggerAppComponent appComponent;
        public final ExperienceSwitcherSubcomponent self = this;

        public ExperienceSwitcherSubcomponent(DaggerAppComponent appComponent, ExperienceSwitcherActivity activity) {
            this.appComponent = appComponent;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            // Same shape as the splash graph: one fragment entry whose provider is given this
            // subcomponent.
            return dispatching(appComponent.factories().put(ExperienceSwitcherFragment.class, new OnboardingSubcomponentFactoryProvider(this)));
        }

        @Override
        public void inject(ExperienceSwitcherActivity instance) {
            appComponent.injectActivity(instance, androidInjector());
            // The switcher activity also receives the kept settings directly.
            instance.userDataRepository = (DeviceSettings) appComponent.deviceSettingsProvider.get();
            instance.mFragment = new ExperienceSwitcherFragment();
        }
    }

    public static final class OnboardingSubcomponentFactory implements AndroidInjector.Factory<ExperienceSwitcherFragment> {
        public final DaggerAppComponent appComponent;
        public final ExperienceSwitcherSubcomponent switcherSubcomponent;

        public OnboardingSubcomponentFactory(DaggerAppComponent appComponent, ExperienceSwitcherSubcomponent switcherSubcomponent, Void unused) {
            this.appComponent = appComponent;
            this.switcherSubcomponent = switcherSubcomponent;
        }

        @Override
        public AndroidInjector<ExperienceSwitcherFragment> create(ExperienceSwitcherFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                // The switcher fragment's children get this graph's map. Its presenter needs only
                // the settings.
                appComponent.injectScreen(instance, switcherSubcomponent.androidInjector());
                instance.mPresenter = (ExperienceSwitcherPresenter) new app.session.screen.SessionPresenterFactory(
                        appComponent.deviceSettingsProvider).get();
            };
        }
    }

    /**
     * The deep-link sign-in passes the device id from its intent on to the sign-in presenter.
     */
    public static final class SignInDeepLinkComponent implements AndroidInjector<SignInDeepLinkActivity> {
        public final DaggerAppComponent appComponent;
        public final SignInDeepLinkComponent self = this;
        /**
         * Built once per activity from the activity instance and kept as a field, so every sign-in
         * presenter factory made for this activity gets the same device-id provider.
         */
        public final Provider deviceIdProvider;

        public SignInDeepLinkComponent(DaggerAppComponent appComponent, SignInDeepLinkActivity activity) {
            this.appComponent = appComponent;
            this.deviceIdProvider = new DeviceIdFactory(InstanceFactory.create(activity));
        }

        @Override
        public void inject(SignInDeepLinkActivity instance) {
            // Here the SignInFragment entry belongs to this graph, unlike native sign-in. The
            // fragment's children still get the plain map, because injectSignInFragment always
            // uses it.
            appComponent.injectActivity(instance, dispatching(appComponent.factories().put(SignInFragment.class,
                    new DeepLinkSubcomponentFactoryProvider(this))));
            instance.userDataRepository = (DeviceSettings) appComponent.deviceSettingsProvider.get();
            instance.mFragmentNative = new SignInFragment();
        }
    }

    public static final class DeepLinkSubcomponentFactory implements AndroidInjector.Factory<SignInFragment> {
        public final DaggerAppComponent appComponent;
        public final SignInDeepLinkComponent deepLinkComponent;

        public DeepLinkSubcomponentFactory(DaggerAppComponent appComponent, SignInDeepLinkComponent deepLinkComponent, Void unused) {
            this.appComponent = appComponent;
            this.deepLinkComponent = deepLinkComponent;
        }

        @Override
        public AndroidInjector<SignInFragment> create(SignInFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The four sign-in providers, as in native sign-in, plus the device id taken from this
            // deep-link activity.
            return instance -> appComponent.injectSignInFragment(instance, new SignInPresenterFactory(appComponent.deviceSettingsProvider,
                    appComponent.apiServiceProvider, appComponent.googleSignInClientProvider, appComponent.weixinApiHolderProvider,
                    deepLinkComponent.deviceIdProvider));
        }
    }

    public static final class SignInWithAppleActivitySubcomponentFactory implements AndroidInjector.Factory<SignInWithAppleActivity> {
        public final DaggerAppComponent appComponent;

        public SignInWithAppleActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<SignInWithAppleActivity> create(SignInWithAppleActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new subcomponent per create, keeping nothing of the activity.
            return new SignInWithAppleSubcomponent(appComponent);
        }
    }

    public static final class SignInWithAppleSubcomponent implements AndroidInjector<SignInWithAppleActivity> {
        public final DaggerAppComponent outer;
        /**
         * AppleSignInFragmentSubcomponentFactoryProvider reads this field together with outer and
         * builds a new fragment factory from them on each get.
         */
        public final SignInWithAppleSubcomponent self = this;

        public SignInWithAppleSubcomponent(DaggerAppComponent outer) {
            this.outer = outer;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            // Rebuilt on each call. The AppleSignInFragment entry holds this subcomponent.
            return dispatching(outer.factories().put(AppleSignInFragment.class, new AppleSignInFragmentSubcomponentFactoryProvider(this)));
        }

        @Override
        public void inject(SignInWithAppleActivity instance) {
            outer.injectActivity(instance, androidInjector());
            instance.mFragment = new AppleSignInFragment();
        }
    }

    public static final class AppleSignInFragmentSubcomponentFactory implements AndroidInjector.Factory<AppleSignInFragment> {
        public final DaggerAppComponent outer;
        public final SignInWithAppleSubcomponent appleSubcomponent;

        public AppleSignInFragmentSubcomponentFactory(DaggerAppComponent outer, SignInWithAppleSubcomponent appleSubcomponent, Void unused) {
            this.outer = outer;
            this.appleSubcomponent = appleSubcomponent;
        }

        @Override
        public AndroidInjector<AppleSignInFragment> create(AppleSignInFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                // The Apple sign-in fragment's children get this graph's map, which includes the
                // Apple entry.
                outer.injectScreen(instance, appleSubcomponent.androidInjector());
                // Only the settings and the JWT decoder; no API service.
                instance.mPresenter = (AppleSignInPresenter) new SignInViewModelFactory(outer.deviceSettingsProvider, outer.jwtDecoderProvider).get();
            };
        }
    }

    /**
     * The chargers screen: the screens it opens beside its list (home unit details, history,
     * about) are injected here too.
     */
    public static final class ChargerInjector implements AndroidInjector<MyChargersActivity> {
        public final DaggerAppComponent appComponent;
        public final ChargerInjector self = this;

        /**
         * The activity is not passed in; factoryOf's lambda gives only the component.
         */
        public ChargerInjector(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            // Four entries over the plain map, 63 in all. Each of the four fragment factories
            // below hands its fragment this same map, so a child of any of them can be any of the
            // four.
            return dispatching(appComponent.factories()
                    .put(MyChargersFragment.class, new ChargerFragmentFactoryProvider(this))
                    .put(UserInfoHomeFragment.class, new UserInfoHomeFragmentFactoryProvider(this))
                    .put(HistoryFragment.class, new ChargerHistoryFragmentFactoryProvider(this))
                    .put(AboutUsFragment.class, new AboutInjectorProvider(this)));
        }

        @Override
        public void inject(MyChargersActivity instance) {
            // A drawer activity, injected with the chargers map.
            appComponent.injectDrawer(instance, androidInjector());
            instance.myChargesFragment = new MyChargersFragment();
        }
    }

    public static final class ChargerFragmentFactory implements AndroidInjector.Factory<MyChargersFragment> {
        public final DaggerAppComponent appComponent;
        public final ChargerInjector chargerInjector;

        public ChargerFragmentFactory(DaggerAppComponent appComponent, ChargerInjector chargerInjector, Void unused) {
            this.appComponent = appComponent;
            this.chargerInjector = chargerInjector;
        }

        @Override
        public AndroidInjector<MyChargersFragment> create(MyChargersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Only the screen fields; no presenter is set for the chargers list fragment here.
            return instance -> appComponent.injectScreen(instance, chargerInjector.androidInjector());
        }
    }

    public static final class UserInfoHomeFragmentFactory implements AndroidInjector.Factory<UserInfoHomeFragment> {
        public final DaggerAppComponent appComponent;
        public final ChargerInjector chargerInjector;

        public UserInfoHomeFragmentFactory(DaggerAppComponent appComponent, ChargerInjector chargerInjector, Void unused) {
            this.appComponent = appComponent;
            this.chargerInjector = chargerInjector;
        }

        @Override
        public AndroidInjector<UserInfoHomeFragment> create(UserInfoHomeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The same body as the stand-alone user-info home screen, with the chargers map for
            // children.
            return instance -> appComponent.injectUserInfoHomeFragment(instance, chargerInjector.androidInjector());
        }
    }

    public static final class ChargerHistoryFragmentFactory implements AndroidInjector.Factory<HistoryFragment> {
        public final DaggerAppComponent appComponent;
        public final ChargerInjector chargerInjector;

        public ChargerHistoryFragmentFactory(DaggerAppComponent appComponent, ChargerInjector chargerInjector, Void unused) {
            this.appComponent = appComponent;
            this.chargerInjector = chargerInjector;
        }

        @Override
        public AndroidInjector<HistoryFragment> create(HistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // injectHistoryFragment, as on the history screen, but with the chargers map for
            // children.
            return instance -> appComponent.injectHistoryFragment(instance, chargerInjector.androidInjector());
        }
    }

    public static final class AboutInjector implements AndroidInjector.Factory<AboutUsFragment> {
        public final DaggerAppComponent appComponent;
        public final ChargerInjector chargerInjector;

        public AboutInjector(DaggerAppComponent appComponent, ChargerInjector chargerInjector, Void unused) {
            this.appComponent = appComponent;
            this.chargerInjector = chargerInjector;
        }

        @Override
        public AndroidInjector<AboutUsFragment> create(AboutUsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The same about-us wiring as its own activity, with the chargers map for children.
            return instance -> appComponent.injectAboutUsFragment(instance, chargerInjector.androidInjector());
        }
    }

    public static final class DevicesListFactory implements AndroidInjector.Factory<DevicesListActivity> {
        public final DaggerAppComponent appComponent;

        public DevicesListFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<DevicesListActivity> create(DevicesListActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new DevicesListComponent per create.
            return new DevicesListComponent(appComponent);
        }
    }

    public static final class DevicesListComponent implements AndroidInjector<DevicesListActivity> {
        public final DaggerAppComponent component;
        public final DevicesListComponent self = this;

        public DevicesListComponent(DaggerAppComponent component) {
            this.component = component;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(component.factories().put(DevicesFragment.class, new DevicesListFragmentFactoryProvider(this)));
        }

        @Override
        public void inject(DevicesListActivity instance) {
            // A drawer activity. Its fragment's children get this graph's map through the fragment
            // factory below.
            component.injectDrawer(instance, androidInjector());
            instance.mFragment = new DevicesFragment();
        }
    }

    public static final class DevicesListFragmentFactory implements AndroidInjector.Factory<DevicesFragment> {
        public final DaggerAppComponent component;
        public final DevicesListComponent devicesListComponent;

        public DevicesListFragmentFactory(DaggerAppComponent component, DevicesListComponent devicesListComponent, Void unused) {
            this.component = component;
            this.devicesListComponent = devicesListComponent;
        }

        @Override
        public AndroidInjector<DevicesFragment> create(DevicesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                component.injectScreen(instance, devicesListComponent.androidInjector());
                // The devices presenter needs only the box manager, which is read from
                // BaseApplication2 at each get.
                instance.presenter = (DevicesPresenter) new DevicesPresenterFactory(component.boxManagerProvider).get();
            };
        }
    }

    /**
     * The box settings screen: its presenters share the box named by the intent.
     */
    public static final class JnDeviceSettingsFactory implements AndroidInjector.Factory<JNDeviceSettingsActivity> {
        public final DaggerAppComponent appComponent;

        public JnDeviceSettingsFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<JNDeviceSettingsActivity> create(JNDeviceSettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            // These providers are built once per activity inside create and captured by the
            // returned injector, so every fragment injection for this activity reuses them.
            Provider activityProvider = InstanceFactory.create(activity);
            // All four presenter factories share deviceProvider, so they read the box through one
            // provider over this activity and the current device store.
            Provider deviceProvider = new ActivityNameFactory(activityProvider, component.boxManagerProvider);
            // Not memoized: each fragment injection calls controllerProvider.get() again.
            Provider controllerProvider = new SettingsControllerFactory(
                    new DeviceSettingsPresenterFactory(deviceProvider, component.boxManagerProvider, activityProvider),
                    new ChargeInfoFactory(deviceProvider, activityProvider),
                    new ScheduleFactory(deviceProvider, component.deviceSettingsProvider),
                    new PowerMonitorFactory(deviceProvider, component.applicationProvider));
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories().put(JnSettingsFragment.class, injectorOf(
                        (JnSettingsFragment fragment) -> {
                            // Children of the settings fragment get the plain map.
                            component.injectScreen(fragment, dispatching(component.factories()));
                            fragment.presenter = (JnSettingsPresenter) controllerProvider.get();
                        }))));
                instance.mFragment = new JnSettingsFragment();
            };
        }
    }

    /**
     * The charging screen: both its fragments follow the session and charger named by the intent,
     * over one station subscription.
     */
    public static final class ActivityInjectorComponent implements AndroidInjector<ChargingV2Activity> {
        public final DaggerAppComponent app;
        public final ActivityInjectorComponent self = this;
        /**
         * One holder per charging activity. The activity-based providers below take it, so they
         * all read through the same holder.
         */
        public final DevicePollerHolder devicePollerHolder = new DevicePollerHolder();
        public final Provider chargerSummaryProvider;
        public final Provider deviceModelSourceProvider;
        public final Provider unitIdProvider;
        public final Provider sessionIdProvider;
        public final Provider listenerProvider;
        public final Provider stationDetailsTimerProvider;

        public ActivityInjectorComponent(DaggerAppComponent app, ChargingV2Activity activity) {
            this.app = app;
            Provider activityProvider = InstanceFactory.create(activity);
            // chargerSummaryProvider must exist before deviceModelSourceProvider, which wraps it.
            // Both go to the two fragments' presenters.
            this.chargerSummaryProvider = new app.device.state.DeviceModelProvider(devicePollerHolder, activityProvider);
            this.deviceModelSourceProvider = new LazySessionProvider(devicePollerHolder, chargerSummaryProvider);
            this.unitIdProvider = new app.device.state.UnitIdProvider(devicePollerHolder, activityProvider);
            this.sessionIdProvider = new app.device.state.SessionIdProvider(devicePollerHolder, activityProvider);
            this.listenerProvider = new ChargingActivityProvider(devicePollerHolder, activityProvider);
            // DoubleCheck over the method reference: the first fragment that asks creates the
            // timer and the other gets the same one. stationDetailsTimer() therefore runs at most
            // once per charging activity.
            this.stationDetailsTimerProvider = DoubleCheck.provider((Provider) app::stationDetailsTimer);
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            // Rebuilt on each call. The lambdas call androidInjector() only when a fragment is
            // injected, so building the map does not recurse, and the fragment's children see this
            // charging graph.
            return dispatching(app.factories()
                    .put(ChargingFragment.class, new DeviceStatusSubcomponentFactoryProvider(this))
                    .put(ChargingSessionFragment.class, injectorOf((ChargingSessionFragment fragment) -> {
                        app.injectScreen(fragment, androidInjector());
                        // Every provider given here also goes to the charging fragment's
                        // presenter. Both presenters therefore share one holder, one timer and the
                        // same session and charger providers.
                        fragment.presenter = (ChargingSessionPresenter) new SessionInfoPresenterFactory(app.apiServiceProvider,
                                app.deviceSettingsProvider, deviceModelSourceProvider, stationDetailsTimerProvider, sessionIdProvider,
                                chargerSummaryProvider, unitIdProvider, app.planFactoryProvider).get();
                        // The activity-based listener, cast to FileUploadViewListener, is the
                        // title setter, as in the charging fragment.
                        fragment.toolbarTitleSetter = (FileUploadViewListener) listenerProvider.get();
                    })));
        }

        @Override
        public void inject(ChargingV2Activity instance) {
            // Both fragments are created together, and each is filled by its own entry when it
            // injects.
            app.injectActivity(instance, androidInjector());
            instance.mChargingInfoV2Fragment = new ChargingFragment();
            instance.mSessionInfoV2Fragment = new ChargingSessionFragment();
        }
    }

    // Fills ChargingFragment from the charging graph it is given, so its presenter works with that
    // activity's providers.
    public static final class DeviceStatusSubcomponentFactory implements AndroidInjector.Factory<ChargingFragment> {
        public final DaggerAppComponent app;
        public final ActivityInjectorComponent chargingComponent;

        public DeviceStatusSubcomponentFactory(DaggerAppComponent app, ActivityInjectorComponent chargingComponent, Void unused) {
            this.app = app;
            this.chargingComponent = chargingComponent;
        }

        @Override
        public AndroidInjector<ChargingFragment> create(ChargingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            ActivityInjectorComponent charging = chargingComponent;
            return instance -> {
                app.injectScreen(instance, charging.androidInjector());
                // Takes the session presenter's inputs plus a ChargingInfoProviderFactory built
                // for each injection and the date formatter.
                instance.mPresenter = (ChargingPresenter) new ChargingInfoPresenterProvider(app.apiServiceProvider, app.deviceSettingsProvider,
                        charging.deviceModelSourceProvider, new ChargingInfoProviderFactory(app.applicationProvider),
                        charging.stationDetailsTimerProvider, app.dateFormatterProvider, charging.unitIdProvider,
                        charging.chargerSummaryProvider, charging.sessionIdProvider, app.planFactoryProvider).get();
                instance.mToolBarTitleSetter = (FileUploadViewListener) charging.listenerProvider.get();
            };
        }
    }

    public static final class StartChargingActivitySubcomponentFactory implements AndroidInjector.Factory<StartChargingActivity> {
        public final DaggerAppComponent appComponent;

        public StartChargingActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        /**
         * The countdown and the session screens follow the session and charger named by the intent,
         * over one station subscription.
         */
        @Override
        public AndroidInjector<StartChargingActivity> create(StartChargingActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            // Built once per activity inside create and captured by the injector. Unlike
            // ChargingV2Activity there is no DevicePollerHolder: the charger summary, session id
            // and unit id come from the activity alone.
            Provider activityProvider = InstanceFactory.create(activity);
            Provider chargerSummaryProvider = new DeviceModelFactory(activityProvider);
            Provider sessionIdProvider = new app.charging.start.SessionIdProvider(activityProvider);
            // Memoized, so the session and countdown presenters share one timer, which
            // stationDetailsTimer() builds at the first get.
            Provider timerProvider = DoubleCheck.provider((Provider) component::stationDetailsTimer);
            Provider listenerProvider = new StartChargingActivityProvider(activityProvider);
            // DeviceModelInfoFactory over the charger summary fills the slot where the charging
            // screen uses LazySessionProvider.
            Provider chargingSessionPresenterProvider = new SessionInfoPresenterFactory(component.apiServiceProvider,
                    component.deviceSettingsProvider, new DeviceModelInfoFactory(chargerSummaryProvider), timerProvider, sessionIdProvider,
                    chargerSummaryProvider, new app.charging.start.UnitIdProvider(activityProvider), component.planFactoryProvider);
            // The countdown presenter shares the timer, session id and charger summary providers
            // with the session presenter.
            Provider countdownPresenterProvider = new StationPresenterFactory(component.apiServiceProvider, component.deviceSettingsProvider,
                    timerProvider, sessionIdProvider, chargerSummaryProvider, component.planFactoryProvider);
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories()
                        .put(ChargingSessionFragment.class, injectorOf((ChargingSessionFragment fragment) -> {
                            // Children of both fragments get the plain map, not a charging graph.
                            component.injectScreen(fragment, dispatching(component.factories()));
                            // Neither presenter provider is memoized, so each fragment injection
                            // calls get again.
                            fragment.presenter = (ChargingSessionPresenter) chargingSessionPresenterProvider.get();
                            fragment.toolbarTitleSetter = (FileUploadViewListener) listenerProvider.get();
                        }))
                        .put(StartChargingFragment.class, injectorOf((StartChargingFragment fragment) -> {
                            component.injectScreen(fragment, dispatching(component.factories()));
                            fragment.presenter = (StartChargingPresenterContract) countdownPresenterProvider.get();
                        }))));
                instance.mSessionInfoV2Fragment = new ChargingSessionFragment();
                instance.mCountdownTimerFragment = new StartChargingFragment();
            };
        }
    }

    /**
     * The EV parameters screen: the fragment is built with the presenter of the session named by
     * the intent, and with the activity as its title listener.
     */
    public static final class EvParametersComponent implements AndroidInjector<EvParametersV2Activity> {
        public final DaggerAppComponent component;
        public final EvParametersComponent self = this;
        public final Provider activityProvider;

        public EvParametersComponent(DaggerAppComponent component, EvParametersV2Activity activity) {
            this.component = component;
            // Kept as a field because inject builds the presenter from it on every call.
            this.activityProvider = InstanceFactory.create(activity);
        }

        @Override
        public void inject(EvParametersV2Activity instance) {
            // The EvParametersFragment entry only sets screen fields. The presenter and listener
            // reach the fragment here, through its constructor, before any injection.
            component.injectActivity(instance, dispatching(component.factories().put(EvParametersFragment.class,
                    new EvParametersFragmentInjectorFactoryProvider(this))));
            // A new app.ev.parameters.SessionPresenterFactory on each inject, reading the session
            // id and EV parameters from the activity.
            instance.mFragment = new EvParametersFragment((EvParametersPresenter) new app.ev.parameters.SessionPresenterFactory(
                    component.apiServiceProvider, component.deviceSettingsProvider,
                    new app.ev.parameters.SessionIdProvider(activityProvider), new EvParametersProvider(activityProvider)).get(),
                    (FileUploadViewListener) new app.ev.parameters.ActivityProvider(activityProvider).get());
        }
    }

    public static final class EvParametersFragmentInjectorFactory implements AndroidInjector.Factory<EvParametersFragment> {
        public final DaggerAppComponent component;
        public final EvParametersComponent parametersComponent;

        public EvParametersFragmentInjectorFactory(DaggerAppComponent component, EvParametersComponent parametersComponent, Void unused) {
            this.component = component;
            this.parametersComponent = parametersComponent;
        }

        @Override
        public AndroidInjector<EvParametersFragment> create(EvParametersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Children get the plain map, not this graph's.
            return instance -> component.injectScreen(instance, dispatching(component.factories()));
        }
    }

    /**
     * The history screen: its pages are history fragments, and its title view is the activity's.
     */
    public static final class ChargingHistorySubcomponent implements AndroidInjector<ChargingHistoryActivity> {
        public final DaggerAppComponent appComponent;
        /**
         * One HistoryModule per activity graph, shared by the presenter provider and the
         * title-view provider.
         */
        public final HistoryModule historyModule = new HistoryModule();
        public final Provider activityProvider;

        public ChargingHistorySubcomponent(DaggerAppComponent appComponent, ChargingHistoryActivity activity) {
            this.appComponent = appComponent;
            this.activityProvider = InstanceFactory.create(activity);
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            DaggerAppComponent component = appComponent;
            // Both lambdas call androidInjector() at injection time, so pages and their children
            // resolve against this history map, and building it does not recurse.
            return dispatching(component.factories()
                    .put(HistoryFragment.class, injectorOf((HistoryFragment fragment) -> component.injectHistoryFragment(fragment, androidInjector())))
                    .put(ChargingHistoryFragment.class, injectorOf((ChargingHistoryFragment fragment) -> {
                        component.injectScreen(fragment, androidInjector());
                        // HistoryFragmentFactory receives this::androidInjector as a provider that
                        // rebuilds the history map on each get. It also gets the tracker, a
                        // summary presenter factory and the date formatter.
                        fragment.presenter = (ChargingHistoryPresenter) new HistoryPresenterProvider(historyModule, component.deviceSettingsProvider,
                                new HistoryFragmentFactory(this::androidInjector, component.trackerConfigProvider,
                                        (Provider) new SummaryPresenterFactory(component.apiServiceProvider, component.planFactoryProvider),
                                        component.dateFormatterProvider)).get();
                        // The title view comes from the activity, through the history module.
                        fragment.titleName = (TextView) new HistoryListViewProvider(historyModule, activityProvider).get();
                    })));
        }

        @Override
        public void inject(ChargingHistoryActivity instance) {
            // A drawer activity, injected with the history map.
            appComponent.injectDrawer(instance, androidInjector());
            instance.mFragment = new ChargingHistoryFragment();
        }
    }

    public static final class HistoryItemDetailsSubcomponent implements AndroidInjector<HistoryItemDetailsActivity> {
        public final DaggerAppComponent appComponent;
        public final HistoryItemDetailsSubcomponent self = this;
        public final Provider sessionModelProvider;

        public HistoryItemDetailsSubcomponent(DaggerAppComponent appComponent, HistoryItemDetailsActivity activity) {
            this.appComponent = appComponent;
            // The session model is taken from this activity and kept for the fragment factory
            // below.
            this.sessionModelProvider = new SessionModelProvider(InstanceFactory.create(activity));
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            // The HistorySessionDetailsFragment entry's provider is given this subcomponent.
            return dispatching(appComponent.factories().put(HistorySessionDetailsFragment.class, new HistoryItemFragmentFactoryProvider(this)));
        }

        @Override
        public void inject(HistoryItemDetailsActivity instance) {
            appComponent.injectActivity(instance, androidInjector());
            instance.mFragment = new HistorySessionDetailsFragment();
        }
    }

    public static final class HistoryItemFragmentFactory implements AndroidInjector.Factory<HistorySessionDetailsFragment> {
        public final DaggerAppComponent appComponent;
        public final HistoryItemDetailsSubcomponent detailsSubcomponent;

        public HistoryItemFragmentFactory(DaggerAppComponent appComponent, HistoryItemDetailsSubcomponent detailsSubcomponent, Void unused) {
            this.appComponent = appComponent;
            this.detailsSubcomponent = detailsSubcomponent;
        }

        @Override
        public AndroidInjector<HistorySessionDetailsFragment> create(HistorySessionDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                appComponent.injectScreen(instance, detailsSubcomponent.androidInjector());
                // A new HistoryPresenterFactory for each injection, with the session model from
                // the activity and the shared plan factory.
                instance.mPresenter = (app.history.details.DetailsPresenter) new HistoryPresenterFactory(appComponent.apiServiceProvider,
                        appComponent.deviceSettingsProvider, detailsSubcomponent.sessionModelProvider, appComponent.planFactoryProvider).get();
                // The date formatter, reached through the unmemoized dateFormatterProvider.
                instance.timeFormatterUtil = (DateFormatter) appComponent.dateFormatterProvider.get();
            };
        }
    }

    public static final class StationsMapActivityInjectorFactory implements AndroidInjector.Factory<StationsMapActivity> {
        public final DaggerAppComponent appComponent;

        public StationsMapActivityInjectorFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        /**
         * The map centres on the marker that the intent describes, if any.
         */
        @Override
        public AndroidInjector<StationsMapActivity> create(StationsMapActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            // Built once per activity inside create, so every map fragment injected for this
            // activity shares one marker provider.
            Provider markerProvider = new IntentMarkerProvider(InstanceFactory.create(activity));
            return instance -> {
                component.injectDrawer(instance, dispatching(component.factories().put(StationsMapFragment.class, injectorOf(
                        (StationsMapFragment fragment) -> {
                            // The stations map fragment is a LocationPermissionFragment, and its
                            // children get the plain map.
                            component.injectLocationScreen(fragment, dispatching(component.factories()));
                            fragment.mPresenter = (StationsMapPresenter) new StationsMapPresenterFactory(component.apiServiceProvider,
                                    markerProvider).get();
                        }))));
                instance.mFragment = new StationsMapFragment();
            };
        }
    }

    public static final class ScannerActivitySubcomponentFactory implements AndroidInjector.Factory<ScannerActivity> {
        public final DaggerAppComponent appComponent;

        public ScannerActivitySubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<ScannerActivity> create(ScannerActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new ScannerInjector per create; the activity is only null-checked.
            return new ScannerInjector(appComponent);
        }
    }

    public static final class ScannerInjector implements AndroidInjector<ScannerActivity> {
        public final DaggerAppComponent component;
        public final ScannerInjector self = this;

        public ScannerInjector(DaggerAppComponent component) {
            this.component = component;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(component.factories().put(EnterCodeFragment.class, new EnterCodeFragmentSubcomponentFactoryProvider(this)));
        }

        @Override
        public void inject(ScannerActivity instance) {
            component.injectActivity(instance, androidInjector());
            instance.scannerFragment = new EnterCodeFragment();
        }
    }

    public static final class EnterCodeFragmentSubcomponentFactory implements AndroidInjector.Factory<EnterCodeFragment> {
        public final DaggerAppComponent component;
        public final ScannerInjector scannerInjector;

        public EnterCodeFragmentSubcomponentFactory(DaggerAppComponent component, ScannerInjector scannerInjector, Void unused) {
            this.component = component;
            this.scannerInjector = scannerInjector;
        }

        @Override
        public AndroidInjector<EnterCodeFragment> create(EnterCodeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                // The code-entry fragment's children get the scanner graph's map.
                component.injectScreen(instance, scannerInjector.androidInjector());
                // app.qrcode.entry.PresenterFactory over the API service and settings.
                instance.presenter = (EnterCodePresenter) new app.qrcode.entry.PresenterFactory(component.apiServiceProvider,
                        component.deviceSettingsProvider).get();
            };
        }
    }

    public static final class ChargingQrLinkActivityInjectorFactory implements AndroidInjector.Factory<ChargingQRLinkActivity> {
        public final DaggerAppComponent appComponent;

        public ChargingQrLinkActivityInjectorFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        /**
         * The link's charger comes from the intent's data.
         */
        @Override
        public AndroidInjector<ChargingQRLinkActivity> create(ChargingQRLinkActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            // Built once per activity, and the URI it gives comes from this activity.
            Provider uriProvider = new DeepLinkUriFactory(InstanceFactory.create(activity));
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories()));
                // The fragment doesn't inject itself: its presenter is set as it is made
                instance.mFragment = new DeepLinkFragment();
                // A new presenter factory with the kept settings, the poller, the API service and
                // the activity's URI. It runs right after the fragment is constructed.
                instance.mFragment.presenter = (DeepLinkPresenter) new DeepLinkPresenterFactory(component.deviceSettingsProvider,
                        component.deviceInfoPollerProvider, component.apiServiceProvider, uriProvider).get();
            };
        }
    }

    public static final class DeviceDetailsSubcomponent implements AndroidInjector<DeviceDetailsActivity> {
        public final DaggerAppComponent component;
        public final DeviceDetailsSubcomponent self = this;
        public final Provider activityProvider;

        public DeviceDetailsSubcomponent(DaggerAppComponent component, DeviceDetailsActivity activity) {
            this.component = component;
            // Kept as a field because the fragment factory reads it for both the repository and
            // the device model.
            this.activityProvider = InstanceFactory.create(activity);
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            // The DeviceDetailsFragment entry's provider is given this subcomponent.
            return dispatching(component.factories().put(DeviceDetailsFragment.class, new ConfigProvider(this)));
        }

        @Override
        public void inject(DeviceDetailsActivity instance) {
            component.injectActivity(instance, androidInjector());
            instance.mFragment = new DeviceDetailsFragment();
        }
    }

    public static final class DeviceDetailsFragmentInjectorFactory implements AndroidInjector.Factory<DeviceDetailsFragment> {
        public final DaggerAppComponent component;
        public final DeviceDetailsSubcomponent detailsSubcomponent;

        public DeviceDetailsFragmentInjectorFactory(DaggerAppComponent component, DeviceDetailsSubcomponent detailsSubcomponent, Void unused) {
            this.component = component;
            this.detailsSubcomponent = detailsSubcomponent;
        }

        @Override
        public AndroidInjector<DeviceDetailsFragment> create(DeviceDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            DeviceDetailsSubcomponent details = detailsSubcomponent;
            return instance -> {
                // The fragment's children get this graph's map.
                component.injectScreen(instance, details.androidInjector());
                // The device repository and the presenter's device model both read from the
                // activity provider kept on the subcomponent.
                instance.deviceRepository = (FileUploadViewListener) new DeviceDetailsActivityProvider(details.activityProvider).get();
                instance.userRepository = (DeviceSettings) component.deviceSettingsProvider.get();
                instance.presenter = (DeviceDetailsPresenter) new ChargePresenterProvider(component.apiServiceProvider,
                        component.deviceSettingsProvider, new app.details.di.DeviceModelProvider(details.activityProvider),
                        component.dateFormatterProvider, component.planFactoryProvider).get();
            };
        }
    }

    /**
     * The location details screen: its pages show the locations passed in the intent, and the
     * device list shows the first of them.
     */
    public static final class LocationDetailsSubcomponent implements AndroidInjector<LocationDetailsV2Activity> {
        public final DaggerAppComponent appComponent;
        public final Provider locationsProvider;
        public final Provider locationProvider;
        public final Provider titleViewProvider;

        public LocationDetailsSubcomponent(DaggerAppComponent appComponent, LocationDetailsV2Activity activity) {
            this.appComponent = appComponent;
            // Three providers over the one activity: all the locations, a single location and the
            // title view. Two LocationModelProvider classes from different packages supply the
            // first two.
            Provider activityProvider = InstanceFactory.create(activity);
            this.locationsProvider = new app.locations.presenter.LocationModelProvider(activityProvider);
            this.locationProvider = new app.charge.location.LocationModelProvider(activityProvider);
            this.titleViewProvider = new TitleViewProvider(activityProvider);
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            DaggerAppComponent component = appComponent;
            // Three entries, each calling androidInjector() only at injection time. Every fragment
            // on this screen, including device lists inside building tabs, resolves against this
            // same map.
            return dispatching(component.factories()
                    .put(DetailsFragment.class, injectorOf((DetailsFragment fragment) -> {
                        component.injectScreen(fragment, androidInjector());
                        fragment.presenter = (app.locations.presenter.DetailsPresenter) new DevicesListProvider(locationsProvider).get();
                        // The details and building fragments share the activity's title view.
                        fragment.titleView = (TextView) titleViewProvider.get();
                    }))
                    .put(BuildingListFragment.class, injectorOf((BuildingListFragment fragment) -> {
                        component.injectScreen(fragment, androidInjector());
                        fragment.presenter = (BuildingsPresenter) new BuildingsPresenterFactory(component.apiServiceProvider,
                                component.deviceSettingsProvider, locationsProvider).get();
                        fragment.titleName = (TextView) titleViewProvider.get();
                    }))
                    .put(InjectableDeviceListFragment.class, injectorOf((InjectableDeviceListFragment fragment) -> {
                        // Only the injector is set. injectScreen is not called, so the device list
                        // gets no analytics tracker.
                        fragment.injector = androidInjector();
                        // A building tab's list already has its building's presenter (BuildingsPresenter.registerFragment).
                        if (fragment.presenter == null) {
                            // The device list's presenter is built for the single location from
                            // the activity.
                            fragment.presenter = (DeviceListPresenter) new LocationDetailsPresenterFactory(component.apiServiceProvider,
                                    component.deviceSettingsProvider, locationProvider).get();
                        }
                    })));
        }

        @Override
        public void inject(LocationDetailsV2Activity instance) {
            appComponent.injectActivity(instance, androidInjector());
            instance.mFragment = new DetailsFragment();
        }
    }

    public static final class LocationsSubcomponent implements AndroidInjector<LocationsMenuFragment> {
        public final DaggerAppComponent appComponent;

        public LocationsSubcomponent(DaggerAppComponent appComponent, LocationsMenuFragment activity) {
            this.appComponent = appComponent;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(appComponent.factories().put(LocationListFragment.class, injectorOf((LocationListFragment fragment) -> {
                // The location list fragment is a LocationPermissionFragment, and its children get
                // this graph's map.
                appComponent.injectLocationScreen(fragment, androidInjector());
                fragment.mPresenter = new ModelPresenterProvider(appComponent.apiServiceProvider, appComponent.deviceSettingsProvider).get();
            })));
        }

        @Override
        public void inject(LocationsMenuFragment instance) {
            // LocationsMenuFragment is passed to injectDrawer, so it is a BaseDrawerActivity.
            appComponent.injectDrawer(instance, androidInjector());
            instance.locationsFragment = new LocationListFragment();
        }
    }

    public static final class RfidDetailsSubcomponent implements AndroidInjector<RfidDetailsActivity> {
        public final DaggerAppComponent appComponent;
        public final Provider cardProvider;

        public RfidDetailsSubcomponent(DaggerAppComponent appComponent, RfidDetailsActivity activity) {
            this.appComponent = appComponent;
            // Built once per activity from the activity; each details presenter factory in this
            // graph takes it.
            this.cardProvider = new RfidCardProvider(InstanceFactory.create(activity));
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(appComponent.factories().put(RfidDetailsFragment.class, injectorOf((RfidDetailsFragment fragment) -> {
                appComponent.injectScreen(fragment, androidInjector());
                // Takes sessionStatusProvider, so each injection gets its own SessionStatus.
                fragment.presenter = (RfidDetailsPresenter) new RfidDetailsPresenterProvider(cardProvider, appComponent.apiServiceProvider,
                        appComponent.sessionStatusProvider).get();
            })));
        }

        @Override
        public void inject(RfidDetailsActivity instance) {
            appComponent.injectActivity(instance, androidInjector());
            instance.detailsFragment = new RfidDetailsFragment();
        }
    }

    // Its create chooses between editing a stored vehicle and adding a new one by looking at the
    // activity and its intent.
    public static final class AddVehicleDetailsActivityInjectorFactory implements AndroidInjector.Factory<AddVehicleDetailsActivity> {
        public final DaggerAppComponent appComponent;

        public AddVehicleDetailsActivityInjectorFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        /**
         * The details start from the model, and the Tesla vehicle if any, passed in the intent.
         */
        @Override
        public AndroidInjector<AddVehicleDetailsActivity> create(AddVehicleDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            // A stored vehicle, opened from the vehicle list, is edited from its saved values.
            VehicleDetails stored = (VehicleDetails) activity.getIntent().getSerializableExtra("EXTRA_VEHICLE_KEY");
            // Worked cases: a VehicleDetailsActivity whose intent holds a VehicleDetails under
            // EXTRA_VEHICLE_KEY gets AddVehicleDetailsFactory with that vehicle and its model. An
            // AddVehicleDetailsActivity, or a VehicleDetailsActivity without the extra, gets
            // AddVehicleDetailsViewModelFactory with the model from EXTRA_CAR_MODEL_KEY and the
            // Tesla EV extras. stored is read once, here; the model lambda reads the intent each
            // time it runs.
            Provider presenterProvider = activity instanceof VehicleDetailsActivity && stored != null
                    ? new AddVehicleDetailsFactory(component.apiServiceProvider, component.deviceSettingsProvider,
                    () -> stored.model, () -> stored, component.vehicleModelRepositoryProvider, component.jwtDecoderProvider,
                    component.vinClientProvider, component.teslaLoginRepositoryProvider)
                    : new AddVehicleDetailsViewModelFactory(component.apiServiceProvider, component.deviceSettingsProvider,
                    () -> (VehicleModel2) activity.getIntent().getSerializableExtra("EXTRA_CAR_MODEL_KEY"),
                    component.vehicleModelRepositoryProvider, component.jwtDecoderProvider, component.vinClientProvider,
                    component.teslaLoginRepositoryProvider, new TeslaEvExtraProvider(InstanceFactory.create(activity)));
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories().put(AddVehicleDetailsFragment.class, injectorOf(
                        (AddVehicleDetailsFragment fragment) -> {
                            component.injectScreen(fragment, dispatching(component.factories()));
                            // The kept settings go onto the fragment as well as into the presenter
                            // factory.
                            fragment.userDataRepository = (DeviceSettings) component.deviceSettingsProvider.get();
                            // presenterProvider is not memoized, so each fragment injection calls
                            // its get again.
                            fragment.mPresenter = (VehicleDetailsViewPresenter) presenterProvider.get();
                        }))));
                instance.mFragment = new AddVehicleDetailsFragment();
            };
        }
    }

    public static final class EvModelsListActivityInjectorFactory implements AndroidInjector.Factory<EvModelsListActivity> {
        public final DaggerAppComponent appComponent;

        public EvModelsListActivityInjectorFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<EvModelsListActivity> create(EvModelsListActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new EvModelsListComponent per create.
            return new EvModelsListComponent(appComponent, activity);
        }
    }

    /**
     * The EV models list filters by the VPIC filter and the models passed in the intent.
     */
    public static final class EvModelsListComponent implements AndroidInjector<EvModelsListActivity> {
        public final DaggerAppComponent appComponent;
        public final EvModelsListComponent self = this;
        public final Provider vehicleFilterProvider;
        public final Provider modelsProvider;

        public EvModelsListComponent(DaggerAppComponent appComponent, EvModelsListActivity activity) {
            this.appComponent = appComponent;
            Provider activityProvider = InstanceFactory.create(activity);
            // Both read this activity's intent through one activity provider: the VPIC filter and
            // the model list.
            this.vehicleFilterProvider = new VpicExtraProvider(activityProvider);
            this.modelsProvider = new ModelsExtraProvider(activityProvider);
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(appComponent.factories().put(VehicleYearsFragment.class, new EvModelsListFragmentInjectorFactoryProvider(this)));
        }

        @Override
        public void inject(EvModelsListActivity instance) {
            appComponent.injectActivity(instance, androidInjector());
            instance.mFragment = new VehicleYearsFragment();
        }
    }

    public static final class EvModelsListFragmentInjectorFactory implements AndroidInjector.Factory<VehicleYearsFragment> {
        public final DaggerAppComponent appComponent;
        public final EvModelsListComponent modelsListComponent;

        public EvModelsListFragmentInjectorFactory(DaggerAppComponent appComponent, EvModelsListComponent modelsListComponent, Void unused) {
            this.appComponent = appComponent;
            this.modelsListComponent = modelsListComponent;
        }

        @Override
        public AndroidInjector<VehicleYearsFragment> create(VehicleYearsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            EvModelsListComponent models = modelsListComponent;
            return instance -> {
                appComponent.injectScreen(instance, models.androidInjector());
                // A new ModelsPresenterFactory for each injection, with the filter and models from
                // the activity, the kept model DAO, the VIN client and the Tesla login repository.
                instance.mPresenter = (ModelNavigator) new ModelsPresenterFactory(appComponent.apiServiceProvider,
                        appComponent.deviceSettingsProvider, models.vehicleFilterProvider, models.modelsProvider,
                        appComponent.vehicleModelRepositoryProvider, appComponent.vinClientProvider,
                        appComponent.teslaLoginRepositoryProvider).get();
            };
        }
    }

    public static final class VinScannerSubcomponent implements AndroidInjector<VinScannerActivity> {
        public final DaggerAppComponent appComponent;
        public final Provider configurationProvider;

        public VinScannerSubcomponent(DaggerAppComponent appComponent, VinScannerActivity activity) {
            this.appComponent = appComponent;
            // The scanner configuration comes from this activity's intent flags.
            this.configurationProvider = new VinScannerIntentFlagsProvider(InstanceFactory.create(activity));
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(appComponent.factories().put(VinScannerFragment.class, injectorOf((VinScannerFragment fragment) -> {
                appComponent.injectScreen(fragment, androidInjector());
                // The VIN scanner presenter takes the VIN client and the Tesla login repository as
                // well as that configuration.
                fragment.mPresenter = (ScannerPresenter) new VinScannerViewModelFactory(appComponent.apiServiceProvider,
                        appComponent.deviceSettingsProvider, appComponent.vinClientProvider, appComponent.teslaLoginRepositoryProvider,
                        configurationProvider).get();
            })));
        }

        @Override
        public void inject(VinScannerActivity instance) {
            appComponent.injectActivity(instance, androidInjector());
            instance.mFragment = new VinScannerFragment();
        }
    }

    public static final class TeslaVehicleNamesSubcomponent implements AndroidInjector<TeslaVehicleNamesActivity> {
        public final DaggerAppComponent appComponent;
        public final Provider vehiclesProvider;

        public TeslaVehicleNamesSubcomponent(DaggerAppComponent appComponent, TeslaVehicleNamesActivity activity) {
            this.appComponent = appComponent;
            // The vehicle list comes from this activity and is kept for each fragment injection.
            this.vehiclesProvider = new VehicleListFactory(InstanceFactory.create(activity));
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(appComponent.factories().put(TeslaVehicleNamesFragment.class, injectorOf((TeslaVehicleNamesFragment fragment) -> {
                appComponent.injectScreen(fragment, androidInjector());
                // The names presenter takes the API service, the item filter and the vehicles from
                // the activity, but no settings.
                fragment.mPresenter = (TeslaVehiclesPresenter) new VehicleNamesPresenterFactory(appComponent.apiServiceProvider,
                        appComponent.itemFilterProvider, vehiclesProvider).get();
            })));
        }

        @Override
        public void inject(TeslaVehicleNamesActivity instance) {
            appComponent.injectActivity(instance, androidInjector());
            instance.mFragment = new TeslaVehicleNamesFragment();
        }
    }

    public static final class SupportSubcomponentFactory implements AndroidInjector.Factory<FeedbackActivity> {
        public final DaggerAppComponent appComponent;

        public SupportSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<FeedbackActivity> create(FeedbackActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new FeedbackInjector per create.
            return new FeedbackInjector(appComponent);
        }
    }

    public static final class FeedbackInjector implements AndroidInjector<FeedbackActivity> {
        public final DaggerAppComponent appComponent;
        public final FeedbackInjector self = this;

        public FeedbackInjector(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(appComponent.factories().put(FeedbackFragment.class, new FeedbackFragmentFactoryProvider(this)));
        }

        @Override
        public void inject(FeedbackActivity instance) {
            appComponent.injectActivity(instance, androidInjector());
            instance.mFragment = new FeedbackFragment();
        }
    }

    /**
     * The support request goes to Zendesk under the signed-in user's identity.
     */
    public static final class FeedbackFragmentFactory implements AndroidInjector.Factory<FeedbackFragment> {
        public final DaggerAppComponent appComponent;
        public final FeedbackInjector feedbackInjector;

        public FeedbackFragmentFactory(DaggerAppComponent appComponent, FeedbackInjector feedbackInjector, Void unused) {
            this.appComponent = appComponent;
            this.feedbackInjector = feedbackInjector;
        }

        @Override
        public AndroidInjector<FeedbackFragment> create(FeedbackFragment fragment) {
            Preconditions.checkNotNull(fragment);
            DaggerAppComponent component = appComponent;
            return instance -> {
                component.injectScreen(instance, feedbackInjector.androidInjector());
                // One identity provider per injection, shared by the upload factory, the module
                // provider and the presenter factory, so all three read the same user settings.
                Provider identityProvider = new UserDataIdentityProvider(component.deviceSettingsProvider);
                instance.presenter = (FeedbackContract) new FeedbackPresenterFactory(component.stringResolverProvider,
                        new ZendeskUploadProviderFactory(component.applicationProvider, identityProvider),
                        new ZendeskModuleProvider(component.applicationProvider, identityProvider), identityProvider,
                        component.logSupportProvider, component.deviceSettingsProvider).get();
                // The kept settings also go straight onto the fragment.
                instance.deviceSettings = (DeviceSettings) component.deviceSettingsProvider.get();
            };
        }
    }

    public static final class SettingsMenuFactory implements AndroidInjector.Factory<SettingsMenuActivity> {
        public final DaggerAppComponent appComponent;

        public SettingsMenuFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<SettingsMenuActivity> create(SettingsMenuActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new SettingsMenuInjector per create.
            return new SettingsMenuInjector(appComponent);
        }
    }

    public static final class SettingsMenuInjector implements AndroidInjector<SettingsMenuActivity> {
        public final DaggerAppComponent appComponent;
        public final SettingsMenuInjector subcomponent = this;

        public SettingsMenuInjector(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(appComponent.factories().put(SettingsMenuFragment.class, new SettingsMenuFragmentFactoryProvider(this)));
        }

        @Override
        public void inject(SettingsMenuActivity instance) {
            // A drawer activity, injected with the settings menu graph.
            appComponent.injectDrawer(instance, androidInjector());
            instance.mFragment = new SettingsMenuFragment();
        }
    }

    public static final class SettingsMenuFragmentFactory implements AndroidInjector.Factory<SettingsMenuFragment> {
        public final DaggerAppComponent appComponent;
        public final SettingsMenuInjector menuInjector;

        public SettingsMenuFragmentFactory(DaggerAppComponent appComponent, SettingsMenuInjector menuInjector, Void unused) {
            this.appComponent = appComponent;
            this.menuInjector = menuInjector;
        }

        @Override
        public AndroidInjector<SettingsMenuFragment> create(SettingsMenuFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                appComponent.injectScreen(instance, menuInjector.androidInjector());
                // A new BaseHolder for each injection, with the kept settings and the current
                // device store.
                instance.mPresenter = (SettingsMenuPresenter) new ListPresenterFactory(new BaseHolder(), appComponent.deviceSettingsProvider,
                        appComponent.boxManagerProvider).get();
            };
        }
    }

    public static final class ObriZaNewsListSubcomponentFactory implements AndroidInjector.Factory<ObriZaNewsListActivity> {
        public final DaggerAppComponent appComponent;

        public ObriZaNewsListSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<ObriZaNewsListActivity> create(ObriZaNewsListActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new ObriZaNewsListInjector per create.
            return new ObriZaNewsListInjector(appComponent);
        }
    }

    public static final class ObriZaNewsListInjector implements AndroidInjector<ObriZaNewsListActivity> {
        public final DaggerAppComponent component;
        public final ObriZaNewsListInjector injector = this;

        public ObriZaNewsListInjector(DaggerAppComponent component) {
            this.component = component;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(component.factories().put(NewsListFragment.class, new ObriZaListFragmentFactoryProvider(this)));
        }

        @Override
        public void inject(ObriZaNewsListActivity instance) {
            component.injectDrawer(instance, androidInjector());
            // The fragment comes from NewsFragmentUtils. Lookups are by exact class, so it is
            // injected through the NewsListFragment entry only if its class is exactly
            // NewsListFragment.
            instance.mFragment = new NewsFragmentUtils().get();
        }
    }

    public static final class ObriZaListFragmentFactory implements AndroidInjector.Factory<NewsListFragment> {
        public final DaggerAppComponent component;
        public final ObriZaNewsListInjector listInjector;

        public ObriZaListFragmentFactory(DaggerAppComponent component, ObriZaNewsListInjector listInjector, Void unused) {
            this.component = component;
            this.listInjector = listInjector;
        }

        @Override
        public AndroidInjector<NewsListFragment> create(NewsListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                component.injectScreen(instance, listInjector.androidInjector());
                // The news repository is not memoized, and the view state comes from
                // ViewStateProvider's shared holder.
                instance.mPresenter = (NewsListPresenter) new NewsPresenterFactory(component.newsRepositoryProvider,
                        ViewStateProvider.SingletonHolder.INSTANCE).get();
            };
        }
    }

    public static final class ObriZaNewsDetailsInjector implements AndroidInjector<ObriZaNewsDetailsActivity> {
        public final DaggerAppComponent appComponent;
        public final ObriZaNewsDetailsInjector self = this;
        public final Provider articleIdProvider;

        public ObriZaNewsDetailsInjector(DaggerAppComponent appComponent, ObriZaNewsDetailsActivity activity) {
            this.appComponent = appComponent;
            // The article id comes from this activity and is kept for each fragment injection.
            this.articleIdProvider = new ArticleIdProvider(InstanceFactory.create(activity));
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatching(appComponent.factories().put(NewsDetailsFragment.class, new ObriZaDetailsFragmentFactoryProvider(this)));
        }

        @Override
        public void inject(ObriZaNewsDetailsActivity instance) {
            appComponent.injectActivity(instance, androidInjector());
            instance.mFragment = new NewsDetailsFragment();
        }
    }

    public static final class ObriZaDetailsFragmentFactory implements AndroidInjector.Factory<NewsDetailsFragment> {
        public final DaggerAppComponent appComponent;
        public final ObriZaNewsDetailsInjector detailsInjector;

        public ObriZaDetailsFragmentFactory(DaggerAppComponent appComponent, ObriZaNewsDetailsInjector detailsInjector, Void unused) {
            this.appComponent = appComponent;
            this.detailsInjector = detailsInjector;
        }

        @Override
        public AndroidInjector<NewsDetailsFragment> create(NewsDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return instance -> {
                appComponent.injectScreen(instance, detailsInjector.androidInjector());
                // The article presenter takes the article id and the news repository.
                instance.mPresenter = (NewsDetailsPresenter) new ArticleFactory(detailsInjector.articleIdProvider,
                        appComponent.newsRepositoryProvider).get();
            };
        }
    }

    /**
     * The notification delivery settings of the type, and the list, passed in the intent.
     */
    public static final class DeliveriesSubcomponentFactory implements AndroidInjector.Factory<DeliveriesActivity> {
        public final DaggerAppComponent appComponent;

        public DeliveriesSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<DeliveriesActivity> create(DeliveriesActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            // Built once per activity inside create. The delivery item and list come from the
            // activity, and the repository is the kept one the notifications settings also use.
            Provider activityProvider = InstanceFactory.create(activity);
            Provider presenterProvider = new DeliveriesPresenterFactory(component.notificationsRepositoryProvider,
                    new DeliveryItemProvider(activityProvider), new DeliveryListProvider(activityProvider));
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories().put(DeliveriesFragment.class, injectorOf(
                        (DeliveriesFragment fragment) -> {
                            component.injectScreen(fragment, dispatching(component.factories()));
                            // presenterProvider is not memoized, so each injection calls get
                            // again.
                            fragment.presenter = (DeliveriesPresenter) presenterProvider.get();
                        }))));
                instance.mFragment = new DeliveriesFragment();
            };
        }
    }

    public static final class TutorialsSubcomponent implements AndroidInjector<TutorialsActivity> {
        public final DaggerAppComponent appComponent;
        public final Provider showAlertFlagProvider;

        public TutorialsSubcomponent(DaggerAppComponent appComponent, TutorialsActivity activity) {
            this.appComponent = appComponent;
            // The show-alert flag comes from this activity.
            this.showAlertFlagProvider = new ShowAlertFlagProvider(InstanceFactory.create(activity));
        }

        @Override
        public void inject(TutorialsActivity instance) {
            appComponent.injectActivity(instance, dispatching(appComponent.factories().put(TutorialsFragment.class, injectorOf(
                    (TutorialsFragment fragment) -> {
                        appComponent.injectScreen(fragment, dispatching(appComponent.factories()));
                        // app.tutorial.PresenterProvider over that flag.
                        fragment.presenter = (TutorialPresenter) new app.tutorial.PresenterProvider(showAlertFlagProvider).get();
                    }))));
            instance.mFragment = new TutorialsFragment();
        }
    }

    public static final class PdfViewerSubcomponentFactory implements AndroidInjector.Factory<PdfViewerActivity> {
        public final DaggerAppComponent appComponent;

        public PdfViewerSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        /**
         * The document is the one the intent names.
         */
        @Override
        public AndroidInjector<PdfViewerActivity> create(PdfViewerActivity activity) {
            Preconditions.checkNotNull(activity);
            DaggerAppComponent component = appComponent;
            // Built once per activity: ViewerConfigProvider over the activity's PdfConfigProvider.
            // Each fragment injection calls its get.
            Provider presenterProvider = new ViewerConfigProvider(new PdfConfigProvider(InstanceFactory.create(activity)));
            return instance -> {
                component.injectActivity(instance, dispatching(component.factories().put(PdfViewerFragment.class, injectorOf(
                        (PdfViewerFragment fragment) -> {
                            component.injectScreen(fragment, dispatching(component.factories()));
                            fragment.mPresenter = (PdfPresenter) presenterProvider.get();
                        }))));
                instance.mFragment = new PdfViewerFragment();
            };
        }
    }

    public static final class HiddenSsidSubcomponentFactory implements AndroidInjector.Factory<HiddenSsidActivity> {
        public final DaggerAppComponent appComponent;

        public HiddenSsidSubcomponentFactory(DaggerAppComponent appComponent, Void unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<HiddenSsidActivity> create(HiddenSsidActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new subcomponent per create.
            return new HiddenSsidSubcomponent(appComponent);
        }
    }

    public static final class HiddenSsidSubcomponent implements AndroidInjector<HiddenSsidActivity> {
        public final DaggerAppComponent appComponent;
        public final HiddenSsidSubcomponent self = this;

        public HiddenSsidSubcomponent(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Empty: the hidden-network activity gets no fields, not even an injector.
         */
        @Override
        public void inject(HiddenSsidActivity instance) {
        }
    }

    public static final class HiddenSsidFragmentSubcomponentFactory implements AndroidInjector.Factory<HiddenSsidFragment> {
        public final DaggerAppComponent appComponent;
        public final HiddenSsidSubcomponent hiddenSsidSubcomponent;

        public HiddenSsidFragmentSubcomponentFactory(DaggerAppComponent appComponent, HiddenSsidSubcomponent hiddenSsidSubcomponent, Void unused) {
            this.appComponent = appComponent;
            this.hiddenSsidSubcomponent = hiddenSsidSubcomponent;
        }

        @Override
        public AndroidInjector<HiddenSsidFragment> create(HiddenSsidFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Sets only the presenter, from SetupFragmentFactory's shared holder; no injector or
            // analytics are set.
            return instance -> instance.mPresenter = (HiddenSsidPresenter) SetupFragmentFactory.InstanceHolder.INSTANCE.get();
        }
    }
}
