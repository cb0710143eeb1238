// Kotlin copy(...) with named arguments for the Java UserPlaylistsBottomSheetState.
package app.playlists

import com.torletor.memorial.domain.model.PlaylistItem

fun UserPlaylistsBottomSheetState.copy(
    isLoading: Boolean = this.isLoading,
    messageId: Int? = this.messageId,
    playlists: List<PlaylistItem>? = this.playlists,
): UserPlaylistsBottomSheetState = UserPlaylistsBottomSheetState(isLoading, messageId, playlists)
