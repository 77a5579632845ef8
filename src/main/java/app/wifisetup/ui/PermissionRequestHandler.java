package app.wifisetup.ui;

import android.app.Activity;

import c.m.a.j.a;

public class PermissionRequestHandler implements a {
    public final Activity activity;

    public PermissionRequestHandler(final Activity act) {
        this.activity = act;
    }

    @Override
    public void a(c.m.a.b permission) {
        // Always passes the storage permissions with 0, whatever value is received.
        e.k.c.a.e(this.activity, PermissionConstants.storagePermissions, 0);
    }
}
