/*
 * Converts the server's nearby-content response into a domain Nearest that holds a list of nearby
 * posts and a list of nearby playlists. Each list is mapped item by item through toNearestPost and
 * toNearestPlaylist. A missing list becomes an empty list rather than null. The item converters
 * default missing coordinates to 0.0 and missing text to "". The one exception is a post's
 * identifier, which is required.
 */
package com.torletor.memorial.data.mapper;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.torletor.memorial.data.remote.dto.response.NearestPlaylistItem;
import com.torletor.memorial.data.remote.dto.response.NearestPostItem;
import com.torletor.memorial.data.remote.dto.response.NearestResponse;
import com.torletor.memorial.domain.model.Nearest;
import com.torletor.memorial.domain.model.NearestPlaylist;
import com.torletor.memorial.domain.model.NearestPost;

import java.util.ArrayList;
import java.util.List;

public final class NearestKt {
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.NearestPlaylist toNearestPlaylist(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.NearestPlaylistItem $this$toNearestPlaylist) {
        // Each null field becomes "" or 0.0. A playlist missing both coordinates therefore ends up
        // placed at latitude 0.0, longitude 0.0.
        Intrinsics.checkNotNullParameter($this$toNearestPlaylist, "<this>");
        String identifier = $this$toNearestPlaylist.getIdentifier();
        String title = $this$toNearestPlaylist.getTitle();
        String ownerName = $this$toNearestPlaylist.getOwnerName();
        Double lat = $this$toNearestPlaylist.getLat();
        Double lng = $this$toNearestPlaylist.getLng();
        return new NearestPlaylist(identifier == null ? "" : identifier,
                title == null ? "" : title,
                ownerName == null ? "" : ownerName,
                lat != null ? lat.doubleValue() : 0.0,
                lng != null ? lng.doubleValue() : 0.0);
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Nearest toNearest(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.NearestResponse $this$toNearest) {
        Intrinsics.checkNotNullParameter($this$toNearest, "<this>");
        List<NearestPostItem> postItems = $this$toNearest.getPosts();
        // This one empty list serves as the fallback for both results. If posts is absent, the
        // posts variable points at it, and if playlists is absent, this variable keeps it. Both
        // cases therefore yield an empty list, never null.
        List playlists = EmptyList.INSTANCE;
        List posts;
        if (postItems != null) {
            // The list is sized from the source collection when its size is known, with 10
            // otherwise. This only sets the starting capacity, and the source order is kept.
            posts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(postItems, 10));
            for (NearestPostItem item : postItems) {
                posts.add(toNearestPost(item));
            }
        } else {
            posts = playlists;
        }
        List<NearestPlaylistItem> playlistItems = $this$toNearest.getPlaylists();
        if (playlistItems != null) {
            playlists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlistItems, 10));
            for (NearestPlaylistItem item : playlistItems) {
                playlists.add(toNearestPlaylist(item));
            }
        }
        return new Nearest(posts, playlists);
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.NearestPost toNearestPost(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.NearestPostItem $this$toNearestPost) {
        Intrinsics.checkNotNullParameter($this$toNearestPost, "<this>");
        String identifier = $this$toNearestPost.getIdentifier();
        // A nearby post must have an identifier. One null identifier throws here and so aborts the
        // whole toNearest call, not just that one post.
        Intrinsics.checkNotNull(identifier);
        String thumbnail = $this$toNearestPost.getThumbnail();
        String thumbnailUrl = thumbnail == null ? "" : thumbnail;
        Double lat = $this$toNearestPost.getLat();
        double latitude = lat != null ? lat.doubleValue() : 0.0;
        Double lng = $this$toNearestPost.getLng();
        double longitude = lng != null ? lng.doubleValue() : 0.0;
        String createdAt = $this$toNearestPost.getCreatedAt();
        String created = createdAt == null ? "" : createdAt;
        // The arguments are (identifier, thumbnail, latitude, longitude, creation time). Missing
        // coordinates arrive as 0.0, and a missing creation time arrives as "".
        return new NearestPost(identifier, thumbnailUrl, latitude, longitude, created);
    }
}
