/*
 * Mutable holder for an Android Context, built by ContextHolderProvider.
 */
package app.fileupload.di;

import android.content.Context;

public class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
