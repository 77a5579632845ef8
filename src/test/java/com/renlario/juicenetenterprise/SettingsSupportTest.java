/*
 * Tests the settings, about, feedback, help and legal screens under Robolectric, each with a fresh
 * device and cloud. Screens are built directly, and their taps are checked through the intents
 * they start, which next reads after the main looper idles. settings reads DeviceSettings straight
 * from the app's Dagger component, so tests can set and read the values the screens use. drawer
 * taps a drawer entry by title, tapLink fires the single link in a text, and requests lists
 * support-desk requests. tearDown also clears the static ApiClient.accountToken, which would
 * otherwise carry a sign-in into later tests.
 */
package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.renlario.juicenetenterprise.b2c.add_juice_box.AddDrasaTraActivity;
import com.renlario.juicenetenterprise.feedback.FeedbackActivity;
import com.renlario.juicenetenterprise.legal_screens.terms_and_conditions.TermsAndConditionsActivity;
import com.renlario.juicenetenterprise.menu.about_us.AboutUsActivity;
import com.renlario.juicenetenterprise.menu.settings.SettingsActivity;
import com.renlario.juicenetenterprise.menu.settings.beta_options.BetaOptionsActivity;
import com.renlario.juicenetenterprise.menu.settings_menu.SettingsMenuActivity;
import com.renlario.juicenetenterprise.service_screens.pdf_viewer.PdfViewerActivity;
import com.renlario.juicenetenterprise.start.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.api.v2.ApiClient;
import app.arch.click.SettingsFragment;
import app.core.BaseApplication2;
import app.drawer.BaseDrawerActivity;
import app.enterprise.common.DistanceUnit;
import app.enterprise.common.UtilsKt;
import app.injection.DaggerAppComponent;
import app.misarel.remote.Environment2;
import app.pdf.source.PdfSource;
import app.settings2.DeviceSettings;
import app.ui.clicks.ActionDialogFragment;
import standin.cloud.CloudStandIn;
import zendesk.support.Request;
import zendesk.support.Support;

import static com.renlario.juicenetenterprise.StandIns.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 62-70: the settings menu and the app settings, the beta options, the about screen, feedback
 * to the support desk, help links, the legal documents and the PDF viewer.
 */
@RunWith(AppTestRunner.class)
public class SettingsSupportTest
{
    private Application app;
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
        ApiClient.accountToken = null;
    }

    private DeviceSettings settings()
    {
        // Casts down to the generated DaggerAppComponent to reach its deviceSettingsProvider
        // field, then casts the provided object to DeviceSettings.
        return (DeviceSettings) ((DaggerAppComponent) ((EnterpriseApplication) app).appComponent).deviceSettingsProvider.get();
    }

    private Intent next()
    {
        // Idles first so that starts posted to the main looper have happened before the next
        // intent is taken. It returns null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps the drawer entry with the given title. */
    private static void drawer(BaseDrawerActivity screen, String title)
    {
        ViewGroup entries = screen.binding.actionList;
        for (int i = 0; i < entries.getChildCount(); i++)
        {
            // Matches each entry's menu_title text. If no title matches, the test fails with a
            // named AssertionError instead of failing later on a null.
            if (title.contentEquals(((TextView) entries.getChildAt(i).findViewById(R.id.menu_title)).getText()))
            {
                entries.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    // Job 62
    @Test
    public void settingsEntryOfTheDrawerOpensTheAppSettings() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about screen serves only as a drawer host here.
        drawer(about, "Settings");
        Intent menu = next();
        assertEquals(SettingsMenuActivity.class.getName(), menu.getComponent().getClassName());

        // Without a home box to choose, the menu hands on to the settings as the new drawer root.
        SettingsMenuActivity hub = Robolectric.buildActivity(SettingsMenuActivity.class, menu).setup().get();
        Intent settings = next();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("IS_DRAWING_ROOT", false));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void signedInHomeUserKeepsTheMenuAndIsOfferedToAddABox() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        // the directory profile offers the home flow, and the home-box account is linked too
        app.getSharedPreferences("misarel_app_preferences", 0).edit().putBoolean("HOME_FLOW_KEY", true).commit();
        ((BaseApplication2) app).saveAccountToken("home-account-token");

        SettingsMenuActivity hub = Robolectric.buildActivity(SettingsMenuActivity.class).setup().get();
        // Drops whatever the menu started while being created, so next() below returns only what
        // the tap started.
        shadowOf(app).clearNextStartedActivities();
        View homeChargers = hub.findViewById(R.id.layout_settings_menu_home_charger);
        assertEquals(View.VISIBLE, homeChargers.getVisibility());
        homeChargers.performClick();
        assertEquals(AddDrasaTraActivity.class.getName(), next().getComponent().getClassName());
        // Unlike the case without a home box, the menu stays open here.
        assertFalse(hub.isFinishing());
    }

    // Job 63
    @Test
    public void distanceUnitAndRatioAreChangedOnTheSettingsScreen()
    {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) content(screen);
        // The test works from whichever unit is current, and before decides the expected divisor
        // both before and after the toggle.
        DistanceUnit before = settings().getDistanceUnit();
        String shown = settings.getDistanceMetricValue().getText().toString();
        // a mile is 1609 m, a kilometre 1000 m
        assertEquals(before == DistanceUnit.MILES ? 1609 : 1000, settings().getDistanceDivisor());

        // Tapping the field toggles the unit, for example from miles (divisor 1609) to kilometres
        // (1000). The shown value then becomes the new unit's name.
        settings.getDistanceMetricField().performClick();
        assertEquals(before == DistanceUnit.MILES ? 1000 : 1609, settings().getDistanceDivisor());

        assertNotEquals(before, settings().getDistanceUnit());
        assertNotEquals(shown, settings.getDistanceMetricValue().getText().toString());
        assertEquals(settings().getDistanceUnitName(), settings.getDistanceMetricValue().getText().toString());

        // The ratio is saved as the text changes, with a comma accepted as the decimal separator:
        // 2,5 is stored as 2.5.
        settings.getDistanceRatioValue().setText("2,5");
        assertEquals(2.5, settings().getDistanceRatio(), 0.001);
    }

    @Test
    public void aRatioThatIsNoNumberIsRefused()
    {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) content(screen);
        double ratio = settings().getDistanceRatio();

        // Empty text is not a number, so a toast warns and the stored ratio keeps its old value.
        settings.getDistanceRatioValue().setText("");

        assertEquals(app.getString(R.string.wrong_ratio_value_message), ShadowToast.getTextOfLatestToast());
        assertEquals(ratio, settings().getDistanceRatio(), 0.001);
    }

    // Job 64
    @Test
    public void betaOptionsCountryChangeRestartsTheApp()
    {
        // Starting from US on the production environment makes the spinners' starting positions
        // known.
        settings().setCountryCode("US");
        settings().setEnvironment(Environment2.PROD);
        BetaOptionsActivity screen = Robolectric.buildActivity(BetaOptionsActivity.class).setup().get();
        View options = content(screen).getView();

        Spinner countries = options.findViewById(R.id.left_spinner);
        assertEquals(UtilsKt.getCountryNames().indexOf("US"), countries.getSelectedItemPosition());
        // Without the real-spinner property, the choice is applied inside setSelection, so the
        // country has changed by the time the next line runs.
        choose(countries, UtilsKt.getCountryNames().indexOf("DE"));

        assertEquals("DE", settings().getGeoCountryCode());
        // Other screens may be started before the splash, so started intents are skipped until the
        // splash is found. It must carry FLAG_ACTIVITY_CLEAR_TASK so the restart begins a new
        // task.
        Intent restart = shadowOf(app).getNextStartedActivity();
        while (restart != null && !SplashActivity.class.getName().equals(restart.getComponent().getClassName()))
        {
            restart = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void betaOptionsServerTypeChoiceSavesTheEnvironment() throws Exception
    {
        settings().setCountryCode("US");
        settings().setEnvironment(Environment2.PROD);
        // as on a device, a spinner reports a choice on its next layout, not inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try
        {
            BetaOptionsActivity screen = Robolectric.buildActivity(BetaOptionsActivity.class).setup().get();
            Spinner servers = content(screen).getView().findViewById(R.id.right_spinner);
            // Gives the posted layout time to run, so the spinner reports its first selection.
            StandIns.runFor(200);
            // the first layout reports the type shown, which changes nothing
            assertEquals(Environment2.PROD.ordinal(), servers.getSelectedItemPosition());
            assertEquals(Environment2.PROD, settings().getEnvironment());

            // The spinner's positions follow the enum's order, so an ordinal picks the matching
            // type, just as the PROD check above relies on.
            servers.setSelection(Environment2.BETA.ordinal());
            StandIns.runFor(200);
            assertEquals(Environment2.BETA, settings().getEnvironment());
            assertEquals(Environment2.BETA.ordinal(), servers.getSelectedItemPosition());
        }
        finally
        {
            // Cleared in finally, so the real spinner selection does not reach other tests even
            // when an assert fails.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private static void choose(Spinner spinner, int position)
    {
        spinner.setSelection(position);
    }

    // Job 65
    @Test
    public void aboutShowsTheVersionAndItsRowsAndOpensRatingSharingAndFeedback()
    {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("3.2.1794", ((TextView) screen.findViewById(R.id.app_version)).getText().toString());
        // Each pair holds a row's view id and the single text that row must contain.
        int[][] rows = {{R.id.enelx_store, R.string.label_store}, {R.id.feedback, R.string.feedback_screen_title},
                {R.id.privacy, R.string.privacy_about_field}, {R.id.rate_app, R.string.label_rate_app},
                {R.id.share_app, R.string.label_share_app}, {R.id.terms, R.string.terms_about_field}};
        for (int[] row : rows)
        {
            assertEquals(List.of(app.getString(row[1])), StandIns.texts(screen.findViewById(row[0])));
        }
        assertEquals(255, screen.findViewById(R.id.middle_view).getBackground().getAlpha()); // the page hides the side menu

        screen.findViewById(R.id.rate_app).performClick();
        // Rating opens the store page through a market link built from the app's package name.
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());

        screen.findViewById(R.id.share_app).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing wraps a send intent in a chooser. The shared text lives in the wrapped intent's
        // EXTRA_TEXT, not in the chooser itself.
        assertEquals(app.getString(R.string.sharing_text), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void tappingTheVersionTurnsAdminModeOnOnce()
    {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertFalse(settings().isAdmin());

        // the fifth tap counts
        for (int tap = 1; tap < 5; tap++)
            screen.findViewById(R.id.app_version_wrapper).performClick();
        // Admin mode is still off after four taps.
        assertFalse(settings().isAdmin());
        screen.findViewById(R.id.app_version_wrapper).performClick();
        // Idling lets the congratulations dialog, tagged ACTION_DIALOG, be added to the content
        // fragment's child manager.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings().isAdmin());
        ActionDialogFragment dialog = (ActionDialogFragment) content(screen).getChildFragmentManager().findFragmentByTag("ACTION_DIALOG");
        assertEquals(app.getString(R.string.label_congratulations), dialog.title);
    }

    // Job 66
    @Test
    public void feedbackIsSentToTheSupportDesk()
    {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.email_input)).setText("visitor@example.com");
        ((EditText) screen.findViewById(R.id.name_input)).setText("Vic Visitor");
        ((EditText) screen.findViewById(R.id.description_input)).setText("The map shows no chargers near me");

        screen.findViewById(R.id.send_feedback).performClick();
        // the request waits up to ten seconds for the app log to be uploaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        // The newest request is last in the list. After it is sent, a success toast shows and the
        // screen finishes.
        List<Request> sent = requests();
        Request last = sent.get(sent.size() - 1);
        assertEquals("The map shows no chargers near me", last.getDescription());
        assertEquals(app.getString(R.string.feedback_success_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void feedbackWithoutADescriptionIsNotSent()
    {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Counting before the taps lets the test prove that no request was added, whatever earlier
        // work sent.
        int before = requests().size();
        ((EditText) screen.findViewById(R.id.email_input)).setText("visitor@example.com");
        ((EditText) screen.findViewById(R.id.name_input)).setText("Vic Visitor");

        // a second tap while the first warning is up warns again
        screen.findViewById(R.id.send_feedback).performClick();
        screen.findViewById(R.id.send_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        // Both taps are refused with the fill-form toast, and the screen stays open.
        assertEquals(app.getString(R.string.feedback_fill_form_message), ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests().size());
        assertFalse(screen.isFinishing());
    }

    private static List<Request> requests()
    {
        // A one-slot array lets the anonymous callback hand its result out. The slot is read right
        // after getAllRequests returns, so the callback must already have run by then.
        Request[][] all = new Request[1][];
        Support.INSTANCE.provider().requestProvider().getAllRequests(new com.zendesk.service.ZendeskCallback<List<Request>>()
        {
            @Override
            public void onSuccess(List<Request> result)
            {
                all[0] = result.toArray(new Request[0]);
            }

            @Override
            public void onError(com.zendesk.service.ErrorResponse error)
            {
            }
        });
        return java.util.Arrays.asList(all[0]);
    }

    // Job 67
    @Test
    public void helpEntryOfTheDrawerOpensTheHelpPages() throws Exception
    {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        drawer(screen, "Help");
        Intent help = next();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        // Help opens as an ACTION_VIEW intent on the help URL that DeviceSettings holds.
        assertEquals(settings().getHelpUrl(), help.getDataString());
    }

    // Jobs 68 and 69
    @Test
    public void acceptedTermsOpenInTheAppsPdfViewer()
    {
        settings().setTermsAccepted(true);
        TermsAndConditionsActivity screen = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        // Once the terms are accepted, the terms link opens PdfViewerActivity, and the bundled
        // path is carried as a serializable PdfSource extra.
        tapLink(screen.findViewById(R.id.terms_and_conditions_info));
        Intent pdf = next();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        PdfSource source = (PdfSource) pdf.getSerializableExtra("PDF_VIEWER_CONFIG");
        assertEquals("pdfs/terms_and_conditions_any_en.pdf", source.getSource());

        // The viewer built from that intent titles itself with the terms label and shows a PDFView
        // as its content.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, pdf).setup().get();
        assertEquals(app.getString(R.string.terms_about_field), viewer.binding.toolbarTitle.getText().toString());
        assertTrue(content(viewer).getView() instanceof com.github.barteksc.pdfviewer.PDFView);
    }

    @Test
    public void termsNotYetAcceptedOpenOnline()
    {
        TermsAndConditionsActivity screen = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        // Without acceptance, the privacy link opens the online policy URL instead of a PDF.
        tapLink(screen.findViewById(R.id.privacy_policy_info));
        Intent page = next();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(settings().getPrivacyPolicyUrl(), page.getDataString());
    }

    @Test
    public void acceptedTermsInChinaOpenChinasBundledPdf() throws Exception
    {
        settings().setTermsAccepted(true);
        // With country CN, the privacy link picks the China file. The asset is then opened and its
        // first byte read to prove the file is bundled.
        settings().setCountryCode("CN");
        TermsAndConditionsActivity screen = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        tapLink(screen.findViewById(R.id.privacy_policy_info));
        PdfSource source = (PdfSource) next().getSerializableExtra("PDF_VIEWER_CONFIG");
        assertEquals("pdfs/privacy_policy_cn_en.pdf", source.getSource());
        assertTrue(app.getAssets().open(source.getSource()).read() >= 0);
    }

    private static void tapLink(TextView text)
    {
        // The text must hold exactly one clickable span, which is clicked directly, as a tap on
        // the link would.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);
    }
}
