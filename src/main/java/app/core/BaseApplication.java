package app.core;

import android.content.Context;

import app.box.cache.BoxManager;
import app.environment.EnvironmentConfig;
import app.environment.PreferencesEnvironmentConfig;
import dagger.android.DaggerApplication;

/**
 * The static instance is set as soon as the application object is constructed.
 */
public abstract class BaseApplication extends DaggerApplication {
    public static BaseApplication instance;
    public BoxManager presenterSession;
    public EnvironmentConfig presenter;

    public static BaseApplication getInstance() {
        return instance;
    }

    public abstract void initComponent();

    public BaseApplication() {
        instance = this;
        context = this;
        this.presenter = new PreferencesEnvironmentConfig();
    }

    /**
     * initComponent runs before the BoxManager is created; presenterSession stays null until this
     * call.
     */
    public void setApiUrl(String str) {
        initComponent();
        this.presenterSession = new BoxManager(this, str);
    }

    public static Context context;
}
