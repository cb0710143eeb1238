package app.gift;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.domain.model.UserProfile;

/**
 * Immutable UI state of the dialog: recipient profile, loading flag, optional message id and a
 * nullable gifted flag. Updates go through copy, which builds a new instance, and value equality
 * lets a StateFlow skip a state equal to the current one.
 */
public final class GiftPointsState {
    public final UserProfile receiver;
    public final boolean isLoading;
    public final Integer messageId;
    public final Boolean gifted;

    public GiftPointsState() {
        this(0);
    }

    /**
     * Each set mask bit keeps the matching old field: 1 keeps receiver, 2 isLoading, 4 messageId,
     * 8 gifted. A clear bit takes the receiver or messageId argument, or sets isLoading to true
     * and gifted to TRUE. For example, mask 14 keeps bits 2, 4 and 8 and swaps in only the new
     * receiver.
     */
    public static GiftPointsState copy(GiftPointsState obj, UserProfile receiver, Integer messageId, int mask) {
        Boolean gifted = Boolean.TRUE;
        boolean isLoading = true;
        if ((mask & 1) != 0) {
            receiver = obj.receiver;
        }
        if ((mask & 2) != 0) {
            isLoading = obj.isLoading;
        }
        if ((mask & 4) != 0) {
            messageId = obj.messageId;
        }
        if ((mask & 8) != 0) {
            gifted = obj.gifted;
        }
        return new GiftPointsState(receiver, isLoading, messageId, gifted);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GiftPointsState)) return false;
        GiftPointsState that = (GiftPointsState) obj;
        if (!Intrinsics.areEqual(receiver, that.receiver)) return false;
        if (isLoading != that.isLoading) return false;
        if (!Intrinsics.areEqual(messageId, that.messageId)) return false;
        return Intrinsics.areEqual(gifted, that.gifted);
    }

    @Override
    public int hashCode() {
        int result = receiver == null ? 0 : receiver.hashCode();
        // 1231 and 1237 are the hash codes Boolean uses for true and false.
        result = result * 31 + (isLoading ? 1231 : 1237);
        result = result * 31 + (messageId == null ? 0 : messageId.hashCode());
        result = result * 31 + (gifted == null ? 0 : gifted.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GiftPointsState(receiver=" + receiver + ", isLoading=" + isLoading + ", messageId=" + messageId + ", gifted=" + gifted + ")";
    }

    /**
     * Builds the initial state: no receiver, not loading, no message, and gifted null.
     */
    public GiftPointsState(int flags) {
        this(null, false, null, null);
    }

    public GiftPointsState(UserProfile receiver, boolean isLoading, Integer messageId, Boolean gifted) {
        this.receiver = receiver;
        this.isLoading = isLoading;
        this.messageId = messageId;
        this.gifted = gifted;
    }
}
