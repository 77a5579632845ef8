package app.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Path of a local file holding the content at uri: a file uri's own path, otherwise a copy of the
 * content in the cache directory under the document's display name. Throws when the content
 * can't be read.
 */
fun getFilePathFromUri(context: Context, uri: Uri): String {
    if (ContentResolver.SCHEME_FILE == uri.scheme) {
        return uri.path!!
    }
    val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment ?: "upload"
    val file = File(context.cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "upload")
    context.contentResolver.openInputStream(uri)!!.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file.path
}
