/*
 * Opens the experience-switcher screen on a bare device and checks that its first fragment, a
 * BaseScreenFragment, has sent the analytics tracker a hit carrying its screen name.
 */
package com.renlario.juicenetenterprise;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.renlario.juicenetenterprise.start.experience_switcher.ExperienceSwitcherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.ui.base2.BaseScreenFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 94: each screen that opens reports its name to the analytics tracker that the app's graph
 * hands it.
 */
@RunWith(AppTestRunner.class)
public class ScreenTrackingTest
{
    @Test
    public void openedScreenIsTrackedByName() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.device(app);
        FragmentActivity screen = Robolectric.buildActivity(ExperienceSwitcherActivity.class).setup().get();
        BaseScreenFragment fragment = (BaseScreenFragment) screen.getSupportFragmentManager().getFragments().get(0);

        assertNotNull(fragment.getScreenName());
        // Only the latest recorded hit is checked. Its &cd parameter must equal the fragment's
        // screen name.
        Map<String, String> hit = fragment.analytics.tracker.sentHits.get(fragment.analytics.tracker.sentHits.size() - 1);
        assertEquals(fragment.getScreenName(), hit.get("&cd"));
    }
}
