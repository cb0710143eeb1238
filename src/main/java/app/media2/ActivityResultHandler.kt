/*
 * Turns activity results into screen updates and also follows map camera moves. The activity field
 * is cast to whichever screen a branch expects, so one instance fits one screen. On the music
 * import path, each picked uri is read for its title and artist tags. When the title is missing, a
 * resolved file path stands in for it. Each track is copied into the app's files directory under a
 * random name. Only copied tracks go to the view model and then the adapter, and the list is
 * refreshed last.
 */
package app.media2

import FilePathHelper
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.files.copyInputStreamToFile
import com.torletor.memorial.data.remote.dto.DeviceMusic
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.new_post.NewPostActivity
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity
import com.yalantis.ucrop.UCrop
import com.google.android.gms.maps.GoogleMap
import java.io.File
import java.util.UUID

/**
 * A single callback serves several screens. kind decides how activity and result are cast: CAMERA
 * expects HomeActivity with an ActivityResult, and any other value expects PlaylistDetailActivity
 * with a List<Uri>; no branch serves GALLERY, as the image picker crops and hands back its own
 * results. A mismatched pairing throws ClassCastException.
 */
class ActivityResultHandler(
    val activity: Any,
    val kind: Int
) : ActivityResultCallback<Any>,
    GoogleMap.OnCameraMoveListener {

    override fun onActivityResult(result: Any) {
        when (kind) {
            CAMERA -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val act = activity as HomeActivity
                    // Only RESULT_OK leads to a reload, and the reload is posted on the activity's
                    // handler to run 200 ms later instead of running inline; other result codes do
                    // nothing.
                    act.handler.postDelayed({ act.reload() }, 200)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val uris = result as List<Uri>
                // An empty pick does nothing at all: no list change and no refresh.
                if (uris.isNotEmpty()) {
                    // newList gathers the finished tracks, so the view model and adapter are each
                    // updated once, after every uri has been handled.
                    val newList = mutableListOf<DeviceMusic>()
                    activity as PlaylistDetailActivity

                    uris.forEach { uri ->

                        val retriever = MediaMetadataRetriever()
                        // title is a var because the path fallback below may replace it.
                        var title: String
                        val artist: String
                        // If setDataSource throws, finally still releases the retriever, but the
                        // exception leaves onActivityResult, so later uris are skipped and nothing
                        // reaches the view model.
                        try {
                            retriever.setDataSource(activity, uri)

                            // A missing tag comes back as null and becomes "", which is what the
                            // empty-title fallback and the "unknown" artist default test for.
                            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: ""
                            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: ""
                        } finally {
                            retriever.release()
                        }

                        // Without a title tag, fall back to the file path behind the uri.
                        if (title.isEmpty()) {
                            val helper = FilePathHelper(activity)
                            val path: String? = when (uri.scheme) {
                                "content" -> if (DocumentsContract.isDocumentUri(activity, uri)) {
                                    when {
                                        uri.authority == "com.android.externalstorage.documents" -> {
                                            // Example: document id "primary:Music/a.mp3" splits
                                            // into ["primary", "Music/a.mp3"] and gives
                                            // "Music/a.mp3"; another volume, or an id with no
                                            // colon, gives null.
                                            val split = DocumentsContract.getDocumentId(uri)
                                                .split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            if ("primary".equals(split[0], ignoreCase = true)) split.getOrNull(1) else null
                                        }
                                        uri.authority == "com.android.providers.downloads.documents" -> {
                                            val documentId = DocumentsContract.getDocumentId(uri)
                                            if (documentId != null) {
                                                // Ids starting with raw: lose that prefix. Other ids
                                                // query the data column of the uri itself.
                                                if (documentId.startsWith("raw:")) documentId.removePrefix("raw:")
                                                else helper.getDataColumn(uri, null, null)
                                            } else {
                                                null
                                            }
                                        }
                                        uri.authority == "com.android.providers.media.documents" -> {
                                            val split = DocumentsContract.getDocumentId(uri)
                                                .split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            // Example: "audio:42" selects the audio collection and
                                            // queries "_id=?" with "42"; a prefix other than
                                            // image, video or audio yields null, so no path is
                                            // found.
                                            val contentUri = when (split[0]) {
                                                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                                else -> null
                                            }
                                            if (contentUri == null) null
                                            else helper.getDataColumn(contentUri, "_id=?", arrayOf(split[1]))
                                        }
                                        else -> helper.getDataColumn(uri, null, null)
                                    }
                                } else {
                                    // A content uri that is not a document uri goes straight to
                                    // the data column query.
                                    helper.getDataColumn(uri, null, null)
                                }
                                "file" -> uri.lastPathSegment
                                else -> null
                            }
                            // When no path resolves, title stays "" and the track is stored with
                            // an empty title.
                            if (path != null) {
                                title = path
                            }
                        }
                        // The random id is both the fileName and the base of the copied file's
                        // name, so picking the same uri twice gives two separate files.
                        val id = UUID.randomUUID().toString()
                        // filePath starts empty; a copy carries the real path only once the file
                        // has been written.
                        val mus = DeviceMusic(
                            title = title,
                            artists = artist.ifEmpty { "unknown" },
                            filePath = "",
                            fileName = id
                        )
                        val inputStream =
                            activity.contentResolver.openInputStream(uri)

                        // A uri whose stream cannot be opened is dropped, so it is not added to
                        // newList.
                        if (inputStream != null) {
                            // Every import is saved with the .mp3 extension, whatever the source
                            // format is.
                            val file = File(activity.filesDir, "$id.mp3")
                            file.copyInputStreamToFile(inputStream)
                            newList.add(
                                mus.copy(
                                    filePath = file.absolutePath
                                )
                            )
                        }
                    }
                    activity.viewModel.deviceMusicList.addAll(newList)
                    newList.forEach { pl ->
                        activity.mAdapter.addMusic(pl.mapToPlaylistMusic())
                    }
                    activity.refreshMusicList()
                }
            }
        }
    }

    /**
     * Each camera move sets the marker to the camera target, so the marker follows the centre of
     * the map; when mMarker is null, nothing happens.
     */
    override fun onCameraMove() {
        with(activity as NewPostActivity) {
            mMarker?.let {
                it.position = mMap.cameraPosition.target
            }
        }
    }

    companion object {
        /**
         * Any kind other than CAMERA, such as 1, takes the music import branch.
         */
        const val GALLERY: Int = 0
        const val CAMERA: Int = 2
    }
}
