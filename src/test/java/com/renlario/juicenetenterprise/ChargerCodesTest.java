/*
 * Drives the charger-finding screens under Robolectric against a CloudStandIn that is started for
 * each test: the stations map, the QR scanner with its typed-code form, and the QR deep link. Most
 * tests sign a driver in, build a screen, feed it input and let queued work run with runFor. They
 * then check the next started activity, usually through stationOf, which asserts that the details
 * screen opened and returns its charger id. frameShowing draws a QR code into pixels that the
 * scanner's view decodes as a camera frame. codeForm opens the typed-code dialog.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.renlario.juicenetenterprise.deeplink.ChargingQRLinkActivity;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.device.details.DeviceUnavailableActivity;
import com.renlario.juicenetenterprise.scanner.ScannerActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in_deep_link.SignInDeepLinkActivity;
import com.renlario.juicenetenterprise.stations_map.StationsMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;

import app.charger.ChargerSummary;
import app.map.stations.MapCameraPosition;
import app.map.stations.StationsMapFragment;
import app.map.stations.StationsMapPresenterImpl;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.runFor;
import static com.renlario.juicenetenterprise.StandIns.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 24, 26 and 27: a charger found on the stations map, by its QR code or typed code, or through
 * a QR link, opens its details.
 */
@RunWith(AppTestRunner.class)
public class ChargerCodesTest
{
    /**
     * Robolectric's application for this test, passed to every StandIns helper that signs in or
     * reads the started activities.
     */
    private Application app;
    /**
     * Returned by StandIns.deviceAtCloud in setUp and stopped in tearDown, so each test gets a
     * fresh one; no test in this class edits its state.
     */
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
    }

    /**
     * Fails unless the intent targets DeviceDetailsActivity, then returns the id of the
     * ChargerSummary serialized under DEVICE_MODEL. If that extra were absent, reading id from the
     * null result would throw a NullPointerException.
     */
    private static String stationOf(Intent details)
    {
        assertEquals(DeviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        return ((ChargerSummary) details.getSerializableExtra("DEVICE_MODEL")).id;
    }

    /** A camera frame showing the QR code of the given text. */
    private static RGBLuminanceSource frameShowing(String text) throws Exception
    {
        // QRCodeWriter scales the code's modules and quiet zone to fill a 200 by 200 matrix, so
        // the frame is large enough for the reader to find the code.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++)
        {
            for (int x = 0; x < 200; x++)
            {
                // Row-major packing puts pixel (x, y) at y * 200 + x, so (3, 1) lands at index
                // 203. Set modules become opaque black and all others opaque white, in the ARGB
                // ints that RGBLuminanceSource reads.
                pixels[y * 200 + x] = code.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        // The tests hand this source to QRCodeReaderView.decodeFrame as the frame the camera saw.
        return new RGBLuminanceSource(200, 200, pixels);
    }

    /** Taps the typed-code link of the scanner screen and returns the code form that opens. */
    private static View codeForm(FragmentActivity scanner) throws Exception
    {
        // The link is a ClickableSpan inside the enter_code text. The first span found over the
        // whole text is clicked, with the TextView as its widget. The [0] index fails if the text
        // holds no span.
        TextView title = scanner.findViewById(R.id.enter_code);
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class)[0].onClick(title);
        // Lets the dialog's fragment transaction run before the dialog is looked up below.
        runFor(1000);
        // The dialog lives in the child fragment manager of the scanner's first fragment, under
        // QR_CODE_DIALOG_TAG. Its decor view holds the code field, the done button and the warning
        // layout that callers look up.
        DialogFragment dialog = (DialogFragment) scanner.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("QR_CODE_DIALOG_TAG");
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void stationOnTheMapOpensItsDetails() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        // The map is opened with IS_DRAWING_ROOT set to true, as the variable name fromDrawer
        // describes.
        Intent fromDrawer = new Intent(app, StationsMapActivity.class).putExtra("IS_DRAWING_ROOT", true);
        FragmentActivity map = Robolectric.buildActivity(StationsMapActivity.class, fromDrawer).setup().get();
        // The map fragment sits in contentFrame; the test reaches its presenter through mPresenter
        // below.
        StationsMapFragment stations = (StationsMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        // what Play services' map gives once it is ready: its camera, the location fix, then camera moves
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (proxy, method, args) -> ObjectWrapper.wrap(args)));
        // BitmapDescriptorFactory gets the same kind of proxy delegate as the camera factory.
        // Every call returns its arguments wrapped in an ObjectWrapper, so camera updates and
        // marker icons can be built without a live map.
        BitmapDescriptorFactory.zza((zzi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{zzi.class}, (proxy, method, args) -> ObjectWrapper.wrap(args)));
        // The fix lies at the centre of the visible region passed below, which spans latitudes
        // 39.70 to 39.86 and longitudes -89.75 to -89.55.
        stations.onLocationChanged(39.78, -89.65);
        StationsMapPresenterImpl presenter = (StationsMapPresenterImpl) stations.mPresenter;
        // The corners are given in VisibleRegion's order: near-left, near-right, far-left,
        // far-right. The bounds run from the south-west corner nearLeft to the north-east corner
        // farRight.
        LatLng nearLeft = new LatLng(39.70, -89.75), farRight = new LatLng(39.86, -89.55);
        presenter.onCameraChanged(new MapCameraPosition(39.78, -89.65, new VisibleRegion(nearLeft, new LatLng(39.70, -89.55),
                new LatLng(39.86, -89.75), farRight, new LatLngBounds(nearLeft, farRight))));
        // camera moves reach the presenter after a second's debounce
        Thread.sleep(1500);
        // Once the sleep has outlasted the debounce, runFor lets the station fetch for this region
        // deliver its result. The cache then holds two stations.
        runFor(1000);
        assertEquals(2, presenter.getStationCache().size());

        // a second tap on a station's marker
        presenter.selectStation("st-100");
        runFor(1000);
        // Selecting st-100 starts the details screen for that same station id.
        assertEquals("st-100", stationOf(StandIns.nextStarted(app)));
    }

    @Test
    public void scannedQrCodeOrTypedCodeOpensTheCharger() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        FragmentActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        QRCodeReaderView camera = scanner.findViewById(R.id.qr_decoder_view);

        // The scanned link ends in the unit serial SN200-1, yet the details open for station
        // st-200. The serial is therefore resolved to a station before the details start.
        assertTrue(camera.decodeFrame(frameShowing("https://charger/SN200-1")));
        runFor(1000);
        assertEquals("st-200", stationOf(StandIns.nextStarted(app)));

        // Unlike the scanned link, the typed code is the station id itself, and it opens that
        // station directly.
        View form = codeForm(scanner);
        ((EditText) form.findViewById(R.id.code)).setText("st-100");
        form.findViewById(R.id.done_button).performClick();
        runFor(1000);
        assertEquals("st-100", stationOf(StandIns.nextStarted(app)));
    }

    @Test
    public void aScannedCodeOfNoChargerLeavesTheScannerReadyForTheNext() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        FragmentActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        QRCodeReaderView camera = scanner.findViewById(R.id.qr_decoder_view);

        // a code that no charger has
        assertTrue(camera.decodeFrame(frameShowing("https://charger/SN999-9")));
        runFor(1000);
        // No details screen starts for a serial that no charger has. The same scanner view then
        // decodes the next frame below, showing that it is still ready.
        assertNull(shadowOf(app).getNextStartedActivity());

        assertTrue(camera.decodeFrame(frameShowing("https://charger/SN200-1")));
        runFor(1000);
        assertEquals("st-200", stationOf(StandIns.nextStarted(app)));
    }

    @Test
    public void codeMistakesAreReportedAndTheMapCodeOpensTheMap() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        FragmentActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();

        // a link typed where the code goes is refused on the form
        View form = codeForm(scanner);
        ((EditText) form.findViewById(R.id.code)).setText("https://charger/st-100");
        form.findViewById(R.id.done_button).performClick();
        runFor(1000);
        assertEquals(View.VISIBLE, form.findViewById(R.id.warning_layout).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());

        // a code no charger has: the cloud's answer is shown, with a retry
        ((EditText) form.findViewById(R.id.code)).setText("st-999");
        form.findViewById(R.id.done_button).performClick();
        runFor(1000);
        // The cloud's refusal appears as the latest AlertDialog, and its title is read from
        // appcompat's alertTitle view.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.cant_get_device_id_title),
                ((TextView) error.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        QRCodeReaderView camera = scanner.findViewById(R.id.qr_decoder_view);
        // The plain text show_map is not a charger link; it opens the stations map instead of a
        // details screen.
        assertTrue(camera.decodeFrame(frameShowing("show_map")));
        runFor(1000);
        assertEquals(StationsMapActivity.class.getName(), StandIns.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void qrLinkOpensTheChargerOrTellsItIsUnavailable() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        // The link reaches the screen as the intent's data; the serial SN200-1 resolves to st-200,
        // as it does in the scanner.
        Intent link = new Intent(app, ChargingQRLinkActivity.class).setData(Uri.parse("https://charger/SN200-1"));
        Activity opening = Robolectric.buildActivity(ChargingQRLinkActivity.class, link).setup().get();
        runFor(1000);
        assertEquals("st-200", stationOf(StandIns.nextStarted(app)));
        // The link screen finishes once it has started the details screen.
        assertTrue(opening.isFinishing());

        link = new Intent(app, ChargingQRLinkActivity.class).setData(Uri.parse("https://charger/SN999-9"));
        // This activity is not kept, since the test checks only the activity it starts.
        Robolectric.buildActivity(ChargingQRLinkActivity.class, link).setup();
        runFor(1000);
        Intent unavailable = StandIns.nextStarted(app);
        assertEquals(DeviceUnavailableActivity.class.getName(), unavailable.getComponent().getClassName());
        // The unavailable screen is built from the intent that the link screen started, so it
        // carries the same extras.
        ActivityController<DeviceUnavailableActivity> closing = Robolectric.buildActivity(DeviceUnavailableActivity.class, unavailable).setup();
        Activity screen = closing.get();
        assertTrue(texts(screen.getWindow().getDecorView()).contains(app.getString(R.string.signup_jb_not_available)));
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.contentFrame)).getChildAt(0)).getChildAt(1).performClick();
        // The click goes to the second child of the first view in contentFrame, and it finishes
        // the screen.
        assertTrue(screen.isFinishing());
        // Takes the finished screen through pause, stop and destroy so that its teardown also
        // runs.
        closing.pause().stop().destroy();
    }

    @Test
    public void qrLinkAsksASignedOutUserToSignInFirst() throws Exception
    {
        // No sign-in happens in this test, so the link is opened by a signed-out user.
        Intent link = new Intent(app, ChargingQRLinkActivity.class).setData(Uri.parse("https://charger/SN200-1"));
        Robolectric.buildActivity(ChargingQRLinkActivity.class, link).setup();
        runFor(1000);
        Intent signIn = StandIns.nextStarted(app);
        assertEquals(SignInDeepLinkActivity.class.getName(), signIn.getComponent().getClassName());
        // The sign-in screen receives the raw serial from the link under DEVICE_ID_KEY, not a
        // station id.
        assertEquals("SN200-1", signIn.getStringExtra("DEVICE_ID_KEY"));
    }
}
