// Stand-in for PDFView of AndroidPdfViewer (com.github.barteksc; not available here): a plain view
// that loads a PDF from the app's assets and shows its pages one under another, fitted to its width,
// rendered with the framework's PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFView extends View {
    private PdfRenderer renderer;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    /** Copies the asset to the cache (PdfRenderer needs a seekable file) and opens it. */
    private void load(String assetName) {
        recycle();
        try {
            File file = new File(getContext().getCacheDir(), new File(assetName).getName());
            try (InputStream in = getContext().getAssets().open(assetName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.e("PDFView", "Can't load " + assetName, e);
        }
        requestLayout();
        invalidate();
    }

    public void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float top = 0f;
        // Only pages that start within the view's height are drawn, with no scrolling or zoom,
        // unlike the library's view.
        for (int i = 0; i < getPageCount() && width > 0 && top < getHeight(); i++) {
            try (PdfRenderer.Page page = renderer.openPage(i)) {
                int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                canvas.drawBitmap(bitmap, 0f, top, null);
                bitmap.recycle();
                top += height;
            }
        }
    }

    public class Configurator {
        private final String assetName;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * Copies and opens the file at once on the calling thread, while the library decodes the
         * document in the background.
         */
        public void load() {
            PDFView.this.load(assetName);
        }
    }
}
