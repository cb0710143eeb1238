/*
 * Value-style holder for the rating sheet's state: a fixed loading flag plus a nullable messageId
 * and rated that stay mutable after construction. RatingViewModel seeds its state flow with the
 * default instance, and copy builds a successor. equals and hashCode compare all three fields, so
 * a state flow treats an equal instance as no change.
 */
package app.rating;
import kotlin.jvm.internal.Intrinsics;

public final class RateProfileState {

    public final boolean isLoading;

    public Integer messageId;

    public Boolean rated;




    public RateProfileState(boolean isLoading, Integer messageId, Boolean rated) {
        this.isLoading = isLoading;
        this.messageId = messageId;
        this.rated = rated;
    }

    public RateProfileState() {
        // Delegates through the int overload, so a bare instance has isLoading false and both
        // nullable fields null.
        this(0);
    }

    public RateProfileState(int unused) {
        this(false, null, null);
    }

    // Copies the state; bit 2 of the mask keeps the current messageId
    public static RateProfileState copy(RateProfileState state, boolean isLoading, Integer messageId, int mask) {
        // Mask 2 or 3 keeps state.messageId and ignores the argument, while mask 0 takes the
        // argument. rated is always carried over from state, and isLoading always comes from the
        // argument.
        Integer newMessageId = (mask & 2) != 0 ? state.messageId : messageId;
        Boolean rated = state.rated;
        return new RateProfileState(isLoading, newMessageId, rated);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof RateProfileState)) return false;
        RateProfileState rateProfileState = (RateProfileState) o;

        if (isLoading != rateProfileState.isLoading) return false;
        if (!Intrinsics.areEqual(messageId, rateProfileState.messageId)) return false;
        if (!Intrinsics.areEqual(rated, rateProfileState.rated)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses Boolean's 1231/1237 hashes with 31 multipliers; for false with both fields null
        // this gives 1237 * 31 * 31 = 1188757.
        return ((isLoading ? 1231 : 1237) * 31 + (messageId == null ? 0 : messageId.hashCode())) * 31 + (rated == null ? 0 : rated.hashCode());
    }

    @Override
    public String toString() {
        return "RateProfileState(isLoading=" + isLoading + ", messageId=" + messageId + ", rated=" + rated + ')';
    }


}
