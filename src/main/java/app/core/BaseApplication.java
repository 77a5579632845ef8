/*
 * Abstract Dagger application base that publishes itself through the static instance and context
 * fields as soon as it is constructed, and starts with a PreferencesEnvironmentConfig.
 */
package app.core;

import android.content.Context;

import app.box.cache.BoxManager;
import app.environment.EnvironmentConfig;
import app.environment.PreferencesEnvironmentConfig;
import dagger.android.DaggerApplication;

public abstract class BaseApplication extends DaggerApplication {
    /**
     * Set in the constructor, so it is null until the application object exists; other classes
     * read it directly.
     */
    public static BaseApplication instance;
    public BoxManager boxManager;
    public EnvironmentConfig environmentConfig;

    public static BaseApplication getInstance() {
        return instance;
    }

    public abstract void initComponent();

    public BaseApplication() {
        instance = this;
        context = this;
        this.environmentConfig = new PreferencesEnvironmentConfig();
    }

    /**
     * initComponent runs before the BoxManager is created; boxManager stays null until this
     * call.
     */
    public void setApiUrl(String str) {
        initComponent();
        // Each call replaces any earlier BoxManager.
        this.boxManager = new BoxManager(this, str);
    }

    public static Context context;
}
