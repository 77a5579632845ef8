/*
 * Click handler that turns a tap into an upload request on the uploader view's UploadListener.
 */
package app.enterprise.common;

import android.view.View;

import com.renlario.juicenetenterprise.utils.FileUploaderView;

public final class UploadViewClickListener implements View.OnClickListener {
    public final FileUploaderView uploaderView;

    @Override
    public final void onClick(View view) {
        FileUploaderView uploaderView = this.uploaderView;
        // The listener is looked up at click time, so one set after this handler is attached still
        // receives the tap; with none set, the tap does nothing.
        FileUploaderView.UploadListener listener = uploaderView.getListener();
        if (listener != null) {
            listener.onUploadRequested();
        }
    }

    public UploadViewClickListener(FileUploaderView fileUploaderView) {
        this.uploaderView = fileUploaderView;
    }

}
