// Resolves a content uri to a file path through its "_data" column (used when an imported track has no title tag).
import android.content.Context
import android.net.Uri

class FilePathHelper(private val context: Context) {
    fun getDataColumn(uri: Uri, selection: String?, selectionArgs: Array<String>?): String? =
        context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("_data")) else null
        }
}
