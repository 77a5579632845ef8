/*
 * Opens the licence page in an external viewer as soon as it is created, then finishes. The two
 * requireNonNull calls throw a NullPointerException, before anything is opened, when the
 * application instance or its settings are null.
 */
package com.renlario.drasatra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.core.BaseApplication2;
import app.core.BaseActivity;

import com.renlario.juicenetenterprise.R;

import java.util.Objects;

public class ViewTermsActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tos);
        Float scaleFactor = BaseApplication2.TABLET_ASPECT_LIMIT;
        BaseApplication2 component = (BaseApplication2) BaseApplication2.instance;
        Objects.requireNonNull(component);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Objects.requireNonNull(component.settings);
        intent.setData(Uri.parse("https://dashboard.charger.example/Home/Licence"));
        startActivity(intent);
        this.finish();
    }
}
