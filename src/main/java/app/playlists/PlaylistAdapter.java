/*
 * Shows playlist titles in a RecyclerView and passes row clicks to the listener given at
 * construction. The adapter owns an items list that starts empty; the item count and each bind
 * read it directly. Each view holder checks its inflated layout for the required child views when
 * it is created and fails at once if one is absent.
 */
package app.playlists;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import app.binding2.ActionDispatchFunction;

import databinding.PlaylistItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.ItemClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.PlaylistItem;

import java.util.ArrayList;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    public final ArrayList<PlaylistItem> items;
    public final ActionDispatchFunction listener;

    public PlaylistAdapter(ActionDispatchFunction actionDispatchFunction) {
        this.listener = actionDispatchFunction;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) viewHolder;
        // Uses the holder's current adapter position rather than the passed index, so the item
        // fetched matches where the holder now sits.
        Object obj = this.items.get(playlistViewHolder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        PlaylistItem playlistItem = (PlaylistItem) obj;
        PlaylistItemBinding playlistItemBinding = playlistViewHolder.binding;
        ((TextView) playlistItemBinding.title).setText(playlistItem.getTitle());
        ((RelativeLayout) playlistItemBinding.root).setOnClickListener(new ItemClickListener(this, playlistItem, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_item, viewGroup, false);
        return new PlaylistViewHolder(viewInflate);
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public final PlaylistItemBinding binding;

        public PlaylistViewHolder(View view) {
            super(view);
            // i holds the id being checked, so the exception names the first missing view: with
            // subTitle present and title absent, the message names title.
            int i = R.id.subTitle;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.subTitle)) != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView != null) {
                    // Only the root and title are kept; subTitle is checked for presence but not
                    // stored.
                    this.binding = new PlaylistItemBinding((RelativeLayout) view, textView);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
