/*
 * Value type for the post screen's state: a loading flag, an optional message id and message, and
 * nullable image-uploaded and post-shared flags. New states are built by copy, which takes each
 * field from an existing state or from the arguments by bit mask, and MessageIdUpdater swaps them
 * into a state flow with compare-and-set. equals and hashCode cover the same five fields.
 */
package app.newpost;

import kotlin.jvm.internal.Intrinsics;

public final class NewPostState {

    public final boolean loading;
    public Integer messageId;
    public final String message;
    /**
     * Null in the default state and TRUE after any copy that does not keep it.
     */
    public Boolean imageUploaded;
    public final Boolean postShared;

    /**
     * Same all-false-or-null default as NewPostState(int).
     */
    public NewPostState() {
        this(0);
    }

    // Each set bit of mask keeps the value of state; the flags that are not kept become true
    public static NewPostState copy(NewPostState state, boolean loading, Integer messageId, String message, int mask) {
        Boolean bool = Boolean.TRUE;
        // Example: mask 0 gives (loading, messageId, message, TRUE, TRUE); mask 0x2F keeps all
        // five fields of state; bit 16 is read by no field.
        boolean newLoading = (mask & 1) != 0 ? state.loading : loading;
        Integer newMessageId = (mask & 2) != 0 ? state.messageId : messageId;
        String newMessage = (mask & 4) != 0 ? state.message : message;
        Boolean newImageUploaded = (mask & 8) != 0 ? state.imageUploaded : bool;
        Boolean newPostShared = (mask & 0x20) != 0 ? state.postShared : bool;
        return new NewPostState(newLoading, newMessageId, newMessage, newImageUploaded, newPostShared);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewPostState)) {
            return false;
        }
        NewPostState newPostState = (NewPostState) obj;
        if (this.loading != newPostState.loading || !Intrinsics.areEqual(this.messageId, newPostState.messageId) || !Intrinsics.areEqual(this.message, newPostState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUploaded, newPostState.imageUploaded)) {
            return false;
        }
        // the needToEnqueue slot is always null
        return Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual(this.postShared, newPostState.postShared);
    }

    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode of true and false; each nullable field adds 0 when
        // null, and the running sum is multiplied by 31 before the next field.
        int i2 = (this.loading ? 1231 : 1237) * 31;
        Integer num = this.messageId;
        int i3 = 0;
        int hashCode = (i2 + (num != null ? num.hashCode() : 0)) * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Boolean bool = this.imageUploaded;
        // The constant 0 sits where needToEnqueue would be hashed, so the hash follows the field
        // order used by equals.
        int hashCode3 = (((hashCode2 + (bool != null ? bool.hashCode() : 0)) * 31) + 0) * 31;
        Boolean bool2 = this.postShared;
        if (bool2 != null) {
            i3 = bool2.hashCode();
        }
        return hashCode3 + i3;
    }

    public final String toString() {
        Integer num = this.messageId;
        Boolean bool = this.imageUploaded;
        StringBuilder sb = new StringBuilder();
        sb.append("NewPostState(isLoading=");
        sb.append(this.loading);
        sb.append(", messageId=");
        sb.append(num);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", isImageUploaded=");
        sb.append(bool);
        sb.append(", needToEnqueue=");
        sb.append((Object) null);
        sb.append(", postShared=");
        sb.append(this.postShared);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The int argument is ignored; every field starts as false or null.
     */
    public NewPostState(int i) {
        this(false, null, null, null, null);
    }

    public NewPostState(boolean z, Integer num, String str, Boolean bool, Boolean bool2) {
        this.loading = z;
        this.messageId = num;
        this.message = str;
        this.imageUploaded = bool;
        this.postShared = bool2;
    }
}
