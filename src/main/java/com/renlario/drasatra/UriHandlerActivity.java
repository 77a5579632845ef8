/*
 * Turns an incoming link into a launch of StartActivity, carrying the requested unit id when the
 * app isn't already showing it. onCreate and onNewIntent both pass their intent to handleIntent,
 * which finishes this activity after starting the app.
 */
package com.renlario.drasatra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.core.BaseApplication2;
import app.core.BaseActivity;

public class UriHandlerActivity extends BaseActivity
{
    public final void handleIntent(Intent intent)
    {
        String unitId = null;

        Uri data = intent.getData();
        if(data != null)
        {
            // The id query parameter wins, and unitID is read only when id is absent; a link with
            // no data leaves the id null.
            unitId = data.getQueryParameter("id");
            if(unitId == null)
                unitId = data.getQueryParameter("unitID");
        }

        // Check if we're already at the asked selection.
        if (unitId != null) {
            String selectedUnit = null;

            Activity currentActivity = BaseApplication2.currentActivity;
            if (currentActivity instanceof BaseApplication2.NameProvider){
                selectedUnit = ((BaseApplication2.NameProvider)currentActivity).getLabel();
            }

            // A match with the foreground activity's label drops the id, so the app is brought
            // forward without the extra or CLEAR_TOP.
            if (unitId.equals(selectedUnit)){
                unitId = null;
            }
        }

        Intent appIntent = new Intent(this, StartActivity.class);
        appIntent.setAction(Intent.ACTION_MAIN);
        appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(unitId != null){
            // With an id, CLEAR_TOP clears activities above an existing StartActivity, and the id
            // travels under the box.id extra.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appIntent.putExtra("box.id", unitId);
        }

        startActivity(appIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
