/*
 * Converts a comment between three shapes: the network CommentItem, the stored CommentEntity
 * (optionally paired with its owner as a LocalComment), and the domain Comment. The three
 * CommentItem converters share one rule. The comment id and identifier must be present, and so
 * must the owner (or the owner's user id when storing), or the call throws. A missing text, edited
 * flag or creation time falls back to "" or false. A LocalComment keeps the owner's profile beside
 * the comment row, which is what lets toComment(LocalComment) rebuild the full domain Comment with
 * its author.
 */
package com.torletor.memorial.data.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.data.local.db.entity.CommentEntity;
import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.postitem.LocalComment;
import com.torletor.memorial.data.remote.dto.response.CommentItem;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;
import com.torletor.memorial.domain.model.Comment;
import com.torletor.memorial.domain.model.UserProfile;

public final class CommentKt {
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Comment toComment(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.CommentItem $this$toComment) {
        Intrinsics.checkNotNullParameter($this$toComment, "<this>");
        Integer id = $this$toComment.getId();
        // The id is mandatory. A null id throws here, before any object is built, so a partial
        // server item can never become a Comment with an invented id.
        Intrinsics.checkNotNull(id);
        int commentId = id;
        String identifier = $this$toComment.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        String comment = $this$toComment.getComment();
        // A missing comment text becomes "" rather than null, so the domain model always carries a
        // non-null string. The creation time below gets the same treatment.
        String text = comment == null ? "" : comment;
        UserProfileResponse owner = $this$toComment.getOwner();
        Intrinsics.checkNotNull(owner);
        // The owner was checked non-null just above, so this conversion to the domain UserProfile
        // always receives a real owner object.
        UserProfile profile = UserKt.toUserProfile(owner);
        Boolean edited = $this$toComment.getEdited();
        boolean isEdited = edited != null ? edited.booleanValue() : false;
        String createdAt = $this$toComment.getCreatedAt();
        String created = createdAt == null ? "" : createdAt;
        return new Comment(commentId, identifier, text, profile, isEdited, created);
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.data.local.db.entity.CommentEntity toEntity(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.CommentItem $this$toEntity) {
        Intrinsics.checkNotNullParameter($this$toEntity, "<this>");
        Integer id = $this$toEntity.getId();
        Intrinsics.checkNotNull(id);
        int commentId = id;
        String identifier = $this$toEntity.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        String comment = $this$toEntity.getComment();
        String text = comment == null ? "" : comment;
        Boolean edited = $this$toEntity.getEdited();
        boolean isEdited = edited != null ? edited.booleanValue() : false;
        String createdAt = $this$toEntity.getCreatedAt();
        String created = createdAt == null ? "" : createdAt;
        UserProfileResponse owner = $this$toEntity.getOwner();
        Integer userId;
        // Only the owner's numeric user id goes into the row. A missing owner and an owner without
        // a user id both leave userId null and fail the check below, so both cases reject the item
        // the same way.
        if (owner != null) {
            userId = owner.getUserId();
        } else {
            userId = null;
        }
        Intrinsics.checkNotNull(userId);
        int ownerId = userId;
        // The stored row's constructor takes the owner id second, after the comment id, unlike
        // Comment, which takes the profile fourth.
        return new CommentEntity(commentId, ownerId, identifier, text, isEdited, created);
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.data.local.db.postitem.LocalComment toLocalEntity(@androidx.annotation.NonNull()
    com.torletor.memorial.data.remote.dto.response.CommentItem $this$toLocalEntity) {
        Intrinsics.checkNotNullParameter($this$toLocalEntity, "<this>");
        Integer id = $this$toLocalEntity.getId();
        Intrinsics.checkNotNull(id);
        int commentId = id;
        String identifier = $this$toLocalEntity.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        String comment = $this$toLocalEntity.getComment();
        String text = comment == null ? "" : comment;
        Boolean edited = $this$toLocalEntity.getEdited();
        boolean isEdited = edited != null ? edited.booleanValue() : false;
        String createdAt = $this$toLocalEntity.getCreatedAt();
        String created = createdAt == null ? "" : createdAt;
        UserProfileResponse owner = $this$toLocalEntity.getOwner();
        Integer userId;
        if (owner != null) {
            userId = owner.getUserId();
        } else {
            userId = null;
        }
        Intrinsics.checkNotNull(userId);
        int ownerId = userId;
        // The same row toEntity would build is paired here with a stored copy of the owner. The
        // owner is known non-null at this point because its user id passed the check above.
        CommentEntity commentEntity = new CommentEntity(commentId, ownerId, identifier, text, isEdited, created);
        UserEntity ownerEntity = UserprofileKt.toEntity($this$toLocalEntity.getOwner());
        return new LocalComment(commentEntity, ownerEntity);
    }
    
    @androidx.annotation.NonNull()
    public static final com.torletor.memorial.domain.model.Comment toComment(@androidx.annotation.NonNull()
    com.torletor.memorial.data.local.db.postitem.LocalComment $this$toComment) {
        Intrinsics.checkNotNullParameter($this$toComment, "<this>");
        // Every comment field is read from the stored row as it is, with no null defaults, and
        // only the author profile is taken from the paired owner entity.
        return new Comment($this$toComment.getCommentEntity().getCommentId(),
                $this$toComment.getCommentEntity().getIdentifier(),
                $this$toComment.getCommentEntity().getComment(),
                UserKt.toUserProfile($this$toComment.getOwner()),
                $this$toComment.getCommentEntity().getEdited(),
                $this$toComment.getCommentEntity().getCreatedAt());
    }
}
