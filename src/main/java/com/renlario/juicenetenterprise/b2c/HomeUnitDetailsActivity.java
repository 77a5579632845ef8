/*
 * Hosts a UnitFragment for one device, whose id comes from the "box.id" extra. The fragment is
 * injected through a SideBoxComponent built from this activity, the fragment and the device's
 * info. A fresh start, a restore with no fragment, and onNewIntent all go through
 * showUnitFragment, which swaps the fragment and stores the id as the selected one. A restore that
 * finds the fragment only looks the device up again and re-injects. While the fragment has a side
 * menu, touches go to that menu, and back closes it when it is open.
 */
package com.renlario.juicenetenterprise.b2c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.drawer.BaseDrawerActivity;
import app.unit.context.ScreenDependencies;
import app.unit.ui.SideBoxComponent;
import app.unit.ui.SideBoxComponentApi;
import app.unit.ui.UnitFragment;

import com.renlario.drasatra.StartActivity;
import com.renlario.juicenetenterprise.R;

public class HomeUnitDetailsActivity extends BaseDrawerActivity implements UnitFragment.Host
{
    public UnitFragment unitFragment;
    public DeviceInfo boxState;
    public String boxId;

    @Override
    public void setupActionBar()
    {
        applyToolbarStyle();
    }

    public final void applyToolbarStyle()
    {
        binding.toolbar.setNavigationIcon(R.drawable.back_default);
        binding.appBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Removal and addition are separate commits, each applied later on the main thread, with the
     * old fragment's removal queued first.
     */
    public final void showUnitFragment(Intent intent)
    {
        boxId = intent.getStringExtra("box.id");
        if(unitFragment != null)
            getFragmentManager().beginTransaction().remove(unitFragment).commit();
        unitFragment = UnitFragment.newInstance(boxId);
        try
        {
            // Any failure here, such as an unknown id or a device that is not a MisaRelDevice,
            // leaves boxState null, and the screen is still built with it.
            boxState = ((MisaRelDevice) BaseApplication2.getDeviceStore().getBoxById(boxId)).info;
        }
        catch(Exception e)
        {
            boxState = null;
        }

        SideBoxComponent.Builder builder = SideBoxComponent.builder();
        builder.dependencies = new ScreenDependencies(this, unitFragment, boxState);
        SideBoxComponentApi mySideBoxComponent = builder.build();

        mySideBoxComponent.inject(unitFragment);
        getFragmentManager().beginTransaction().add(R.id.contentFrame, unitFragment).commit();
        // The id is saved even when the lookup failed and boxState is null.
        BaseApplication2.getSettings().putPreference("selected.box.id", boxId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // When a side menu exists it takes every touch event and the normal dispatch is skipped;
        // otherwise dispatch is the default.
        if(unitFragment != null)
        {
            app.menu.ResideMenu sideMenu = unitFragment.sideMenu;
            if(sideMenu != null)
                return sideMenu.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBoxInfo(String boxId, String boxName)
    {
        setTitle(boxName);
    }

    @Override
    public void refreshOverview() { }


    /**
     * The given id is ignored. If this activity is alone in its task, StartActivity is launched
     * first, so finishing does not leave the task empty.
     */
    @Override
    public void onBoxSelected(String boxId)
    {
        if(isTaskRoot())
            startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    @Override
    public int getSelectedMenuId()
    {
        // Returns 0 rather than a menu resource id.
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for request 1384 navigates up to the application's login
        // activity class; every other result is left to super.
        if(requestCode == 1384 && resultCode == Activity.RESULT_CANCELED)
        {
            Class cls = ((BaseApplication2) BaseApplication.instance).getLoginActivityClass();
            navigateUpTo(new Intent(this, cls));
        }
    }

    @Override
    public void onBackPressed()
    {
        if(unitFragment != null)
        {
            app.menu.ResideMenu sideMenu = unitFragment.sideMenu;
            // When sideMenu.isOpened is set, back calls closeMenu() and is consumed rather than leaving the
            // screen.
            if(sideMenu != null && sideMenu.isOpened)
            {
                sideMenu.closeMenu();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A saved state alone is not enough: if the container holds no fragment, a new one is
        // built from the intent.
        unitFragment = (UnitFragment) getFragmentManager().findFragmentById(R.id.contentFrame);
        if(savedInstanceState == null || unitFragment == null)
            showUnitFragment(getIntent());
        else
        {
            // The restored fragment's box is read again, as showUnitFragment reads it.
            boxId = getIntent().getStringExtra("box.id");
            try
            {
                boxState = ((MisaRelDevice) BaseApplication2.getDeviceStore().getBoxById(boxId)).info;
            }
            catch(Exception e)
            {
                boxState = null;
            }
            SideBoxComponent.Builder builder = SideBoxComponent.builder();
            builder.dependencies = new ScreenDependencies(this, unitFragment, boxState);
            SideBoxComponentApi mySideBoxComponent = builder.build();
            mySideBoxComponent.inject(unitFragment);
        }
        applyToolbarStyle();
        // The Zendesk logger is switched off on every create.
        com.zendesk.logger.Logger.setLoggable(false);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the earlier intent while the new
        // box id is applied here.
        showUnitFragment(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        applyToolbarStyle();
    }

}
