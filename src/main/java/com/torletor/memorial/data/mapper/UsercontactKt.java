/*
 * Moves contact profiles between the server, the local contacts table and the domain. toEntity
 * flattens a UserContactProfileItem into a ContactsEntity, splitting the nested rate into three
 * values and defaulting nulls. toContact rebuilds a UserContactProfile from a row, wrapping those
 * values in a new UserProfileRate. toUserProfile then narrows that contact into a plain
 * UserProfile, dropping contactName.
 */
package com.torletor.memorial.data.mapper;

import org.jetbrains.annotations.NotNull;

import com.torletor.memorial.data.local.db.entity.ContactsEntity;
import com.torletor.memorial.data.remote.dto.response.UserContactProfileItem;
import com.torletor.memorial.data.remote.dto.response.UserProfileRate;
import com.torletor.memorial.domain.model.UserContactProfile;
import com.torletor.memorial.domain.model.UserProfile;

public final class UsercontactKt {
    /**
     * Recreates the nested rate from the flat row values, so every UserContactProfile made here
     * has a non-null rate object for toUserProfile to read. The other fields are copied without
     * null checks.
     */
    @NotNull
    public static final UserContactProfile toContact(@NotNull final ContactsEntity $this$toContact) {
        return new UserContactProfile($this$toContact.getUserId(), $this$toContact.getNickname(), $this$toContact.getContactName(), $this$toContact.getUsername(), $this$toContact.getProfilePicture(), new UserProfileRate($this$toContact.getProfileRate(), $this$toContact.getProfileRatersCount(), $this$toContact.getMyProfileRate()), $this$toContact.getLocationTitle(), $this$toContact.getLocation(), $this$toContact.getPosts(), $this$toContact.getPoints(), $this$toContact.getFollowers(), $this$toContact.getFollowings(), $this$toContact.isFollowed(), $this$toContact.getImBlocked(), $this$toContact.isBlocked(), $this$toContact.getCreatedAt());
    }

    /**
     * ContactsEntity takes username before contactName and nickname, an order different from the
     * UserContactProfile built in toContact, so positions must follow this constructor. A missing
     * rate object gives 0.0f, 0 and 0. Flags default to false, counts to 0 and text to "".
     */
    @NotNull
    public static final ContactsEntity toEntity(@NotNull final UserContactProfileItem $this$toEntity) {
        final UserProfileRate rate = $this$toEntity.getRate();
        return new ContactsEntity(($this$toEntity.getUserId() != null) ? $this$toEntity.getUserId() : 0, ($this$toEntity.getUsername() != null) ? $this$toEntity.getUsername() : "", ($this$toEntity.getContactName() != null) ? $this$toEntity.getContactName() : "", ($this$toEntity.getNickname() != null) ? $this$toEntity.getNickname() : "", ($this$toEntity.getProfilePicture() != null) ? $this$toEntity.getProfilePicture() : "", (rate != null && rate.getRate() != null) ? rate.getRate() : 0.0f, (rate != null && rate.getCount() != null) ? rate.getCount() : 0, (rate != null && rate.getMyRate() != null) ? rate.getMyRate() : 0, ($this$toEntity.getLocationTitle() != null) ? $this$toEntity.getLocationTitle() : "", ($this$toEntity.getLocation() != null) ? $this$toEntity.getLocation() : "", ($this$toEntity.getPosts() != null) ? $this$toEntity.getPosts() : 0, ($this$toEntity.getPoints() != null) ? $this$toEntity.getPoints() : 0, ($this$toEntity.getFollowers() != null) ? $this$toEntity.getFollowers() : 0, ($this$toEntity.getFollowings() != null) ? $this$toEntity.getFollowings() : 0, ($this$toEntity.isFollowed() != null) ? $this$toEntity.isFollowed() : false, ($this$toEntity.getImBlocked() != null) ? $this$toEntity.getImBlocked() : false, ($this$toEntity.isBlocked() != null) ? $this$toEntity.isBlocked() : false, ($this$toEntity.getCreatedAt() != null) ? $this$toEntity.getCreatedAt() : "");
    }

    /**
     * Calls getRate() without checking it for null and expects a rate object, which toContact
     * always supplies; only the three values inside it are defaulted. All other fields pass
     * through unchecked, and contactName has no slot in UserProfile, so it is lost here.
     */
    @NotNull
    public static final UserProfile toUserProfile(@NotNull final UserContactProfile $this$toUserProfile) {
        return new UserProfile($this$toUserProfile.getUserId(), $this$toUserProfile.getNickname(), $this$toUserProfile.getUsername(), $this$toUserProfile.getProfilePicture(), ($this$toUserProfile.getRate().getRate() != null) ? $this$toUserProfile.getRate().getRate() : 0.0f, ($this$toUserProfile.getRate().getCount() != null) ? $this$toUserProfile.getRate().getCount() : 0, ($this$toUserProfile.getRate().getMyRate() != null) ? $this$toUserProfile.getRate().getMyRate() : 0, $this$toUserProfile.getLocationTitle(), $this$toUserProfile.getLocation(), $this$toUserProfile.getPosts(), $this$toUserProfile.getPoints(), $this$toUserProfile.getFollowers(), $this$toUserProfile.getFollowings(), $this$toUserProfile.isFollowed(), $this$toUserProfile.getImBlocked(), $this$toUserProfile.isBlocked(), $this$toUserProfile.getCreatedAt());
    }
}
