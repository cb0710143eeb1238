/*
 * Provides one click listener shared by several adapters; its type code decides how the adapter
 * and the item are read. Type 0 treats the item as a playlist row holder and passes the music at
 * that row's current position to the adapter's item callback. Type 1 passes a user profile to the
 * user list's profile callback. Any other type passes a playlist item's identifier to the listener
 * of a different PlaylistAdapter. Callers must pair each type code with a matching adapter and
 * item, or the casts fail.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.domain.model.PlaylistItem;
import com.torletor.memorial.domain.model.PlaylistMusic;
import com.torletor.memorial.domain.model.UserProfile;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.type = i;
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0 : {
                PlaylistAdapter adapter3 = (PlaylistAdapter) adapter;
                PlaylistAdapter.PlaylistViewHolder playlistViewHolder = (PlaylistAdapter.PlaylistViewHolder) this.item;
                // The position is read at click time, so after inserts or removals the click still
                // reaches the music that row currently shows.
                Object get = adapter3.musics.get(playlistViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(get, "get(...)");

                PlaylistMusic music = (PlaylistMusic) get;
                adapter3.onItemClick.invoke(music);
                break;
            }
            case 1 : {
                UserListAdapter adapter2 = (UserListAdapter) adapter;
                Function1<UserProfile, Unit> function1 = adapter2.onProfileClick;
                UserProfile profile = (UserProfile) this.item;
                // Throws if the profile is null instead of passing null on to the callback.
                Intrinsics.checkNotNull(profile);
                function1.invoke(profile);
                break;
            }
            // The fully qualified name is needed because app.playlists.PlaylistAdapter is a
            // different class from this package's PlaylistAdapter.
            default : {
                ((app.playlists.PlaylistAdapter) adapter).listener.invoke(((PlaylistItem) this.item).getIdentifier());
                break;
            }
        }
    }
}
