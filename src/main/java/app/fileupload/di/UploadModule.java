/*
 * Empty class; ContextHolderProvider only requires an instance to be non-null.
 */
package app.fileupload.di;

public class UploadModule {

}
