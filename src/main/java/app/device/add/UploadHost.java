/*
 * Empty interface; FileUploadController casts it to SignUpStep2Fragment to start uploads.
 */
package app.device.add;

public interface UploadHost {
}
