package app.injection;

import javax.inject.Provider;

public class PdfViewerSubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public PdfViewerSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Returns a new factory per call, built from the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.PdfViewerSubcomponentFactory(component.self, null);
    }
}
