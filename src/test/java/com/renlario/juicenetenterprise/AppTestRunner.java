package com.renlario.juicenetenterprise;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric's runner, with the manifest's content providers created before the application's
 * onCreate, as Android does when the app's process starts (Picasso, for one, takes its context
 * from its provider). The VM also gives Android's VM name, by which Retrofit and OkHttp know that
 * they run on Android, so that Retrofit hands its answers to the main thread as it does there.
 */
public class AppTestRunner extends RobolectricTestRunner
{
    public AppTestRunner(Class<?> testClass) throws InitializationError
    {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable
    {
        System.setProperty("java.vm.name", "Dalvik");
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
