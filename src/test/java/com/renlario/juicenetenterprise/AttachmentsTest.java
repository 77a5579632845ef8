package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renlario.juicenetenterprise.feedback.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;

import app.enterprise.common.FileUploadItemView;
import app.feedback.FeedbackFragment;
import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 36: files attached to a feedback request: a picture picked on the device is copied from the
 * picker's content, shown in the form, uploaded to the support desk and sent with the request.
 */
@RunWith(AppTestRunner.class)
public class AttachmentsTest
{
    private Application app;
    private CloudStandIn cloud;
    private FeedbackActivity screen;
    private FeedbackFragment fragment;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        fragment = (FeedbackFragment) StandIns.content(screen);
        // the form's attach button offers the device's files and the camera
        screen.findViewById(R.id.upload_button).performClick();
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    /** The attachments the form shows, by the texts of each. */
    private List<String> attached()
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return StandIns.texts((LinearLayout) screen.findViewById(R.id.files_container));
    }

    @Test
    public void aPicturePickedOnTheDeviceIsUploadedAndSentWithTheFeedback() throws Exception
    {
        fragment.binding.dialogBinding.firstLayout.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri picture = Uri.parse("content://media/external/images/media/42/photo.jpg");
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));

        assertEquals("photo.jpg", attached().get(0));
        // uploaded: the support desk's token labels it
        assertTrue(((FileUploadItemView) ((LinearLayout) screen.findViewById(R.id.files_container)).getChildAt(0)).fileModel.hasLabel());

        ((EditText) screen.findViewById(R.id.email_input)).setText("visitor@example.com");
        ((EditText) screen.findViewById(R.id.name_input)).setText("Vic Visitor");
        ((EditText) screen.findViewById(R.id.description_input)).setText("The charger's screen is cracked, see the photo");
        screen.findViewById(R.id.send_feedback).performClick();
        // the request waits up to ten seconds for the app log to be uploaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(app.getString(R.string.feedback_success_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
