/*
 * List row for one file being uploaded. It inflates its layout, fills in a check-box icon, the
 * file name and the stored progress, and routes its remove button to a RemoveCallback that can be
 * set later. Progress updates go to both the progress bar and the FileInfo model so the two stay
 * in step. Equality between rows is decided by their FileInfo models.
 */
package app.rewards.signup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.box.cache.Credentials;
import app.session.FileInfo;

import com.renlario.juicenetenterprise.R;

public class FileUploadItemView extends RelativeLayout {

        public final FileInfo fileModel;
        public ImageView fileIcon;
        public TextView fileNameView;
        public TextView fileSizeView;
        public ImageButton removeButton;
        /**
         * Upload target, set through setFileUploadUrl after construction; null until then.
         */
        public Credentials fileUploadUrl;
        public ProgressBar progressBar;
        /**
         * Read by RemoveButtonClickListener at click time, so it may be set after the button is
         * wired.
         */
        public RemoveCallback removeListener;

        /**
         * fileModel must be non-null, because its fileName and progress are read straight away.
         */
        public FileUploadItemView(Context context, FileInfo fileModel) {
            super(context);
            this.fileModel = fileModel;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with this view as root, so the findViewById calls below find the child
            // views.
            inflater.inflate(R.layout.file_upload_item, this);
            fileIcon = findViewById(R.id.file_icon);
            // getDrawableIconForFile returns the same check-box drawable for every file.
            fileIcon.setImageDrawable(getDrawableIconForFile());
            fileNameView = findViewById(R.id.file_name);
            fileNameView.setText(fileModel.fileName);
            fileSizeView = findViewById(R.id.file_size);
            removeButton = findViewById(R.id.remove_button);
            removeButton.setOnClickListener(new RemoveButtonClickListener(this));
            progressBar = findViewById(R.id.progress_bar);
            // Starts the bar at the model's stored progress, so a row rebuilt for the same
            // FileInfo shows where the upload had reached.
            progressBar.setProgress(fileModel.progress);
        }

        private Drawable getDrawableIconForFile() {
            return getContext().getResources().getDrawable(R.drawable.ic_check_box_black);
        }

        @Override
        public boolean equals(Object obj) {
            // Rows are equal only when both hold non-null FileInfo models and those models are
            // equal.
            if (!(obj instanceof FileUploadItemView))
                return false;

            FileUploadItemView item = (FileUploadItemView) obj;
            if (fileModel != null && item.fileModel != null) {
                return fileModel.equals(item.fileModel);
            }

            return false;
        }

        public FileInfo getFileModel() {
            return fileModel;
        }

        public Credentials getFileUploadUrl() {
            return fileUploadUrl;
        }

        public void setFileUploadUrl(Credentials fileUploadUrl) {
            this.fileUploadUrl = fileUploadUrl;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        /**
         * progress must be non-null, since unboxing null throws NullPointerException. The value is
         * written to both the bar and the model, so a row built later from the same model shows
         * it.
         */
        public void setProgress(Integer progress) {
            getProgressBar().setProgress(progress.intValue());
            getFileModel().progress = progress;
        }

        public void setRemoved(boolean removed) {
        }

        public void setRemoveListener(RemoveCallback removeListener) {
            this.removeListener = removeListener;
        }
    }
