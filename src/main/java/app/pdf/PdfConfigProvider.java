/*
 * Supplies the PDF viewer's source to dependency injection: each get() takes the viewer activity
 * from its provider and reads the serialized PdfSource its launching intent carries under
 * PDF_VIEWER_CONFIG.
 */
package app.pdf;

import android.app.Activity;

import app.pdf.source.PdfSource;

import com.renlario.juicenetenterprise.service_screens.pdf_viewer.PdfViewerActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class PdfConfigProvider implements Factory<PdfSource> {

    public final Provider<PdfViewerActivity> activityProvider;

    public PdfConfigProvider(Provider<PdfViewerActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public PdfSource get() {
        Activity activity = activityProvider.get();
        PdfSource config = null;
        try {
            // A missing extra or a failed lookup or cast leaves config null, so the check below
            // throws NullPointerException.
            config = (PdfSource) activity.getIntent().getSerializableExtra("PDF_VIEWER_CONFIG");
        } catch (Exception ex) {}

        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
