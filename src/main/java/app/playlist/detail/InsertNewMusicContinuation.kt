/*
 * Uploads one device music through the playlist repository and writes the outcome into the view
 * model's state. On success the matching device entry is dropped and the returned music is
 * published. The class wraps that step as a suspend lambda that takes a CoroutineScope and ignores
 * its continuation argument.
 */
package app.playlist.detail

import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.remote.dto.DeviceMusic
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun PlaylistDetailViewModel.insertNewMusic(
    music: DeviceMusic
) {

    // Only the first result of the insert flow is awaited, and both branches set itemChanged so
    // the row keyed by someId can refresh.
    when (val result = playlistRepository.insertMusic(userId, music.title, music.artists,
        music.musicUrl).first()) {
        is Success -> {
            val uploadedMusic = result.value
            val id = music.someId
            // The uploaded file is no longer pending, drop it from the device list
            synchronized(deviceMusicList) {
                val list = deviceMusicList
                val size = list.size
                // The loop stops at the first match, so removing inside it never shifts an index
                // still to be visited, and only the earliest duplicate goes.
                for (i in 0 until size) {
                    val item = list[i]
                    if (item.someId == id) {
                        deviceMusicList.removeAt(i)
                        break
                    }
                }
            }
            // The returned music points at the local file it came from, so it is treated as
            // already present on the device.
            uploadedMusic.isComplete = true
            uploadedMusic.path = music.filePath
            mutableState.update {
                it.copy(newMusic = uploadedMusic, itemChanged = id, musicAdded = true)
            }
        }

        is Failure -> mutableState.update {
            it.copy(messageId = R.string.music_file_upload_failed, itemChanged = music.someId)
        }
    }
    // Cleared after either branch once the repository result has been handled.
    isBusy = false
}

/** Launchable form of [insertNewMusic] for Java callers. */
class InsertNewMusicContinuation(
    private val viewModel: PlaylistDetailViewModel, private val music: DeviceMusic,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.insertNewMusic(music)
}
