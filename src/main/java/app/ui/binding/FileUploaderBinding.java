/*
 * Keeps only the uploader view; the root, the upload area layout and the button passed to the
 * constructor are not stored, and there is no getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.utils.FileUploaderView;

public final class FileUploaderBinding {

  public final FileUploaderView uploader;

  public FileUploaderBinding(@NonNull FileUploaderView rootView,
      @NonNull FileUploaderView uploader, @NonNull LinearLayout uploadAreaLayout,
      @NonNull Button uploadButton) {
    this.uploader = uploader;
  }

}
