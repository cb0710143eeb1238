/*
 * Turns two different server music payloads, a playlist entry and an uploaded track response, into
 * the same domain PlaylistMusic, using the same defaults for both.
 */
package com.torletor.memorial.data.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.data.remote.dto.response.PlaylistMusicItem;
import com.torletor.memorial.data.remote.dto.response.UploadedMusicResponse;
import com.torletor.memorial.domain.model.PlaylistMusic;

public final class MusicKt {
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.PlaylistMusic toMusic(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PlaylistMusicItem $this$toMusic) {
        Intrinsics.checkNotNullParameter($this$toMusic, "<this>");
        Integer id = $this$toMusic.getId();
        String url = $this$toMusic.getUrl();
        String title = $this$toMusic.getTitle();
        String artists = $this$toMusic.getArtists();
        // Each missing field gets a neutral value: a null id becomes 0, and a null url, title or
        // artists becomes "". For example, an item with only a title set maps to (0, "", title,
        // "").
        return new PlaylistMusic(id != null ? id.intValue() : 0,
                url == null ? "" : url,
                title == null ? "" : title,
                artists != null ? artists : "");
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.PlaylistMusic toPlaylistMusic(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.UploadedMusicResponse $this$toPlaylistMusic) {
        Intrinsics.checkNotNullParameter($this$toPlaylistMusic, "<this>");
        Integer id = $this$toPlaylistMusic.getId();
        String url = $this$toPlaylistMusic.getUrl();
        String title = $this$toPlaylistMusic.getTitle();
        String artists = $this$toPlaylistMusic.getArtists();
        // Uses the same defaults as toMusic, so a track looks the same in the domain layer whether
        // it came from an upload or from a playlist listing.
        return new PlaylistMusic(id != null ? id.intValue() : 0,
                url == null ? "" : url,
                title == null ? "" : title,
                artists != null ? artists : "");
    }
}
