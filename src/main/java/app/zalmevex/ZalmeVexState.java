/*
 * Snapshot of the feed screen's UI state: a primitive loading flag plus eight nullable values that
 * the default constructors leave null. copy$default builds a changed copy, using a bitmask to
 * choose which fields keep their old values. equals, hashCode and toString each cover all nine
 * fields in the same order.
 */
package app.zalmevex;

import com.torletor.memorial.domain.model.UserProfile;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only isLoading is final; the other fields are public and can be reassigned.
 */
public final class ZalmeVexState {
    public final boolean isLoading;
    public Boolean addLoadMore;
    public Boolean removeLoadMore;
    public Integer messageId;
    public String message;
    public UserProfile profile;
    public Boolean openMyProfile;
    public Boolean noPostFound;
    public Boolean shouldEnableLocation;

    public ZalmeVexState(boolean isLoading, Boolean addLoadMore, Boolean removeLoadMore, Integer messageId, String message, UserProfile profile, Boolean openMyProfile, Boolean noPostFound, Boolean shouldEnableLocation) {
        this.isLoading = isLoading;
        this.addLoadMore = addLoadMore;
        this.removeLoadMore = removeLoadMore;
        this.messageId = messageId;
        this.message = message;
        this.profile = profile;
        this.openMyProfile = openMyProfile;
        this.noPostFound = noPostFound;
        this.shouldEnableLocation = shouldEnableLocation;
    }

    /**
     * defaults is ignored; every field starts false or null.
     */
    public ZalmeVexState(int defaults) {
        this(false, null, null, null, null, null, null, null, null);
    }

    // openMyProfile and shouldEnableLocation become TRUE unless kept by the mask
    public static ZalmeVexState copy$default(ZalmeVexState zalmeVexState, boolean isLoading, Boolean addLoadMore, Boolean removeLoadMore, Integer messageId, String message, UserProfile profile, Boolean noPostFound, int mask) {
        // These two are not parameters, so when their mask bits (64 and 256) are clear the copy
        // gets TRUE. Example: mask 255 keeps the first eight fields and sets shouldEnableLocation
        // to TRUE.
        Boolean openMyProfile = Boolean.TRUE;
        Boolean shouldEnableLocation = Boolean.TRUE;
        // Each set bit discards the passed argument and keeps the receiver's value. Example: mask
        // 5 (1|4) keeps isLoading and removeLoadMore and takes the other parameters from the
        // arguments.
        if ((mask & 1) != 0) {
            isLoading = zalmeVexState.isLoading;
        }
        if ((mask & 2) != 0) {
            addLoadMore = zalmeVexState.addLoadMore;
        }
        if ((mask & 4) != 0) {
            removeLoadMore = zalmeVexState.removeLoadMore;
        }
        if ((mask & 8) != 0) {
            messageId = zalmeVexState.messageId;
        }
        if ((mask & 16) != 0) {
            message = zalmeVexState.message;
        }
        if ((mask & 32) != 0) {
            profile = zalmeVexState.profile;
        }
        if ((mask & 64) != 0) {
            openMyProfile = zalmeVexState.openMyProfile;
        }
        if ((mask & 128) != 0) {
            noPostFound = zalmeVexState.noPostFound;
        }
        if ((mask & 256) != 0) {
            shouldEnableLocation = zalmeVexState.shouldEnableLocation;
        }
        // Throws NullPointerException on a null receiver, even when mask bits that would read it
        // are clear.
        zalmeVexState.getClass();
        return new ZalmeVexState(isLoading, addLoadMore, removeLoadMore, messageId, message, profile, openMyProfile, noPostFound, shouldEnableLocation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZalmeVexState)) {
            return false;
        }
        ZalmeVexState other2 = (ZalmeVexState) other;
        boolean isLoading = other2.isLoading;
        // The primitive is compared directly. The boxed and object fields use Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this.isLoading != isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addLoadMore, other2.addLoadMore) || !Intrinsics.areEqual(this.removeLoadMore, other2.removeLoadMore) || !Intrinsics.areEqual(this.messageId, other2.messageId) || !Intrinsics.areEqual(this.message, other2.message) || !Intrinsics.areEqual(this.profile, other2.profile) || !Intrinsics.areEqual(this.openMyProfile, other2.openMyProfile) || !Intrinsics.areEqual(this.noPostFound, other2.noPostFound) || !Intrinsics.areEqual(this.shouldEnableLocation, other2.shouldEnableLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean isLoading = this.isLoading;
        int lastHash = 0;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so isLoading hashes
        // like a boxed Boolean.
        int loadingHash = isLoading ? 1231 : 1237;
        Boolean addLoadMore = this.addLoadMore;
        int hashCode = addLoadMore == null ? 0 : addLoadMore.hashCode();
        Boolean removeLoadMore = this.removeLoadMore;
        int hashCode2 = removeLoadMore == null ? 0 : removeLoadMore.hashCode();
        Integer messageId = this.messageId;
        int hashCode3 = messageId == null ? 0 : messageId.hashCode();
        String message = this.message;
        int hashCode4 = message == null ? 0 : message.hashCode();
        UserProfile profile = this.profile;
        int hashCode5 = profile == null ? 0 : profile.hashCode();
        Boolean openMyProfile = this.openMyProfile;
        int hashCode6 = openMyProfile == null ? 0 : openMyProfile.hashCode();
        Boolean noPostFound = this.noPostFound;
        int hashCode7 = noPostFound == null ? 0 : noPostFound.hashCode();
        Boolean shouldEnableLocation = this.shouldEnableLocation;
        if (shouldEnableLocation != null) {
            lastHash = shouldEnableLocation.hashCode();
        }
        // Folds fields with multiplier 31 in declaration order, null fields adding 0. The default
        // state hashes to 1237 multiplied by 31 eight times, wrapping in int arithmetic.
        return (((((((((((((((loadingHash * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + lastHash;
    }

    /**
     * Fields appear in constructor order, and nulls print as "null".
     */
    @Override
    public final String toString() {
        boolean isLoading = this.isLoading;
        Boolean addLoadMore = this.addLoadMore;
        Boolean removeLoadMore = this.removeLoadMore;
        Integer messageId = this.messageId;
        String message = this.message;
        UserProfile profile = this.profile;
        Boolean openMyProfile = this.openMyProfile;
        Boolean noPostFound = this.noPostFound;
        Boolean shouldEnableLocation = this.shouldEnableLocation;
        StringBuilder sb = new StringBuilder();
        sb.append("ZalmeVexState(isLoading=");
        sb.append(isLoading);
        sb.append(", addLoadMore=");
        sb.append(addLoadMore);
        sb.append(", removeLoadMore=");
        sb.append(removeLoadMore);
        sb.append(", messageId=");
        sb.append(messageId);
        sb.append(", message=");
        sb.append(message);
        sb.append(", profile=");
        sb.append(profile);
        sb.append(", openMyProfile=");
        sb.append(openMyProfile);
        sb.append(", noPostFound=");
        sb.append(noPostFound);
        sb.append(", shouldEnableLocation=");
        sb.append(shouldEnableLocation);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Delegates to the int constructor, giving the same all-default state.
     */
    public ZalmeVexState() {
        this(0);
    }
}
