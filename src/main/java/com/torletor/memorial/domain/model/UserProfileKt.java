/*
 * Builds placeholder profiles whose fields are all zero, empty strings or false; the load-more
 * variant is a fresh placeholder with its load-more flag set.
 */
package com.torletor.memorial.domain.model;

public final class UserProfileKt {
    public static final UserProfile createUserLoadMore() {
        UserProfile userProfileEmptyUserProfile = emptyUserProfile();
        userProfileEmptyUserProfile.setLoadMore(true);
        return userProfileEmptyUserProfile;
    }

    public static final UserProfile emptyUserProfile() {
        return new UserProfile(0, "", "", "", 0.0f, 0, 0, "", "", 0, 0, 0, 0, false, false, false, "");
    }
}
