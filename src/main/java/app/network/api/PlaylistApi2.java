/*
 * Declares playlist operations: creating, reading, editing and removing playlists and adding or
 * removing their music. Each is in Kotlin suspend form yielding a Flow of Response. Playlists are
 * keyed by String id, while music entries within one are keyed by int id.
 */
package app.network.api;

import com.torletor.memorial.data.Response;
import com.torletor.memorial.domain.model.CreatedPlaylist;
import com.torletor.memorial.domain.model.Playlist;
import com.torletor.memorial.domain.model.PlaylistItem;
import com.torletor.memorial.domain.model.PlaylistMusic;
import com.torletor.memorial.domain.model.UpdatedPlaylist;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PlaylistApi2 {
  /**
   * Coordinates are passed as float here.
   */
  Object createPlaylist(String name, float latitude, float longitude, Continuation<? super Flow<? extends Response<CreatedPlaylist>>> continuation);

  Object fixPlaylist(String playlistId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Object getPlaylist(String playlistId, Continuation<? super Flow<? extends Response<Playlist>>> continuation);

  Object getPlaylists(Continuation<? super Flow<? extends Response<? extends List<PlaylistItem>>>> continuation);

  /**
   * The music is given by a url plus title and artist; the result carries the created
   * PlaylistMusic.
   */
  Object insertMusic(String playlistId, String title, String artist, String url, Continuation<? super Flow<? extends Response<PlaylistMusic>>> continuation);

  Object removePlaylist(String playlistId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  /**
   * Needs both ids: the playlist's String id and the music entry's int id.
   */
  Object removePlaylistMusic(String playlistId, int musicId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  /**
   * Sends name and coordinates together; the result is an UpdatedPlaylist rather than a full
   * Playlist.
   */
  Object updatePlaylist(String playlistId, String name, float latitude, float longitude, Continuation<? super Flow<? extends Response<UpdatedPlaylist>>> continuation);
}
