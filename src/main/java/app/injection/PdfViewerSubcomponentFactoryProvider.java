/*
 * Creates a new DaggerAppComponent.PdfViewerSubcomponentFactory on each get call, passing the held
 * component's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class PdfViewerSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public PdfViewerSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.PdfViewerSubcomponentFactory(component.self, null);
    }
}
