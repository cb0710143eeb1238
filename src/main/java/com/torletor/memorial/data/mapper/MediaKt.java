/*
 * Maps a server PostMediaItem into one of five separate stored media entity types and maps each of
 * those back into the domain Media. There is also a direct route from PostMediaItem to Media that
 * skips storage. Each remote-to-entity builder takes the owning post's identifier from the caller,
 * because the media item itself is not asked for one. Every remote conversion applies the same
 * defaults: a missing type becomes 0 and a missing media or thumbnail URL becomes "". The entity
 * constructors take (key, identifier, type, media, thumbnail), while Media takes (type, media,
 * thumbnail), so the thumbnail always comes last even though it is read first.
 */
package com.torletor.memorial.data.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity;
import com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity;
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity;
import com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity;
import com.torletor.memorial.data.remote.dto.response.PostMediaItem;
import com.torletor.memorial.domain.model.Media;

public final class MediaKt {
    
    /**
     * Builds a profile-post media row. The first constructor argument is 0 rather than a server
     * value, and the identifier ties the row to its post.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity toMediaEntity(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PostMediaItem $this$toMediaEntity, @androidx.annotation.NonNull()
    java.lang.String identifier) {
        Intrinsics.checkNotNullParameter($this$toMediaEntity, "<this>");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Integer type = $this$toMediaEntity.getType();
        // A missing type becomes 0, so 0 cannot be told apart from a server type that really is 0.
        int mediaType = type != null ? type.intValue() : 0;
        String thumbnail = $this$toMediaEntity.getThumbnail();
        String thumbnailUrl = thumbnail == null ? "" : thumbnail;
        String media = $this$toMediaEntity.getMedia();
        String mediaUrl = media == null ? "" : media;
        // The media URL is passed before the thumbnail URL. Swapping these two arguments would
        // compile but show the thumbnail as the full media.
        return new MediaEntity(0, identifier, mediaType, mediaUrl, thumbnailUrl);
    }
    
    /**
     * Reads the stored values back without defaults, since the entity getters here return non-null
     * types. The key and post identifier are dropped because Media has no place for them.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Media toMedia(@androidx.annotation.NonNull()
    com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity $this$toMedia) {
        Intrinsics.checkNotNullParameter($this$toMedia, "<this>");
        int type = $this$toMedia.getType();
        String thumbnail = $this$toMedia.getThumbnail();
        String media = $this$toMedia.getMedia();
        return new Media(type, media, thumbnail);
    }
    
    /**
     * Same mapping as the profile-post builder, aimed at the following media entity type. A null
     * type gives 0 and null URLs give "".
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity toFollowingMedia(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PostMediaItem $this$toFollowingMedia, @androidx.annotation.NonNull()
    java.lang.String identifier) {
        Intrinsics.checkNotNullParameter($this$toFollowingMedia, "<this>");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Integer type = $this$toFollowingMedia.getType();
        int mediaType = type != null ? type.intValue() : 0;
        String thumbnail = $this$toFollowingMedia.getThumbnail();
        String thumbnailUrl = thumbnail == null ? "" : thumbnail;
        String media = $this$toFollowingMedia.getMedia();
        String mediaUrl = media == null ? "" : media;
        return new FollowingMediaEntity(0, identifier, mediaType, mediaUrl, thumbnailUrl);
    }
    
    /**
     * Turns a stored following media row into Media, reordering it to type, media, thumbnail.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Media toMedia(@androidx.annotation.NonNull()
    com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity $this$toMedia) {
        Intrinsics.checkNotNullParameter($this$toMedia, "<this>");
        int type = $this$toMedia.getType();
        String thumbnail = $this$toMedia.getThumbnail();
        String media = $this$toMedia.getMedia();
        return new Media(type, media, thumbnail);
    }
    
    /**
     * Post-list variant of the remote-to-entity mapping, with the same 0 and "" defaults and the
     * same 0 first argument.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity toPostListMediaEntity(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PostMediaItem $this$toPostListMediaEntity, @androidx.annotation.NonNull()
    java.lang.String identifier) {
        Intrinsics.checkNotNullParameter($this$toPostListMediaEntity, "<this>");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Integer type = $this$toPostListMediaEntity.getType();
        int mediaType = type != null ? type.intValue() : 0;
        String thumbnail = $this$toPostListMediaEntity.getThumbnail();
        String thumbnailUrl = thumbnail == null ? "" : thumbnail;
        String media = $this$toPostListMediaEntity.getMedia();
        String mediaUrl = media == null ? "" : media;
        return new PostListMediaEntity(0, identifier, mediaType, mediaUrl, thumbnailUrl);
    }
    
    /**
     * Post-list row back to Media. It keeps only the type and the two URLs.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Media toMedia(@androidx.annotation.NonNull()
    com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity $this$toMedia) {
        Intrinsics.checkNotNullParameter($this$toMedia, "<this>");
        int type = $this$toMedia.getType();
        String thumbnail = $this$toMedia.getThumbnail();
        String media = $this$toMedia.getMedia();
        return new Media(type, media, thumbnail);
    }
    
    /**
     * The direct route, used when the item is turned straight into Media without storing it. The
     * defaults match the entity builders, so stored and unstored media look the same to the domain
     * layer.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Media toMedia(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PostMediaItem $this$toMedia) {
        Intrinsics.checkNotNullParameter($this$toMedia, "<this>");
        Integer type = $this$toMedia.getType();
        int mediaType = type != null ? type.intValue() : 0;
        String thumbnail = $this$toMedia.getThumbnail();
        String thumbnailUrl = thumbnail == null ? "" : thumbnail;
        String media = $this$toMedia.getMedia();
        String mediaUrl = media != null ? media : "";
        return new Media(mediaType, mediaUrl, thumbnailUrl);
    }
    
    /**
     * The around-variant entity builder, with the identifier again supplied by the caller rather
     * than read from the item.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity toAroundMedia(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PostMediaItem $this$toAroundMedia, @androidx.annotation.NonNull()
    java.lang.String identifier) {
        Intrinsics.checkNotNullParameter($this$toAroundMedia, "<this>");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Integer type = $this$toAroundMedia.getType();
        int mediaType = type != null ? type.intValue() : 0;
        String thumbnail = $this$toAroundMedia.getThumbnail();
        String thumbnailUrl = thumbnail == null ? "" : thumbnail;
        String media = $this$toAroundMedia.getMedia();
        String mediaUrl = media == null ? "" : media;
        return new AroundMediaEntity(0, identifier, mediaType, mediaUrl, thumbnailUrl);
    }
    
    /**
     * Around row back to Media, with the arguments in (type, media, thumbnail) order.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Media toMedia(@androidx.annotation.NonNull()
    com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity $this$toMedia) {
        Intrinsics.checkNotNullParameter($this$toMedia, "<this>");
        int type = $this$toMedia.getType();
        String thumbnail = $this$toMedia.getThumbnail();
        String media = $this$toMedia.getMedia();
        return new Media(type, media, thumbnail);
    }
    
    /**
     * The post-detail variant. Its behaviour is identical to the other four builders apart from
     * the entity type it returns.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity toPostDetailMediaEntity(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.PostMediaItem $this$toPostDetailMediaEntity, @androidx.annotation.NonNull()
    java.lang.String identifier) {
        Intrinsics.checkNotNullParameter($this$toPostDetailMediaEntity, "<this>");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Integer type = $this$toPostDetailMediaEntity.getType();
        int mediaType = type != null ? type.intValue() : 0;
        String thumbnail = $this$toPostDetailMediaEntity.getThumbnail();
        String thumbnailUrl = thumbnail == null ? "" : thumbnail;
        String media = $this$toPostDetailMediaEntity.getMedia();
        String mediaUrl = media == null ? "" : media;
        return new PostDetailMediaEntity(0, identifier, mediaType, mediaUrl, thumbnailUrl);
    }
    
    /**
     * Post-detail row back to Media. It drops the key and identifier like the other entity
     * readers.
     */
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Media toMedia(@androidx.annotation.NonNull()
    com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity $this$toMedia) {
        Intrinsics.checkNotNullParameter($this$toMedia, "<this>");
        int type = $this$toMedia.getType();
        String thumbnail = $this$toMedia.getThumbnail();
        String media = $this$toMedia.getMedia();
        return new Media(type, media, thumbnail);
    }
}
