/*
 * Builds user models from two server shapes and from the local user table. A UserResponse becomes
 * a User. A UserProfileResponse becomes either a UserEntity for storage or a UserProfile for the
 * domain, and a stored UserEntity can later be read back as a UserProfile. Each server mapper
 * reads the nested rate object once and defaults its three values separately, so a missing rate
 * object and a rate object with null fields both give 0. Other nulls become 0, false or an empty
 * string.
 */
package com.torletor.memorial.data.mapper;

import org.jetbrains.annotations.NotNull;

import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.remote.dto.response.UserProfileRate;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;
import com.torletor.memorial.data.remote.dto.response.UserResponse;
import com.torletor.memorial.domain.model.User;
import com.torletor.memorial.domain.model.UserProfile;

public final class UserKt {
    /**
     * Only this mapper carries phoneNumber, bio, ghostStatus and updatedAt, which the profile
     * shapes below lack. With rate {rate 4.5, count null, myRate 3}, the User gets 4.5f, 0 and 3;
     * with no rate object at all it gets 0.0f, 0 and 0.
     */
    @NotNull
    public static final User toUser(@NotNull final UserResponse $this$toUser) {
        // Read once so the three rate checks below share one value and can test it for null before
        // each inner getter.
        final UserProfileRate rate = $this$toUser.getRate();
        return new User(($this$toUser.getId() != null) ? $this$toUser.getId() : 0, ($this$toUser.getNickname() != null) ? $this$toUser.getNickname() : "", ($this$toUser.getUsername() != null) ? $this$toUser.getUsername() : "", ($this$toUser.getPhoneNumber() != null) ? $this$toUser.getPhoneNumber() : "", ($this$toUser.getBio() != null) ? $this$toUser.getBio() : "", ($this$toUser.getProfilePicture() != null) ? $this$toUser.getProfilePicture() : "", (rate != null && rate.getRate() != null) ? rate.getRate() : 0.0f, (rate != null && rate.getCount() != null) ? rate.getCount() : 0, (rate != null && rate.getMyRate() != null) ? rate.getMyRate() : 0, ($this$toUser.getGhostStatus() != null) ? $this$toUser.getGhostStatus() : false, ($this$toUser.getLocationTitle() != null) ? $this$toUser.getLocationTitle() : "", ($this$toUser.getLocation() != null) ? $this$toUser.getLocation() : "", ($this$toUser.getPosts() != null) ? $this$toUser.getPosts() : 0, ($this$toUser.getPoints() != null) ? $this$toUser.getPoints() : 0, ($this$toUser.getFollowers() != null) ? $this$toUser.getFollowers() : 0, ($this$toUser.getFollowings() != null) ? $this$toUser.getFollowings() : 0, ($this$toUser.getUpdatedAt() != null) ? $this$toUser.getUpdatedAt() : "", ($this$toUser.getCreatedAt() != null) ? $this$toUser.getCreatedAt() : "");
    }

    /**
     * Arguments are positional, and the UserEntity constructor takes username before nickname, the
     * reverse of the UserProfile calls in this file. Keep each position matched to its own
     * constructor when adding fields. The isFollowed, imBlocked and isBlocked flags default to
     * false.
     */
    @NotNull
    public static final UserEntity toUserEntity(@NotNull final UserProfileResponse $this$toUserEntity) {
        final UserProfileRate rate = $this$toUserEntity.getRate();
        return new UserEntity(($this$toUserEntity.getUserId() != null) ? $this$toUserEntity.getUserId() : 0, ($this$toUserEntity.getUsername() != null) ? $this$toUserEntity.getUsername() : "", ($this$toUserEntity.getNickname() != null) ? $this$toUserEntity.getNickname() : "", ($this$toUserEntity.getProfilePicture() != null) ? $this$toUserEntity.getProfilePicture() : "", (rate != null && rate.getRate() != null) ? rate.getRate() : 0.0f, (rate != null && rate.getCount() != null) ? rate.getCount() : 0, (rate != null && rate.getMyRate() != null) ? rate.getMyRate() : 0, ($this$toUserEntity.getLocationTitle() != null) ? $this$toUserEntity.getLocationTitle() : "", ($this$toUserEntity.getLocation() != null) ? $this$toUserEntity.getLocation() : "", ($this$toUserEntity.getPosts() != null) ? $this$toUserEntity.getPosts() : 0, ($this$toUserEntity.getPoints() != null) ? $this$toUserEntity.getPoints() : 0, ($this$toUserEntity.getFollowers() != null) ? $this$toUserEntity.getFollowers() : 0, ($this$toUserEntity.getFollowings() != null) ? $this$toUserEntity.getFollowings() : 0, ($this$toUserEntity.isFollowed() != null) ? $this$toUserEntity.isFollowed() : false, ($this$toUserEntity.getImBlocked() != null) ? $this$toUserEntity.getImBlocked() : false, ($this$toUserEntity.isBlocked() != null) ? $this$toUserEntity.isBlocked() : false, ($this$toUserEntity.getCreatedAt() != null) ? $this$toUserEntity.getCreatedAt() : "");
    }

    /**
     * Same fields and defaults as toUserEntity, but it yields the domain model directly without
     * producing a table row.
     */
    @NotNull
    public static final UserProfile toUserProfile(@NotNull final UserProfileResponse $this$toUserProfile) {
        final UserProfileRate rate = $this$toUserProfile.getRate();
        return new UserProfile(($this$toUserProfile.getUserId() != null) ? $this$toUserProfile.getUserId() : 0, ($this$toUserProfile.getNickname() != null) ? $this$toUserProfile.getNickname() : "", ($this$toUserProfile.getUsername() != null) ? $this$toUserProfile.getUsername() : "", ($this$toUserProfile.getProfilePicture() != null) ? $this$toUserProfile.getProfilePicture() : "", (rate != null && rate.getRate() != null) ? rate.getRate() : 0.0f, (rate != null && rate.getCount() != null) ? rate.getCount() : 0, (rate != null && rate.getMyRate() != null) ? rate.getMyRate() : 0, ($this$toUserProfile.getLocationTitle() != null) ? $this$toUserProfile.getLocationTitle() : "", ($this$toUserProfile.getLocation() != null) ? $this$toUserProfile.getLocation() : "", ($this$toUserProfile.getPosts() != null) ? $this$toUserProfile.getPosts() : 0, ($this$toUserProfile.getPoints() != null) ? $this$toUserProfile.getPoints() : 0, ($this$toUserProfile.getFollowers() != null) ? $this$toUserProfile.getFollowers() : 0, ($this$toUserProfile.getFollowings() != null) ? $this$toUserProfile.getFollowings() : 0, ($this$toUserProfile.isFollowed() != null) ? $this$toUserProfile.isFollowed() : false, ($this$toUserProfile.getImBlocked() != null) ? $this$toUserProfile.getImBlocked() : false, ($this$toUserProfile.isBlocked() != null) ? $this$toUserProfile.isBlocked() : false, ($this$toUserProfile.getCreatedAt() != null) ? $this$toUserProfile.getCreatedAt() : "");
    }

    /**
     * Copies a stored row as is, with no null checks. The rate values come from getProfileRate,
     * getProfileRatersCount and getMyProfileRate, and the creation time comes from
     * getUserCreatedAt.
     */
    @NotNull
    public static final UserProfile toUserProfile(@NotNull final UserEntity $this$toUserProfile) {
        return new UserProfile($this$toUserProfile.getUserId(), $this$toUserProfile.getNickname(), $this$toUserProfile.getUsername(), $this$toUserProfile.getProfilePicture(), $this$toUserProfile.getProfileRate(), $this$toUserProfile.getProfileRatersCount(), $this$toUserProfile.getMyProfileRate(), $this$toUserProfile.getLocationTitle(), $this$toUserProfile.getLocation(), $this$toUserProfile.getPosts(), $this$toUserProfile.getPoints(), $this$toUserProfile.getFollowers(), $this$toUserProfile.getFollowings(), $this$toUserProfile.isFollowed(), $this$toUserProfile.getImBlocked(), $this$toUserProfile.isBlocked(), $this$toUserProfile.getUserCreatedAt());
    }
}
