/*
 * Immutable snapshot of the playlist detail screen, published through the view model's StateFlow.
 * All ten fields start null in the default state, and each one is a nullable value or event flag.
 * A new state is built through copy$default, where a bit mask picks which fields keep their old
 * values. equals and hashCode cover every field. This matters because a StateFlow does not emit a
 * value equal to the current one, so a copy that changes nothing will not reach collectors.
 */
package app.playlist.detail;

import com.torletor.memorial.domain.model.Playlist;
import com.torletor.memorial.domain.model.PlaylistMusic;

public final class PlaylistDetailState
{
    public final Playlist playlist;
    public final Integer messageId;
    public final Boolean isFailedToUpload;
    public final PlaylistMusic uploadedMusic;
    public final Integer uploadedMusicId;
    public final Integer musicToRemoveId;
    public final Integer musicRemoveFailed;
    public final Boolean startUpload;
    public final Boolean playlistRemoved;
    public final Boolean playlistFixCompleted;
    
    public PlaylistDetailState() {
        // Delegates with mask 0, which yields a state whose every field is null.
        this(0);
    }
    
    /**
     * The mask is not read; every field is null whatever its value.
     */
    public PlaylistDetailState(final int mask) {
        this((Playlist)null, (Integer)null, (Boolean)null, (PlaylistMusic)null, (Integer)null, (Integer)null, (Integer)null, (Boolean)null, (Boolean)null, (Boolean)null);
    }
    
    public PlaylistDetailState(final Playlist playlist, final Integer messageId, final Boolean isFailedToUpload, final PlaylistMusic uploadedMusic, final Integer uploadedMusicId, final Integer musicToRemoveId, final Integer musicRemoveFailed, final Boolean startUpload, final Boolean playlistRemoved, final Boolean playlistFixCompleted) {
        this.playlist = playlist;
        this.messageId = messageId;
        this.isFailedToUpload = isFailedToUpload;
        this.uploadedMusic = uploadedMusic;
        this.uploadedMusicId = uploadedMusicId;
        this.musicToRemoveId = musicToRemoveId;
        this.musicRemoveFailed = musicRemoveFailed;
        this.startUpload = startUpload;
        this.playlistRemoved = playlistRemoved;
        this.playlistFixCompleted = playlistFixCompleted;
    }
    
    // isFailedToUpload and playlistRemoved are always set to TRUE unless their mask bit keeps the old value.
    public static PlaylistDetailState copy$default(final PlaylistDetailState playlistDetailState, final Playlist playlist, final Integer n, final PlaylistMusic playlistMusic, final Integer n2, final Integer n3, final Integer n4, final Boolean b2, final Boolean b4, final int n5) {
        final Boolean true1 = Boolean.TRUE;
        if ((n5 & 0x2) != 0x0) {
            // Calling getClass dereferences the source state, so a null source fails with
            // NullPointerException before any field is read.
            playlistDetailState.getClass();
        }
        Playlist playlist2;
        // Mask bits map to fields in declaration order, from 0x2 for playlist up to 0x400 for
        // playlistFixCompleted. A set bit keeps the old value and a clear bit takes the argument,
        // and bit 0x1 is never read. For example, mask 0x7FE keeps all ten fields, while 0x7FA
        // replaces only messageId.
        if ((n5 & 0x2) != 0x0) {
            playlist2 = playlistDetailState.playlist;
        }
        else {
            playlist2 = playlist;
        }
        Integer messageId;
        if ((n5 & 0x4) != 0x0) {
            messageId = playlistDetailState.messageId;
        }
        else {
            messageId = n;
        }
        Boolean isFailedToUpload;
        if ((n5 & 0x8) != 0x0) {
            isFailedToUpload = playlistDetailState.isFailedToUpload;
        }
        else {
            // This branch has no matching parameter, so a cleared 0x8 bit always yields TRUE
            // rather than a caller-supplied value.
            isFailedToUpload = true1;
        }
        PlaylistMusic uploadedMusic;
        if ((n5 & 0x10) != 0x0) {
            uploadedMusic = playlistDetailState.uploadedMusic;
        }
        else {
            uploadedMusic = playlistMusic;
        }
        Integer uploadedMusicId;
        if ((n5 & 0x20) != 0x0) {
            uploadedMusicId = playlistDetailState.uploadedMusicId;
        }
        else {
            uploadedMusicId = n2;
        }
        Integer musicToRemoveId;
        if ((n5 & 0x40) != 0x0) {
            musicToRemoveId = playlistDetailState.musicToRemoveId;
        }
        else {
            musicToRemoveId = n3;
        }
        Integer musicRemoveFailed;
        if ((n5 & 0x80) != 0x0) {
            musicRemoveFailed = playlistDetailState.musicRemoveFailed;
        }
        else {
            musicRemoveFailed = n4;
        }
        Boolean startUpload;
        if ((n5 & 0x100) != 0x0) {
            startUpload = playlistDetailState.startUpload;
        }
        else {
            startUpload = b2;
        }
        Boolean playlistRemoved;
        if ((n5 & 0x200) != 0x0) {
            playlistRemoved = playlistDetailState.playlistRemoved;
        }
        else {
            playlistRemoved = true1;
        }
        Boolean playlistFixCompleted;
        if ((n5 & 0x400) != 0x0) {
            playlistFixCompleted = playlistDetailState.playlistFixCompleted;
        }
        else {
            playlistFixCompleted = b4;
        }
        playlistDetailState.getClass();
        return new PlaylistDetailState(playlist2, messageId, isFailedToUpload, uploadedMusic, uploadedMusicId, musicToRemoveId, musicRemoveFailed, startUpload, playlistRemoved, playlistFixCompleted);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal. Any
        // field added here must also be added to hashCode to keep equal states hashing alike.
        return this == o || o instanceof PlaylistDetailState && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.playlist, (Object)((PlaylistDetailState)o).playlist) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.messageId, (Object)((PlaylistDetailState)o).messageId) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.isFailedToUpload, (Object)((PlaylistDetailState)o).isFailedToUpload) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.uploadedMusic, (Object)((PlaylistDetailState)o).uploadedMusic) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.uploadedMusicId, (Object)((PlaylistDetailState)o).uploadedMusicId) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.musicToRemoveId, (Object)((PlaylistDetailState)o).musicToRemoveId) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.musicRemoveFailed, (Object)((PlaylistDetailState)o).musicRemoveFailed) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.startUpload, (Object)((PlaylistDetailState)o).startUpload) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.playlistRemoved, (Object)((PlaylistDetailState)o).playlistRemoved) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.playlistFixCompleted, (Object)((PlaylistDetailState)o).playlistFixCompleted);
    }
    
    @Override
    public final int hashCode() {
        final Playlist playlist = this.playlist;
        int n = 0;
        int n2;
        if (playlist == null) {
            n2 = 0;
        }
        else {
            n2 = playlist.hashCode();
        }
        // The hash starts from playlist's hash plus a fixed constant, then folds each field as
        // (acc + h) * 31, with a null field adding 0 and int overflow wrapping. With playlist and
        // messageId both null, n5 is (38347 * 31) * 31 = 36851467.
        final int n3 = (n2 + 38347) * 31;
        final Integer messageId = this.messageId;
        int n4;
        if (messageId == null) {
            n4 = 0;
        }
        else {
            n4 = messageId.hashCode();
        }
        final int n5 = (n3 + n4) * 31;
        final Boolean isFailedToUpload = this.isFailedToUpload;
        int n6;
        if (isFailedToUpload == null) {
            n6 = 0;
        }
        else {
            n6 = isFailedToUpload.hashCode();
        }
        final int n7 = (n5 + n6) * 31;
        final PlaylistMusic uploadedMusic = this.uploadedMusic;
        int n8;
        if (uploadedMusic == null) {
            n8 = 0;
        }
        else {
            n8 = uploadedMusic.hashCode();
        }
        final int n9 = (n7 + n8) * 31;
        final Integer uploadedMusicId = this.uploadedMusicId;
        int n10;
        if (uploadedMusicId == null) {
            n10 = 0;
        }
        else {
            n10 = uploadedMusicId.hashCode();
        }
        final int n11 = (n9 + n10) * 31;
        final Integer musicToRemoveId = this.musicToRemoveId;
        int n12;
        if (musicToRemoveId == null) {
            n12 = 0;
        }
        else {
            n12 = musicToRemoveId.hashCode();
        }
        final int n13 = (n11 + n12) * 31;
        final Integer musicRemoveFailed = this.musicRemoveFailed;
        int n14;
        if (musicRemoveFailed == null) {
            n14 = 0;
        }
        else {
            n14 = musicRemoveFailed.hashCode();
        }
        final int n15 = (n13 + n14) * 31;
        final Boolean startUpload = this.startUpload;
        int n16;
        if (startUpload == null) {
            n16 = 0;
        }
        else {
            n16 = startUpload.hashCode();
        }
        final int n17 = (n15 + n16) * 31;
        final Boolean playlistRemoved = this.playlistRemoved;
        int n18;
        if (playlistRemoved == null) {
            n18 = 0;
        }
        else {
            n18 = playlistRemoved.hashCode();
        }
        final int n19 = (n17 + n18) * 31;
        final Boolean playlistFixCompleted = this.playlistFixCompleted;
        if (playlistFixCompleted != null) {
            n = playlistFixCompleted.hashCode();
        }
        // The last field is added without a final multiply by 31.
        return n19 + n;
    }
    
    @Override
    public final String toString() {
        // "isLoading=false" is fixed text and does not come from a field.
        return "PlaylistDetailState(isLoading=false, playlist=" + this.playlist + ", messageId=" + this.messageId + ", isFailedToUpload=" + this.isFailedToUpload + ", uploadedMusic=" + this.uploadedMusic + ", uploadedMusicId=" + this.uploadedMusicId + ", musicToRemoveId=" + this.musicToRemoveId + ", musicRemoveFailed=" + this.musicRemoveFailed + ", startUpload=" + this.startUpload + ", playlistRemoved=" + this.playlistRemoved + ", playlistFixCompleted=" + this.playlistFixCompleted + ")";
    }
}
