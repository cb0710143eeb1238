/*
 * Converts user profile data between the network UserProfileResponse, the two database entities
 * UserEntity and SearchUserResultEntity, and the domain UserProfile. The two methods that read a
 * response replace each missing value with a fixed default (empty string, 0, 0.0f or false), so
 * nothing they build carries a null from the response. toUserProfile reads a stored search result
 * back out field by field, with no defaults of its own. The methods are static and keep no state,
 * so they can be called in any order.
 */
package com.torletor.memorial.data.mapper;

import com.torletor.memorial.data.local.db.entity.SearchUserResultEntity;
import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.remote.dto.response.UserProfileRate;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;
import com.torletor.memorial.domain.model.UserProfile;

/**
 * Holds only static mapping functions and no fields.
 */
public final class UserprofileKt {
    /**
     * Builds a UserEntity from a server response, reading each nullable field once and falling
     * back to a default when it is absent. A zero user id or empty username produced this way
     * cannot be told apart from a real zero or empty value, so a caller that must detect a missing
     * id has to check the response itself.
     */
    public static final UserEntity toEntity(UserProfileResponse userProfileResponse) {
        Integer userId = userProfileResponse.getUserId();
        int userIdValue = userId != null ? userId.intValue() : 0;
        String nickname = userProfileResponse.getNickname();
        if (nickname == null) {
            nickname = "";
        }
        String nicknameValue = nickname;
        String username = userProfileResponse.getUsername();
        if (username == null) {
            username = "";
        }
        String usernameValue = username;
        String profilePicture = userProfileResponse.getProfilePicture();
        if (profilePicture == null) {
            profilePicture = "";
        }
        String profilePictureValue = profilePicture;
        // The three rating numbers sit in a nested UserProfileRate that may itself be null.
        // getRate() is read again for each number, and either a null object or a null inner value
        // gives 0. Example: a response with no rate object gives profileRate 0.0f,
        // profileRatersCount 0 and myRate 0, while rate 4.5 with a null count gives 4.5f and 0.
        UserProfileRate rate = userProfileResponse.getRate();
        Float rateValue = rate != null ? rate.getRate() : null;
        float profileRate = rateValue != null ? rateValue.floatValue() : 0.0f;
        UserProfileRate rateForCount = userProfileResponse.getRate();
        Integer count = rateForCount != null ? rateForCount.getCount() : null;
        int profileRatersCount = count != null ? count.intValue() : 0;
        UserProfileRate rateForMyRate = userProfileResponse.getRate();
        Integer myRateValue = rateForMyRate != null ? rateForMyRate.getMyRate() : null;
        int myRate = myRateValue != null ? myRateValue.intValue() : 0;
        String locationTitle = userProfileResponse.getLocationTitle();
        if (locationTitle == null) {
            locationTitle = "";
        }
        String locationTitleValue = locationTitle;
        String location = userProfileResponse.getLocation();
        if (location == null) {
            location = "";
        }
        String locationValue = location;
        Integer posts = userProfileResponse.getPosts();
        int postsCount = posts != null ? posts.intValue() : 0;
        Integer points = userProfileResponse.getPoints();
        int pointsCount = points != null ? points.intValue() : 0;
        Integer followers = userProfileResponse.getFollowers();
        int followersCount = followers != null ? followers.intValue() : 0;
        Integer followings = userProfileResponse.getFollowings();
        int followingsCount = followings != null ? followings.intValue() : 0;
        Boolean isFollowed = userProfileResponse.isFollowed();
        boolean followedValue = isFollowed != null ? isFollowed.booleanValue() : false;
        Boolean imBlocked = userProfileResponse.getImBlocked();
        boolean imBlockedValue = imBlocked != null ? imBlocked.booleanValue() : false;
        Boolean isBlocked = userProfileResponse.isBlocked();
        boolean blockedValue = isBlocked != null ? isBlocked.booleanValue() : false;
        String createdAt = userProfileResponse.getCreatedAt();
        // Arguments are positional: username is passed before nickname here, while toUserProfile
        // passes nickname first. Any reordering of a constructor's parameters must be mirrored in
        // the matching call. createdAt is defaulted inline to an empty string rather than through
        // a local.
        return new UserEntity(userIdValue, usernameValue, nicknameValue, profilePictureValue, profileRate, profileRatersCount, myRate, locationTitleValue, locationValue, postsCount, pointsCount, followersCount, followingsCount, followedValue, imBlockedValue, blockedValue, createdAt == null ? "" : createdAt);
    }

    /**
     * Performs the same null-to-default conversion as toEntity, field for field, but builds a
     * SearchUserResultEntity. Any new response field has to be handled in both methods to keep the
     * two entities consistent.
     */
    public static final SearchUserResultEntity toSearchResultEntity(UserProfileResponse userProfileResponse) {
        Integer userId = userProfileResponse.getUserId();
        int userIdValue = userId != null ? userId.intValue() : 0;
        String nickname = userProfileResponse.getNickname();
        if (nickname == null) {
            nickname = "";
        }
        String nicknameValue = nickname;
        String username = userProfileResponse.getUsername();
        if (username == null) {
            username = "";
        }
        String usernameValue = username;
        String profilePicture = userProfileResponse.getProfilePicture();
        if (profilePicture == null) {
            profilePicture = "";
        }
        String profilePictureValue = profilePicture;
        UserProfileRate rate = userProfileResponse.getRate();
        Float rateValue = rate != null ? rate.getRate() : null;
        float profileRate = rateValue != null ? rateValue.floatValue() : 0.0f;
        UserProfileRate rateForCount = userProfileResponse.getRate();
        Integer count = rateForCount != null ? rateForCount.getCount() : null;
        int profileRatersCount = count != null ? count.intValue() : 0;
        UserProfileRate rateForMyRate = userProfileResponse.getRate();
        Integer myRateValue = rateForMyRate != null ? rateForMyRate.getMyRate() : null;
        int myRate = myRateValue != null ? myRateValue.intValue() : 0;
        String locationTitle = userProfileResponse.getLocationTitle();
        if (locationTitle == null) {
            locationTitle = "";
        }
        String locationTitleValue = locationTitle;
        String location = userProfileResponse.getLocation();
        if (location == null) {
            location = "";
        }
        String locationValue = location;
        Integer posts = userProfileResponse.getPosts();
        int postsCount = posts != null ? posts.intValue() : 0;
        Integer points = userProfileResponse.getPoints();
        int pointsCount = points != null ? points.intValue() : 0;
        Integer followers = userProfileResponse.getFollowers();
        int followersCount = followers != null ? followers.intValue() : 0;
        Integer followings = userProfileResponse.getFollowings();
        int followingsCount = followings != null ? followings.intValue() : 0;
        Boolean isFollowed = userProfileResponse.isFollowed();
        boolean followedValue = isFollowed != null ? isFollowed.booleanValue() : false;
        Boolean imBlocked = userProfileResponse.getImBlocked();
        boolean imBlockedValue = imBlocked != null ? imBlocked.booleanValue() : false;
        Boolean isBlocked = userProfileResponse.isBlocked();
        boolean blockedValue = isBlocked != null ? isBlocked.booleanValue() : false;
        String createdAt = userProfileResponse.getCreatedAt();
        // A literal 0 is passed ahead of the user id, so every entity built here starts with that
        // value in its first slot, whatever the response holds.
        return new SearchUserResultEntity(0, userIdValue, usernameValue, nicknameValue, profilePictureValue, profileRate, profileRatersCount, myRate, locationTitleValue, locationValue, postsCount, pointsCount, followersCount, followingsCount, followedValue, imBlockedValue, blockedValue, createdAt == null ? "" : createdAt);
    }

    /**
     * Copies each stored value straight into a UserProfile without applying defaults.
     * getMyProfileRate fills the same position that myRate filled when the entity was built.
     */
    public static final UserProfile toUserProfile(SearchUserResultEntity searchUserResultEntity) {
        return new UserProfile(searchUserResultEntity.getUserId(), searchUserResultEntity.getNickname(), searchUserResultEntity.getUsername(), searchUserResultEntity.getProfilePicture(), searchUserResultEntity.getProfileRate(), searchUserResultEntity.getProfileRatersCount(), searchUserResultEntity.getMyProfileRate(), searchUserResultEntity.getLocationTitle(), searchUserResultEntity.getLocation(), searchUserResultEntity.getPosts(), searchUserResultEntity.getPoints(), searchUserResultEntity.getFollowers(), searchUserResultEntity.getFollowings(), searchUserResultEntity.isFollowed(), searchUserResultEntity.getImBlocked(), searchUserResultEntity.isBlocked(), searchUserResultEntity.getCreatedAt());
    }
}
