/*
 * One row of the uploader list, showing an AttachedFile's name, size label, progress and a remove
 * button. The constructor inflates the row layout into this view and fills each child from the
 * model. A click on the remove button goes through RemoveButtonClickListener to the current
 * RemoveListener, so the button does nothing until setRemoveListener is called.
 */
package app.enterprise.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.box.cache.Credentials;
import app.feedback.AttachedFile;

import com.renlario.juicenetenterprise.R;

public class FileUploadItemView extends RelativeLayout {

    public final AttachedFile fileModel;
    public ImageView fileIcon;
    public TextView fileName;
    public TextView fileSize;
    public ImageButton removeButton;
    public ProgressBar progressBar;

    public boolean removed = false;

    /**
     * Upload credentials for this file, null until setFileUploadUrl is called.
     */
    @Nullable
    public Credentials uploadUrl;

    @Nullable
    public RemoveListener removeListener;

    public FileUploadItemView(Context context, AttachedFile fileModel) {
        super(context);
        this.fileModel = fileModel;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.file_upload_item, this);

        fileIcon = this.findViewById(R.id.file_icon);
        fileIcon.setImageDrawable(getDrawableIconForFile());

        fileName = this.findViewById(R.id.file_name);
        fileName.setText(fileModel.name);

        fileSize = this.findViewById(R.id.file_size);

        // Without a label the size text keeps whatever the layout defines.
        if (fileModel.hasLabel()) {
            fileSize.setText(fileModel.size);
        }

        removeButton = this.findViewById(R.id.remove_button);
        removeButton.setOnClickListener(new RemoveButtonClickListener(this));

        progressBar = this.findViewById(R.id.progress_bar);
        // The bar starts from the model's stored progress, so a new row for the same model resumes
        // where the last one stopped.
        progressBar.setProgress(fileModel.progress);
    }

    public Credentials getFileUploadUrl() {
        return uploadUrl;
    }

    public void setFileUploadUrl(Credentials uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    private Drawable getDrawableIconForFile() {
        // Every file gets the same icon, whatever its type.
        return getContext().getResources().getDrawable(2131231049);
    }

    public void setProgress(Integer progress) {
        getProgressBar().setProgress(progress);
        // Written to the model as well as the bar, so the model keeps the latest value for later
        // rows built from it.
        getFileModel().progress = progress;
    }

    public void setRemoveListener(@Nullable RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Rows compare by their AttachedFile rather than by view identity, so a list removal finds a
     * row whose model is equal; a row with a null model equals nothing.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FileUploadItemView)) {
            return false;
        } else {
            FileUploadItemView itemObj = (FileUploadItemView) obj;
            if (fileModel != null && itemObj.fileModel != null) {
                return fileModel.equals(itemObj.fileModel);
            } else {
                return false;
            }
        }
    }

    public void setRemoved(boolean isRemoved) {
        this.removed = isRemoved;
    }

    public AttachedFile getFileModel() {
        return fileModel;
    }
}
