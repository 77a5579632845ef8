/*
 * Builds a new PdfPresenterImpl on every get() call, using whatever PdfSource the injected
 * provider returns at that moment.
 */
package app.pdf;

import app.pdf.source.PdfSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewerConfigProvider implements Factory<PdfPresenterImpl> {

    public final Provider<PdfSource> configProvider;

    public ViewerConfigProvider(Provider<PdfSource> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public PdfPresenterImpl get() {
        return new PdfPresenterImpl(configProvider.get());
    }

}
