/*
 * Callbacks for uploader events: messages, progress percent and item count.
 */
package app.enterprise.common;

public interface FileUploadViewListener {

    public void onMessage(String message);

    public void onProgressChanged(int percent);

    public void onCountChanged(int count);

}
