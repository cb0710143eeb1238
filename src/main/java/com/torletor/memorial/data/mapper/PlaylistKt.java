/*
 * Converts the server's playlist payloads into domain models: the full playlist with its tracks
 * and owner details, a bare list item, and the responses to update and create calls. Every field
 * that may be absent falls back to "", 0, 0.0 or false, so none of these converters throws on
 * partial data. Track entries are converted through MusicKt.toMusic. The owner's profile is
 * flattened into separate playlist fields rather than kept as a nested object.
 */
package com.torletor.memorial.data.mapper;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.torletor.memorial.data.remote.dto.response.CreatedPlaylistResponse;
import com.torletor.memorial.data.remote.dto.response.PlaylistItemResponse;
import com.torletor.memorial.data.remote.dto.response.PlaylistMusicItem;
import com.torletor.memorial.data.remote.dto.response.PlaylistResponse;
import com.torletor.memorial.data.remote.dto.response.UserProfileRate;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;
import com.torletor.memorial.data.remote.dto.response.report.UpdatedPlaylistResponse;
import com.torletor.memorial.domain.model.CreatedPlaylist;
import com.torletor.memorial.domain.model.Playlist;
import com.torletor.memorial.domain.model.PlaylistItem;
import com.torletor.memorial.domain.model.PlaylistMusic;
import com.torletor.memorial.domain.model.UpdatedPlaylist;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistKt {
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Playlist toPlaylist(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PlaylistResponse $this$toPlaylist) {
        Intrinsics.checkNotNullParameter($this$toPlaylist, "<this>");
        List<PlaylistMusicItem> musics = $this$toPlaylist.getMusics();
        // A missing track list is treated as empty, so the playlist always carries a track list,
        // possibly with no entries.
        Iterable musicItems = (Iterable) (musics == null ? EmptyList.INSTANCE : musics);
        ArrayList<PlaylistMusic> musicList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(musicItems, 10));
        for (PlaylistMusicItem item : (Iterable<PlaylistMusicItem>) musicItems) {
            musicList.add(MusicKt.toMusic(item));
        }
        String identifier = $this$toPlaylist.getIdentifier();
        if (identifier == null) {
            identifier = "";
        }
        String title = $this$toPlaylist.getTitle();
        if (title == null) {
            title = "";
        }
        Double lat = $this$toPlaylist.getLat();
        double longitude = 0.0;
        double latitude = lat != null ? lat.doubleValue() : 0.0;
        Double lng = $this$toPlaylist.getLng();
        if (lng != null) {
            longitude = lng;
        }
        UserProfileResponse user = $this$toPlaylist.getUser();
        String nickname;
        // Each owner field calls getUser() again and applies its own default. A playlist with no
        // user object therefore gets "" for every text field, 0 for the counts and false for the
        // follow flag, without failing.
        if (user == null || (nickname = user.getNickname()) == null) {
            nickname = "";
        }
        user = $this$toPlaylist.getUser();
        String username;
        if (user == null || (username = user.getUsername()) == null) {
            username = "";
        }
        user = $this$toPlaylist.getUser();
        String profilePicture;
        if (user == null || (profilePicture = user.getProfilePicture()) == null) {
            profilePicture = "";
        }
        user = $this$toPlaylist.getUser();
        UserProfileRate profileRate;
        Float rateValue;
        float rate;
        // The rating is nested two levels deep. A missing user, a missing rate object or a missing
        // value all give 0.0.
        if (user != null && (profileRate = user.getRate()) != null && (rateValue = profileRate.getRate()) != null) {
            rate = rateValue;
        } else {
            rate = 0.0F;
        }
        user = $this$toPlaylist.getUser();
        String locationTitle;
        if (user == null || (locationTitle = user.getLocationTitle()) == null) {
            locationTitle = "";
        }
        user = $this$toPlaylist.getUser();
        String location;
        if (user == null || (location = user.getLocation()) == null) {
            location = "";
        }
        user = $this$toPlaylist.getUser();
        Integer postsValue;
        int posts;
        if (user != null && (postsValue = user.getPosts()) != null) {
            posts = postsValue;
        } else {
            posts = 0;
        }
        user = $this$toPlaylist.getUser();
        Integer followersValue;
        int followers;
        if (user != null && (followersValue = user.getFollowers()) != null) {
            followers = followersValue;
        } else {
            followers = 0;
        }
        user = $this$toPlaylist.getUser();
        Integer followingsValue;
        int followings;
        if (user != null && (followingsValue = user.getFollowings()) != null) {
            followings = followingsValue;
        } else {
            followings = 0;
        }
        user = $this$toPlaylist.getUser();
        Boolean followedValue;
        boolean followed;
        if (user != null && (followedValue = user.isFollowed()) != null) {
            followed = followedValue;
        } else {
            followed = false;
        }
        // The playlist's own coordinates come right after the title. The owner fields follow, and
        // the converted track list is the last argument.
        return new Playlist(identifier, title, latitude, longitude, nickname, username, profilePicture, rate,
                locationTitle, location, posts, followers, followings, followed, musicList);
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.PlaylistItem toPlaylistItem(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PlaylistItemResponse $this$toPlaylistItem) {
        Intrinsics.checkNotNullParameter($this$toPlaylistItem, "<this>");
        String identifier = $this$toPlaylistItem.getIdentifier();
        String title = $this$toPlaylistItem.getTitle();
        // A missing identifier or title becomes "", so a bare list item always has two non-null
        // strings.
        return new PlaylistItem(identifier == null ? "" : identifier, title != null ? title : "");
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.UpdatedPlaylist toUpdatedPlaylist(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.report.UpdatedPlaylistResponse $this$toUpdatedPlaylist) {
        Intrinsics.checkNotNullParameter($this$toUpdatedPlaylist, "<this>");
        String identifier = $this$toUpdatedPlaylist.getIdentifier();
        String playlistId = identifier == null ? "" : identifier;
        Double lat = $this$toUpdatedPlaylist.getLat();
        double latitude = lat != null ? lat.doubleValue() : 0.0;
        Double lng = $this$toUpdatedPlaylist.getLng();
        double longitude = lng != null ? lng.doubleValue() : 0.0;
        String title = $this$toUpdatedPlaylist.getTitle();
        String playlistTitle = title == null ? "" : title;
        // The arguments run identifier, title, latitude, longitude. Missing coordinates become
        // 0.0, as in toPlaylist.
        return new UpdatedPlaylist(playlistId, playlistTitle, latitude, longitude);
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.CreatedPlaylist toCreatedPlaylist(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.CreatedPlaylistResponse $this$toCreatedPlaylist) {
        Intrinsics.checkNotNullParameter($this$toCreatedPlaylist, "<this>");
        String identifier = $this$toCreatedPlaylist.getIdentifier();
        String playlistId = identifier == null ? "" : identifier;
        String title = $this$toCreatedPlaylist.getTitle();
        String playlistTitle = title != null ? title : "";
        // CreatedPlaylist takes the title first and the identifier second, the reverse of the
        // other playlist constructors. Swapping them would compile without complaint.
        return new CreatedPlaylist(playlistTitle, playlistId);
    }
}
