/*
 * Converts rater data between three layers: network items and responses, five kinds of local
 * database rater rows, and the domain PostRater and PostRaterSummary models. A PostRaterItem can
 * become any of the five entity types, all built the same way and tagged with a caller-supplied
 * identifier. Each entity type can then be turned back into a PostRaterSummary. Nullable response
 * fields are replaced with 0 or an empty string on the way in, and the entity-to-summary overloads
 * copy values with no checks of their own. The name toPostRater is overloaded on seven receiver
 * types, and the compiler picks one by the argument's static type.
 */
package com.torletor.memorial.data.mapper;

import org.jetbrains.annotations.NotNull;

import com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity;
import com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity;
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity;
import com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity;
import com.torletor.memorial.data.remote.dto.PostRaterResponse;
import com.torletor.memorial.data.remote.dto.response.PostRaterItem;
import com.torletor.memorial.domain.model.PostRater;
import com.torletor.memorial.domain.model.PostRaterSummary;

public final class RaterKt {
    /**
     * Builds an AroundPostRaterEntity from one rater item. A fixed 0 goes first, the identifier is
     * stored as given, and a missing userId, username or profilePicture becomes 0 or "". For
     * example, an item with userId 7 and a null username gives (0, identifier, 7, "", picture or
     * ""). The four builders below repeat this pattern for the other entity types, so a change to
     * the defaults must be made in all five.
     */
    @NotNull
    public static final AroundPostRaterEntity toAroundPostRater(@NotNull final PostRaterItem $this$toAroundPostRater, @NotNull final String identifier) {
        return new AroundPostRaterEntity(0, identifier, ($this$toAroundPostRater.getUserId() != null) ? $this$toAroundPostRater.getUserId() : 0, ($this$toAroundPostRater.getUsername() != null) ? $this$toAroundPostRater.getUsername() : "", ($this$toAroundPostRater.getProfilePicture() != null) ? $this$toAroundPostRater.getProfilePicture() : "");
    }

    /**
     * Same shape and defaults as toAroundPostRater, producing a FollowingPostRaterEntity.
     */
    @NotNull
    public static final FollowingPostRaterEntity toFollowingPostRater(@NotNull final PostRaterItem $this$toFollowingPostRater, @NotNull final String identifier) {
        return new FollowingPostRaterEntity(0, identifier, ($this$toFollowingPostRater.getUserId() != null) ? $this$toFollowingPostRater.getUserId() : 0, ($this$toFollowingPostRater.getUsername() != null) ? $this$toFollowingPostRater.getUsername() : "", ($this$toFollowingPostRater.getProfilePicture() != null) ? $this$toFollowingPostRater.getProfilePicture() : "");
    }

    /**
     * Same shape and defaults as toAroundPostRater, producing a PostDetailRaterEntity.
     */
    @NotNull
    public static final PostDetailRaterEntity toPostDetailRater(@NotNull final PostRaterItem $this$toPostDetailRater, @NotNull final String identifier) {
        return new PostDetailRaterEntity(0, identifier, ($this$toPostDetailRater.getUserId() != null) ? $this$toPostDetailRater.getUserId() : 0, ($this$toPostDetailRater.getUsername() != null) ? $this$toPostDetailRater.getUsername() : "", ($this$toPostDetailRater.getProfilePicture() != null) ? $this$toPostDetailRater.getProfilePicture() : "");
    }

    /**
     * Produces the PostRaterEntity from the profilePost entity package, which is also the type
     * accepted by the first entity-to-summary overload below.
     */
    @NotNull
    public static final PostRaterEntity toPostEntityRater(@NotNull final PostRaterItem $this$toPostEntityRater, @NotNull final String identifier) {
        return new PostRaterEntity(0, identifier, ($this$toPostEntityRater.getUserId() != null) ? $this$toPostEntityRater.getUserId() : 0, ($this$toPostEntityRater.getUsername() != null) ? $this$toPostEntityRater.getUsername() : "", ($this$toPostEntityRater.getProfilePicture() != null) ? $this$toPostEntityRater.getProfilePicture() : "");
    }

    /**
     * Same shape and defaults as toAroundPostRater, producing a PostListRaterEntity.
     */
    @NotNull
    public static final PostListRaterEntity toPostListRaterEntity(@NotNull final PostRaterItem $this$toPostListRaterEntity, @NotNull final String identifier) {
        return new PostListRaterEntity(0, identifier, ($this$toPostListRaterEntity.getUserId() != null) ? $this$toPostListRaterEntity.getUserId() : 0, ($this$toPostListRaterEntity.getUsername() != null) ? $this$toPostListRaterEntity.getUsername() : "", ($this$toPostListRaterEntity.getProfilePicture() != null) ? $this$toPostListRaterEntity.getProfilePicture() : "");
    }

    /**
     * The only mapper here that reads nickname and rate. A null rate becomes 0, so an unrated
     * response and a rate of 0 look the same in PostRater.
     */
    @NotNull
    public static final PostRater toPostRater(@NotNull final PostRaterResponse $this$toPostRater) {
        return new PostRater(($this$toPostRater.getUserId() != null) ? $this$toPostRater.getUserId() : 0, ($this$toPostRater.getNickname() != null) ? $this$toPostRater.getNickname() : "", ($this$toPostRater.getUsername() != null) ? $this$toPostRater.getUsername() : "", ($this$toPostRater.getProfilePicture() != null) ? $this$toPostRater.getProfilePicture() : "", ($this$toPostRater.getRate() != null) ? $this$toPostRater.getRate() : 0);
    }

    /**
     * Maps an item straight to a summary without a database row, using the same defaults as the
     * entity builders. A summary made from the network therefore carries the same values as one
     * read back from an entity built from that item.
     */
    @NotNull
    public static final PostRaterSummary toPostRater(@NotNull final PostRaterItem $this$toPostRater) {
        return new PostRaterSummary(($this$toPostRater.getUserId() != null) ? $this$toPostRater.getUserId() : 0, ($this$toPostRater.getUsername() != null) ? $this$toPostRater.getUsername() : "", ($this$toPostRater.getProfilePicture() != null) ? $this$toPostRater.getProfilePicture() : "");
    }

    /**
     * Copies userId, username and profilePicture as the entity returns them, with no null checks.
     * The five entity overloads that follow are identical apart from the receiver type.
     */
    @NotNull
    public static final PostRaterSummary toPostRater(@NotNull final PostRaterEntity $this$toPostRater) {
        return new PostRaterSummary($this$toPostRater.getUserId(), $this$toPostRater.getUsername(), $this$toPostRater.getProfilePicture());
    }

    @NotNull
    public static final PostRaterSummary toPostRater(@NotNull final AroundPostRaterEntity $this$toPostRater) {
        return new PostRaterSummary($this$toPostRater.getUserId(), $this$toPostRater.getUsername(), $this$toPostRater.getProfilePicture());
    }

    @NotNull
    public static final PostRaterSummary toPostRater(@NotNull final FollowingPostRaterEntity $this$toPostRater) {
        return new PostRaterSummary($this$toPostRater.getUserId(), $this$toPostRater.getUsername(), $this$toPostRater.getProfilePicture());
    }

    @NotNull
    public static final PostRaterSummary toPostRater(@NotNull final PostListRaterEntity $this$toPostRater) {
        return new PostRaterSummary($this$toPostRater.getUserId(), $this$toPostRater.getUsername(), $this$toPostRater.getProfilePicture());
    }

    @NotNull
    public static final PostRaterSummary toPostRater(@NotNull final PostDetailRaterEntity $this$toPostRater) {
        return new PostRaterSummary($this$toPostRater.getUserId(), $this$toPostRater.getUsername(), $this$toPostRater.getProfilePicture());
    }
}
