package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renlario.drasatra.StartActivity;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import app.api.v2.ApiClient;
import app.core.BaseApplication2;

import java.util.function.BooleanSupplier;
import standin.cloud.CloudStandIn;

import static org.junit.Assert.fail;

/**
 * The home-box app's screens on the legacy box command API of the cloud stand-in: the account
 * linked as the box app links it, and its home box opened as the box list opens it.
 */
@RunWith(AppTestRunner.class)
public abstract class HomeBoxScreens
{
    Application application;
    CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        application = RuntimeEnvironment.getApplication();
        cloud = StandIns.pointAppAtCloud(application);
        StandIns.device(application);
        // a new process holds no linked account (the token is static), and the box app takes its
        // server when it starts, as after the admin screen's server switch
        ApiClient.accountToken = null;
        ((BaseApplication2) application).setApiUrl(BaseApplication2.getSettings().getApiUrl());
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    /** Links the box account from the box app's start screen, as StandIns.linkHomeAccount. */
    Intent linkAccount(String pageToken) throws Exception
    {
        return StandIns.linkHomeAccount(application, new Intent(application, StartActivity.class), pageToken);
    }

    /** Runs the main loop until the condition holds (the cloud answers on other threads), as StandIns.waitFor. */
    void idleUntil(BooleanSupplier condition) throws InterruptedException
    {
        StandIns.waitFor(condition);
    }

    /** Links the account and opens its home box the way the box list does, once the box reports its state. */
    HomeUnitDetailsActivity openHomeBox() throws Exception
    {
        linkAccount("home-account-token");
        Intent intent = new Intent(application, HomeUnitDetailsActivity.class).putExtra("box.id", "JB0001");
        HomeUnitDetailsActivity screen = Robolectric.buildActivity(HomeUnitDetailsActivity.class, intent).setup().get();
        idleUntil(() -> screen.unitFragment.box.getState() != null);
        return screen;
    }

    /** Taps the entry of the box screen's side menu with the given title; returns the screen it opens. */
    Intent clickBoxMenu(HomeUnitDetailsActivity screen, int title) throws Exception
    {
        for (View item : screen.unitFragment.sideMenu.rightMenuItems)
        {
            if (application.getString(title).equals(((TextView) item.findViewById(com.renlario.juicenetenterprise.R.id.menu_title)).getText().toString()))
            {
                item.performClick();
                return StandIns.nextStarted(application);
            }
        }
        fail(application.getString(title));
        return null;
    }

    JsonObject box(String id)
    {
        for (com.google.gson.JsonElement box : cloud.state.getAsJsonArray("boxes"))
        {
            if (id.equals(box.getAsJsonObject().get("ID").getAsString()))
            {
                return box.getAsJsonObject();
            }
        }
        return null;
    }
}
