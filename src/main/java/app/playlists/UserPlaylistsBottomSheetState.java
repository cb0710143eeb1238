/*
 * Immutable snapshot of the playlists sheet: a loading flag, an optional message resource id and
 * an optional playlist list. Updates build a new instance with copy and swap it into the view
 * model's state flow. Because equals compares all three fields, a state flow treats an equal copy
 * as no change.
 */
package app.playlists;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.domain.model.PlaylistItem;

import java.util.List;

public final class UserPlaylistsBottomSheetState {
    public final boolean isLoading;
    public final Integer messageId;
    public final List<PlaylistItem> playlists;

    public UserPlaylistsBottomSheetState() {
        this(0);
    }

    /**
     * The int is ignored, so the default state is not loading, with a null message and a null
     * list.
     */
    public UserPlaylistsBottomSheetState(int i) {
        this(false, null, null);
    }

    public UserPlaylistsBottomSheetState(boolean z, Integer num, List<PlaylistItem> list) {
        this.isLoading = z;
        this.messageId = num;
        this.playlists = list;
    }

    /**
     * Each set mask bit keeps the old field: 1 isLoading, 2 messageId, 4 playlists. Mask 6 with
     * z=true keeps messageId and playlists and sets isLoading to true.
     */
    public static UserPlaylistsBottomSheetState copy(UserPlaylistsBottomSheetState userPlaylistsBottomSheetState, boolean z, Integer num, List list, int i) {
        if ((i & 1) != 0) {
            z = userPlaylistsBottomSheetState.isLoading;
        }
        if ((i & 2) != 0) {
            num = userPlaylistsBottomSheetState.messageId;
        }
        if ((i & 4) != 0) {
            list = userPlaylistsBottomSheetState.playlists;
        }
        // A null source throws here even when the mask is 0 and no field was read.
        userPlaylistsBottomSheetState.getClass();
        return new UserPlaylistsBottomSheetState(z, num, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPlaylistsBottomSheetState)) {
            return false;
        }
        UserPlaylistsBottomSheetState userPlaylistsBottomSheetState = (UserPlaylistsBottomSheetState) obj;
        if (this.isLoading != userPlaylistsBottomSheetState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, userPlaylistsBottomSheetState.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlists, userPlaylistsBottomSheetState.playlists)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false; a loading state with null
        // fields hashes to (1231*31+0)*31+0 = 1182991.
        int i = (this.isLoading ? 1231 : 1237) * 31;
        Integer num = this.messageId;
        int hashCode = (i + (num == null ? 0 : num.hashCode())) * 31;
        List<PlaylistItem> list = this.playlists;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserPlaylistsBottomSheetState(isLoading=" + this.isLoading + ", messageId=" + this.messageId + ", playlists=" + this.playlists + ")";
    }
}
