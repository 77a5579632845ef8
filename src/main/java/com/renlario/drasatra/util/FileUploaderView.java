package com.renlario.drasatra.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.box.cache.Connection;
import app.device.add.FileUploadController;
import app.device.add.PickImageClickListener;
import app.imagepicker.ImagePickerPopup;
import app.rewards.signup.FileUploadItemView;
import app.rewards.signup.SignUpStep2Fragment;

import com.renlario.juicenetenterprise.R;

/**
 * Lists the files being uploaded and opens the image picker from its upload button. Files go to
 * the destination in uploadOptions, the box that each upload asks for its address; without one,
 * picking does nothing.
 */
public class FileUploaderView extends LinearLayout {

    public static class Content {
        public final LinearLayout fileList;

        public Content(LinearLayout fileList) {
            this.fileList = fileList;
        }
    }

    public static class UploadOptions {
        public Connection destination;
    }

    public Content content;
    public final UploadOptions uploadOptions = new UploadOptions();
    public FileUploadController uploadHelper;
    public ImagePickerPopup pickerPopup;

    public FileUploaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        content = new Content((LinearLayout) findViewById(R.id.files_container));
        findViewById(R.id.upload_button).setOnClickListener(new PickImageClickListener(this));
    }

    public void setFileUploadController(FileUploadController controller) {
        uploadHelper = controller;
        // the box of the sign-up, which the controller's uploads go to
        uploadOptions.destination = ((SignUpStep2Fragment) controller.callback).getRewardsActivity().drasaTra;
    }

    public void removeItemView(FileUploadItemView item) {
        content.fileList.removeView(item);
    }
}
