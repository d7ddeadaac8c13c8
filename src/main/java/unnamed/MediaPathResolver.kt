package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked content Uri into a file path: the media store's own path where there is one, or
 * a copy made in the app's files from Android 10 on, where other apps' files can't be opened by
 * path.
 */
object MediaPathResolver {

    /**
     * The file path of the Uri, or its display name when the provider gives no path.
     */
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file" == uri.scheme) return uri.path
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (data >= 0 && !cursor.isNull(data)) return cursor.getString(data)
                val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (name >= 0) return cursor.getString(name)
            }
        }
        return null
    }

    /**
     * Copies the Uri's content into the app's pictures or movies folder and returns the copy's
     * path.
     */
    fun getFilePath(context: Context, uri: Uri?, isImage: Boolean): String {
        val dir = context.getExternalFilesDir(if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES)
        val name = File(getPath(context, uri) ?: "media").name
        val file = File(dir, System.currentTimeMillis().toString() + "_" + name)
        if (uri != null) {
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
        return file.absolutePath
    }
}
