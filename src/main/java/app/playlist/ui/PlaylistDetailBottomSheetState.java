/*
 * Holds the playlist bottom sheet's UI state: a message id, the loaded playlist and an error flag,
 * each of which may be null. equals, hashCode and toString cover all three fields, so states with
 * equal fields compare equal.
 */
package app.playlist.ui;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.domain.model.Playlist;

public final class PlaylistDetailBottomSheetState {
  public final Boolean playlistErr;
  public Integer messageId;
  public Playlist playlist;

  /**
   * Starts with all three fields null, the same state the view model begins with.
   */
  public PlaylistDetailBottomSheetState() {
    this(null, null, null);
  }

  /**
   * Builds a new state. Bits in i choose which fields come from the old state. Bit 1 keeps the old
   * messageId instead of num, and bit 2 keeps the old playlist. Bit 4 keeps the old playlistErr;
   * when bit 4 is clear, playlistErr is set to TRUE. For example, i = 3 keeps the message and
   * playlist and sets the error flag, and i = 7 returns a state equal to the old one.
   */
  public static PlaylistDetailBottomSheetState copy(PlaylistDetailBottomSheetState playlistDetailBottomSheetState, Integer num, Playlist playlist, int i) {
    Boolean errorDefault = Boolean.TRUE;
    if ((i & 1) != 0) {
      num = playlistDetailBottomSheetState.messageId;
    }
    if ((i & 2) != 0) {
      playlist = playlistDetailBottomSheetState.playlist;
    }
    Boolean playlistErr = (i & 4) != 0 ? playlistDetailBottomSheetState.playlistErr : errorDefault;
    return new PlaylistDetailBottomSheetState(num, playlist, playlistErr);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PlaylistDetailBottomSheetState)) {
      return false;
    }
    PlaylistDetailBottomSheetState playlistDetailBottomSheetState = (PlaylistDetailBottomSheetState) other;
    return Intrinsics.areEqual(this.messageId, playlistDetailBottomSheetState.messageId) && Intrinsics.areEqual(this.playlist, playlistDetailBottomSheetState.playlist) && Intrinsics.areEqual(this.playlistErr, playlistDetailBottomSheetState.playlistErr);
  }

  @Override
  public final int hashCode() {
    Integer num = this.messageId;
    // Computed as (h(messageId) * 31 + h(playlist)) * 31 + h(playlistErr), with null counted as 0;
    // an all-null state hashes to 0.
    int hashCode = (num != null ? num.hashCode() : 0) * 31;
    Playlist playlist = this.playlist;
    int hashCode2 = (hashCode + (playlist != null ? playlist.hashCode() : 0)) * 31;
    Boolean playlistErr = this.playlistErr;
    return hashCode2 + (playlistErr != null ? playlistErr.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "PlaylistDetailBottomSheetState(messageId=" + this.messageId + ", playlist=" + this.playlist + ", getPlaylistErr=" + this.playlistErr + ")";
  }

  public PlaylistDetailBottomSheetState(Integer num, Playlist playlist, Boolean bool) {
    this.messageId = num;
    this.playlist = playlist;
    this.playlistErr = bool;
  }
}
