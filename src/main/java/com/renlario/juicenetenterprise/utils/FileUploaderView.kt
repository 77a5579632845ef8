/*
 * A layout that lists file item views in a files container and has an upload button. After
 * inflation, the button gets a click listener built around this view. Callers add, find and remove
 * items by their attached-file model. They also attach a FileUploadController, which this view
 * only stores and returns.
 */
package com.renlario.juicenetenterprise.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.feedback.AttachedFile
import app.enterprise.common.FileUploadController
import app.enterprise.common.FileUploadItemView
import app.enterprise.common.UploadViewClickListener
import com.renlario.juicenetenterprise.R

@SuppressLint("ViewConstructor")
class FileUploaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RelativeLayout(context, attrs) {

    interface UploadListener {
        fun onUploadRequested()
    }

    private var uploadController: FileUploadController? = null

    /**
     * This lazy lookup must first run after inflation; otherwise findViewById finds nothing and
     * the non-null property throws.
     */
    private val filesContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.files_container) }

    private val uploadButton: Button by lazy { findViewById<Button>(R.id.upload_button) }

    var listener: UploadListener? = null

    fun addFileItem(item: FileUploadItemView) = filesContainer.addView(item)
    /**
     * A linear scan comparing each item's fileModel with equals. It returns false at once when the
     * container is empty. For example, with three children where the second is not a
     * FileUploadItemView, the failed cast is caught and the scan goes on to the third.
     */
    fun containsFileItem(fileItemModel: AttachedFile): Boolean {
        val childCount = filesContainer.childCount
        if (childCount > 0) {
            var i = 0
            while (true) {
                // children that are not file items are skipped
                try {
                    val child = filesContainer.getChildAt(i) as FileUploadItemView
                    if (child.fileModel == fileItemModel)
                        return true
                } catch (e: ClassCastException) {
                }
                i++

                if (i >= childCount)
                    break
            }
        }

        return false
    }

    fun removeFileItem(item: FileUploadItemView) = filesContainer.removeView(item)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Wired here because the button child exists only once inflation has finished.
        uploadButton.setOnClickListener(UploadViewClickListener(this))
    }

    fun setFileUploadController(fileUploadController: FileUploadController) {
        uploadController = fileUploadController
    }

    /**
     * Returns null until setFileUploadController has been called.
     */
    fun getUploadController(): FileUploadController? = uploadController

    companion object {
        const val NO_FLAGS = 0
    }
}
