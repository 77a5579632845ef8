/*
 * Checks push notifications, the signed-in driver's notification events and delivery channels, a
 * home box's notification settings, the news lists and the web pages they open. Every test runs
 * against a cloud started in setUp by StandIns.deviceAtCloud. Screens are built with Robolectric.
 * Because the cloud answers on other threads, results are awaited through StandIns.waitFor and
 * then read either from the views or directly from the cloud's JSON state. The base URL that setUp
 * reads from the app's preferences is reused wherever a screen's address must point at that cloud.
 * tearDown stops the cloud and clears the static account token so the next test starts signed out.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlario.drasatra.StartActivity;
import com.renlario.drasatra.WebViewActivity;
import com.renlario.drasatra.notification.EditNotificationItemActivity;
import com.renlario.drasatra.notification.MisaRelMessagingService;
import com.renlario.drasatra.notification.NotificationSettingsActivity;
import com.renlario.juicenetenterprise.b2c.StartNewsActivity;
import com.renlario.juicenetenterprise.menu.news.obriza.details.ObriZaNewsDetailsActivity;
import com.renlario.juicenetenterprise.menu.news.obriza.list.ObriZaNewsListActivity;
import com.renlario.juicenetenterprise.menu.settings.SettingsActivity;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.notifications.deliveries.DeliveriesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.v2.ApiClient;
import app.core.BaseApplication2;
import app.injection.DaggerAppComponent;
import app.notifications.NotificationsFragment;
import app.settings2.SharedPrefsAppSettings;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.content;
import static com.renlario.juicenetenterprise.StandIns.box;
import static com.renlario.juicenetenterprise.StandIns.find;
import static com.renlario.juicenetenterprise.StandIns.texts;
import static com.renlario.juicenetenterprise.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 55-61: push notifications, the user's notification events and their delivery channels, a
 * home box's notification settings, the news (CMS and RSS) and the web pages they open.
 */
@RunWith(AppTestRunner.class)
public class NotificationsNewsTest
{
    private Application app;
    private CloudStandIn cloud;
    /**
     * This is the server address the app was given during setup, read back from its preferences;
     * it is null if the key is absent.
     */
    private String url;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        url = app.getSharedPreferences("misarel_app_preferences", Context.MODE_PRIVATE).getString("BASE_URL_KEY", null);
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
        // ApiClient.accountToken is static and outlives the test, so it is reset here.
        ApiClient.accountToken = null;
    }

    /**
     * Collects the text of the given view id from each current child of list, in child order. Only
     * rows that exist as child views are included.
     */
    private static List<String> titles(ViewGroup list, int title)
    {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
        {
            titles.add(((TextView) list.getChildAt(i).findViewById(title)).getText().toString());
        }
        return titles;
    }

    /** The notification settings the cloud keeps for the signed-in driver. */
    private JsonArray savedNotifications()
    {
        // Finds the driver by email in the cloud's users. It returns null while the user has no
        // saved $notifications, so waits can poll it until the first save.
        for (JsonElement user : cloud.state.getAsJsonArray("users"))
        {
            JsonObject u = user.getAsJsonObject();
            if ("driver@example.com".equals(u.get("email").getAsString()))
            {
                return u.has("$notifications") ? u.getAsJsonObject("$notifications").getAsJsonArray("settings") : null;
            }
        }
        return null;
    }

    private RecyclerView notificationList() throws Exception
    {
        // The notification list lives in a child fragment of the settings screen's content
        // fragment.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        NotificationsFragment notifications = (NotificationsFragment) content(screen).getChildFragmentManager()
                .findFragmentById(R.id.notificationListFrame);
        RecyclerView list = notifications.recyclerView;
        // The list must show three rows, one per event. The second supplier builds a failure
        // message from the adapter, item count, child count, height and error view, to explain a
        // timeout.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3, () -> "adapter " + list.getAdapter()
                + (list.getAdapter() == null ? "" : " items " + list.getAdapter().getItemCount()) + " children " + list.getChildCount()
                + " height " + list.getHeight() + " error " + notifications.errorView.getVisibility() + " " + notifications.errorMessageView.getText());
        return list;
    }

    // Job 55
    @Test
    public void pushMessageIsShownAsANotificationThatOpensTheBoxApp()
    {
        // The service is created directly and handed a RemoteMessage built from a Bundle of
        // notification keys, as a push would arrive.
        MisaRelMessagingService service = Robolectric.setupService(MisaRelMessagingService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Charging finished");
        message.putString("gcm.n.body", "JB0001 added 12.4 kWh");

        // signed out of the home-box account: dropped
        service.onMessageReceived(new RemoteMessage(message));
        // With no home-box account token saved, the message is dropped and nothing is posted.
        assertEquals(0, shadowOf(manager).size());

        ((BaseApplication2) app).saveAccountToken("home-account-token");
        service.onMessageReceived(new RemoteMessage(message));

        // Once the token is saved, the same message is posted as notification id 1.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Charging finished", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("JB0001 added 12.4 kWh", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's content intent opens StartActivity.
        assertEquals(StartActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // Job 56
    @Test
    public void switchingAnEventOffIsSavedInTheCloud() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        // the driver gets "Charging started" by push
        JsonObject setting = JsonParser.parseString("{\"isEnabled\":true,\"settings\":[{\"notificationTypeId\":1,\"deliveryTypeId\":2}]}").getAsJsonObject();
        // Before the list opens, the driver's saved settings in the cloud are replaced with one
        // pair, event 1 over delivery 2. The first row then shows as Charging started and switched
        // on.
        for (JsonElement user : cloud.state.getAsJsonArray("users"))
        {
            if ("driver@example.com".equals(user.getAsJsonObject().get("email").getAsString()))
            {
                user.getAsJsonObject().add("$notifications", setting);
            }
        }

        RecyclerView list = notificationList();
        View started = list.getChildAt(0);
        assertEquals("Charging started", ((TextView) started.findViewById(R.id.tv_notification_title)).getText().toString());
        CheckBox on = started.findViewById(R.id.switch_box_notification);
        assertTrue(on.isChecked());

        on.performClick();
        // Switching the event off removes its delivery pairs from the saved settings. The wait
        // polls the cloud until no deliveryTypeId remains.
        waitFor(() -> !savedNotifications().toString().contains("deliveryTypeId"));
        // After the save, the settings array holds six entries, none with a delivery.
        assertEquals(6, savedNotifications().size());
    }

    // Jobs 56 and 57
    @Test
    public void eventWithTwoChannelsOpensItsDeliveriesWhereAChannelIsChosen() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        RecyclerView list = notificationList();
        // With nothing saved yet, the list shows these three events in this order.
        assertEquals("[Charging started, Charging finished, Charger offline]", titles(list, R.id.tv_notification_title).toString());

        // Clearing recorded starts first makes getNextStartedActivity return the screen opened by
        // this tap.
        shadowOf(app).clearNextStartedActivities();
        list.getChildAt(1).findViewById(R.id.layout_notification).performClick();
        Intent deliveries = shadowOf(app).getNextStartedActivity();
        assertEquals(DeliveriesActivity.class.getName(), deliveries.getComponent().getClassName());

        DeliveriesActivity screen = Robolectric.buildActivity(DeliveriesActivity.class, deliveries).setup().get();
        ListView channels = screen.findViewById(R.id.deliveries_list_view);
        // The second event offers two channels. Rows are made through the adapter's getView rather
        // than taken from the list's children.
        assertEquals(2, channels.getAdapter().getCount());
        View email = channels.getAdapter().getView(0, null, channels), pushRow = channels.getAdapter().getView(1, null, channels);
        assertEquals("Email", ((TextView) email.findViewById(R.id.tv_delivery_title)).getText().toString());
        assertEquals("Push", ((TextView) pushRow.findViewById(R.id.tv_delivery_title)).getText().toString());
        CheckBox push = pushRow.findViewById(R.id.switch_box_delivery);
        // Push starts off for this event because nothing is saved yet.
        assertFalse(push.isChecked());

        push.performClick();
        waitFor(() -> savedNotifications() != null);
        // Turning push on saves the pair of event 2 and delivery 2. The saved array is printed if
        // the pair is missing.
        assertTrue(savedNotifications().toString(),
                savedNotifications().contains(JsonParser.parseString("{\"notificationTypeId\":2,\"deliveryTypeId\":2}")));
    }

    /**
     * Links the home account as the box app does and opens its box's notification settings as the
     * box menu does, once the box store holds the box; returns the screen with its settings loaded.
     */
    private NotificationSettingsActivity boxNotificationSettings() throws Exception
    {
        // The box store is pointed at the cloud before linking, so the linked account's boxes are
        // loaded from it.
        StandIns.pointBoxStoreAtCloud(app);
        // linkAccount is given a plain started Activity and the screen class to open after
        // linking.
        BaseApplication2.linkAccount("home-account-token", Robolectric.buildActivity(Activity.class).setup().get(), MyChargersActivity.class);
        waitFor(() -> BaseApplication2.getDeviceStore().findBox("JB0001") != null);
        Intent intent = new Intent(app, NotificationSettingsActivity.class).putExtra("box.id", "JB0001");
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup().get();
        // settings stays null until the box's notification settings have arrived from the cloud.
        waitFor(() -> screen.settings != null);
        return screen;
    }

    private String boxNotification(String key)
    {
        // Returns the JSON text of one entry in the box's nested notifications object, so tests
        // can match substrings such as the email flag.
        return box(cloud, "JB0001").getAsJsonObject("notifications").getAsJsonObject("notifications").get(key).toString();
    }

    // Job 58
    @Test
    public void boxNotificationSettingsComeFromTheBoxAndAnEditIsSavedThere() throws Exception
    {
        NotificationSettingsActivity screen = boxNotificationSettings();
        // Each row contributes three texts: title, channels and time. Only the not-plugged-in row
        // carries a time.
        assertEquals("[Charging start, Push, , Charging stop, Push, , Charging delayed due to time of use, , , Charger is back online, Push, ,"
                + " Charger is offline, Email and push, , Car is not plugged in, Push, 9:00 PM]", texts(screen.settingsList).toString());

        shadowOf(app).clearNextStartedActivities();
        screen.rowOne.performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        EditNotificationItemActivity item = Robolectric.buildActivity(EditNotificationItemActivity.class, edit).setup().get();
        assertEquals("Email", item.emailSwitch.getText().toString());
        assertFalse(item.emailSwitch.isChecked());
        assertTrue(item.pushSwitch.isChecked());

        // Switching email on is saved at the box straight away, before the edit screen closes.
        item.emailSwitch.performClick();
        waitFor(() -> boxNotification("start_charging").contains("\"email\":true"));
        item.finish();
        // Robolectric does not return results between activities built by hand, so the edit
        // screen's result is handed back explicitly. rowOne then shows both channels.
        shadowOf(screen).receiveResult(edit, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        assertEquals("[Charging start, Email and push, ]", texts(screen.rowOne).toString());
    }

    // Job 58: only the not-plugged-in notification carries a time, set on the list
    @Test
    public void notPluggedInTimeIsSavedAtTheBox() throws Exception
    {
        NotificationSettingsActivity screen = boxNotificationSettings();
        TextView time = screen.rowSix.findViewById(R.id.status_time);
        // The time view stays hidden on every row except the not-plugged-in one.
        assertEquals(View.GONE, screen.rowOne.findViewById(R.id.status_time).getVisibility());

        time.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TimePickerDialog) picker).updateTime(22, 0);
        // updateTime sets 22:00 on the picker; confirming shows it in 12-hour form on the row.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("10:00 PM", time.getText().toString());
        // The box keeps the time as minutes after midnight: 22 × 60 = 1320.
        waitFor(() -> boxNotification("is_not_plugged_in_by").contains("\"time\":1320"));
    }

    // Job 59
    @Test
    public void newsListOpensTheArticle() throws Exception
    {
        ((SharedPrefsAppSettings) ((DaggerAppComponent) ((EnterpriseApplication) app).appComponent).deviceSettingsProvider.get()).setNewsUrl(url);
        // With the news URL set above to the cloud's base address, the list loads its articles
        // from there.
        ObriZaNewsListActivity screen = Robolectric.buildActivity(ObriZaNewsListActivity.class).setup().get();
        RecyclerView list = content(screen).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() >= 2);
        assertTrue(texts(list).toString(), texts(list).contains("New fast chargers at Riverside Garage"));

        shadowOf(app).clearNextStartedActivities();
        list.getChildAt(0).findViewById(R.id.news_item).performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ObriZaNewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The tapped article's id travels as EXTRA_ARTICLE_ID; the default of -1 would mean it was
        // not set.
        assertEquals(1, article.getIntExtra("EXTRA_ARTICLE_ID", -1));

        ObriZaNewsDetailsActivity details = Robolectric.buildActivity(ObriZaNewsDetailsActivity.class, article).setup().get();
        WebView page = find(content(details).getView(), WebView.class);
        // The article body is loaded into the web view as data rather than by URL, so the last
        // loaded data is checked for its text.
        waitFor(() -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data, shadowOf(page).getLastLoadData().data.contains("Two 50 kW chargers are open on level 1."));
    }

    // Job 60
    @Test
    public void rssNewsOpenTheStoryInTheAppsBrowser() throws Exception
    {
        ((SharedPrefsAppSettings) ((DaggerAppComponent) ((EnterpriseApplication) app).appComponent).deviceSettingsProvider.get()).setNewsUrl(url);
        StartNewsActivity screen = Robolectric.buildActivity(StartNewsActivity.class).setup().get();
        ListView list = screen.findViewById(android.R.id.list);
        // Both the adapter and at least two rows must exist before the texts are read.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() >= 2);
        assertTrue(texts(list).toString(), texts(list).contains("Charge off-peak and save"));

        shadowOf(app).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        Intent story = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), story.getComponent().getClassName());

        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, story).setup().get();
        // The story opens in the app's own web view at the cloud's base URL plus news/1, with the
        // news title on the action bar.
        assertEquals(url + "news/1", shadowOf((WebView) browser.findViewById(R.id.install_guide_view)).getLastLoadedUrl());
        assertEquals(app.getString(R.string.news_m_option), browser.getActionBar().getTitle().toString());
    }

    // Job 61
    @Test
    public void webPageWithoutALinkShowsTheQuickStartGuide()
    {
        // Without any extras, the browser falls back to the quick start guide address and hides
        // its action bar.
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("http://charger.example/quick_starting_guide/",
                shadowOf((WebView) browser.findViewById(R.id.install_guide_view)).getLastLoadedUrl());
        assertFalse(browser.getActionBar().isShowing());
    }
}
