/*
 * Shows a playlist's tracks together with each row's upload state: a retry button after a failed
 * upload, a progress bar while loading, and a remove button when editing is allowed. The adapter
 * owns the track list. setMusics replaces the list wholesale, while addMusic, removeMusic and
 * setMusicLoading each change one row under a lock on the list and notify only that row. Each
 * holder creates its binding and wires its remove button once. bind then resets every
 * state-dependent view on each call, and the retry button routes back through ItemClickListener to
 * onItemClick with the track at the holder's current position.
 */
package app.adapter;

import app.binding3.BindingFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui.binding.ProfileItemBinding;
import kotlin.LazyKt;
import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.PlaylistMusic;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaylistAdapter extends RecyclerView.Adapter
{

    /**
     * When true, remove buttons are hidden and each row's root layout is set to GONE.
     */
    public final boolean readOnly;
    /**
     * Receives the track whose retry button was clicked, through ItemClickListener type 0.
     */
    public final Function1<PlaylistMusic, Unit> onItemClick;
    public final Function1<PlaylistMusic, Unit> onRemoveClick;
    public final Function0<Unit> callback;
    public final ArrayList<PlaylistMusic> musics;

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * Holds a Lazy typed as Object, which getBinding unwraps. LazyThreadSafetyMode.NONE means
         * it must be touched from one thread only, here the UI thread.
         */
        public final Object mBinding;

        public PlaylistViewHolder(final View view)
        {
            super(view);

            // The lazy binding is forced right away so the remove button's listener is set once
            // per holder rather than on every bind. That listener captures the adapter and this
            // holder.
            final Object lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(view, 1));
            this.mBinding = lazy;
            ((ProfileItemBinding) ((Lazy) lazy).getValue()).removeButton.setOnClickListener(new CommentClickListener(PlaylistAdapter.this, 1, this));
        }

        public final void bind(PlaylistMusic playlistMusic)
        {
            // Worked case: a track that failed to upload and is neither loading nor complete shows
            // retry and hides both the progress bar and remove. A loading track shows only the
            // progress bar. An idle, successful track in an editable list shows only remove.
            getBinding().titleText.setText(playlistMusic.getTitle());
            getBinding().artistText.setText(playlistMusic.getArtists());

            // show retry if the upload failed and the music is neither loading nor complete.
            boolean loadingButton = playlistMusic.isFailedToUpload() && !playlistMusic.isLoading() && !playlistMusic.isComplete();

            // change the retry button visibility.
            getBinding().retryButton.setVisibility(loadingButton ? View.VISIBLE : View.GONE);

            // show indeterminate progress bar.
            getBinding().progressBar.setIndeterminate(true);

            // show the progress bar based on the music is loading.
            getBinding().progressBar.setVisibility(playlistMusic.isLoading() ? View.VISIBLE : View.GONE);

            // show the remove button if the music is not loading, did not fail to upload and the list is not read-only.
            boolean removeButtonEnabled = !playlistMusic.isFailedToUpload() && !playlistMusic.isLoading() && !PlaylistAdapter.this.readOnly;

            // change the remove button visibility.
            getBinding().removeButton.setVisibility(removeButtonEnabled ? View.VISIBLE : View.GONE);

            // attach the click listener for the retry button.
            getBinding().retryButton.setOnClickListener(new ItemClickListener(PlaylistAdapter.this, this, 0));

            // hide the root layout when read-only
            getBinding().rootLayout.setVisibility(PlaylistAdapter.this.readOnly ? View.GONE : View.VISIBLE);
        }

        /**
         * Every call returns the same binding instance, the one the lazy created on first access.
         */
        public final ProfileItemBinding getBinding() {
            return (ProfileItemBinding) ((Lazy) mBinding).getValue();
        }
    }

    /**
     * The two item callbacks arrive with wildcard types and are cast to exact types. Because
     * generics are erased, the casts perform no runtime check. The track list starts empty.
     */
    public PlaylistAdapter(boolean z, Function1<? super PlaylistMusic, Unit> function1, Function1<? super PlaylistMusic, Unit> function12, Function0<Unit> function0)
    {
        this.readOnly = z;
        this.onItemClick = (Function1<PlaylistMusic, Unit>) function1;
        this.onRemoveClick = (Function1<PlaylistMusic, Unit>) function12;
        this.callback = function0;
        this.musics = new ArrayList<>();
    }

    @Override
    public final int getItemCount()
    {
        return this.musics.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        PlaylistViewHolder viewHolder2 = (PlaylistViewHolder) viewHolder;
        // The track is read at the holder's binding position, not at the index argument.
        Object music = musics.get(viewHolder2.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(music, "get(...)");
        viewHolder2.bind((PlaylistMusic) music);
    }

    /**
     * This is the payload variant RecyclerView calls for partial updates, such as the "update"
     * payload that setMusicLoading sends. With or without payloads, the row is fully rebound from
     * its current track.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list)
    {
        PlaylistViewHolder viewHolder2 = (PlaylistViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (list.isEmpty()) {
            Object obj = musics.get(viewHolder2.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

            viewHolder2.bind((PlaylistMusic) obj);
        } else {
            Object obj = musics.get(viewHolder2.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

            viewHolder2.bind((PlaylistMusic) obj);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        return new PlaylistViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_item, viewGroup, false));
    }

    /**
     * Finds the first track whose id equals i, sets its loading flag, and notifies only that index
     * with the "update" payload. If no id matches, nothing changes and no notice is sent. For
     * example, with ids [7, 9, 12] and i = 9, index 1 is updated.
     */
    public final void setMusicLoading(int i, boolean z)
    {
        // Locks the list itself, the same monitor that removeMusic and addMusic use, so this scan
        // cannot overlap one of those edits.
        synchronized (this.musics) {
            int size = this.musics.size();
            for (int i2 = 0; i2 < size; i2++) {
                Object obj = musics.get(i2);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

                PlaylistMusic music = (PlaylistMusic) obj;
                if (music.getId() == i) {
                    music.setLoading(z);
                    this.musics.set(i2, music);
                    notifyItemRangeChanged(i2, 1, "update");
                    break;
                }
            }
            Unit u = Unit.INSTANCE;
        }
    }

    /**
     * Removes only the first track whose id equals i and notifies that one index; later tracks
     * with the same id stay. With no match, both the list and the view are left untouched.
     */
    public final void removeMusic(int i)
    {
        synchronized (this.musics) {
            int size = this.musics.size();
            for (int i2 = 0; i2 < size; i2++) {
                Object obj = musics.get(i2);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

                if (((PlaylistMusic) obj).getId() == i) {
                    musics.remove(i2);
                    // The notice comes after the removal, so RecyclerView's row count stays in
                    // step with musics.size().
                    notifyItemRangeRemoved(i2, 1);
                    break;
                }
            }
            Unit u = Unit.INSTANCE;
        }
    }

    /**
     * Appends one row at the end and refreshes only that row.
     */
    public final void addMusic(PlaylistMusic music)
    {
        Intrinsics.checkNotNullParameter(music, "music");
        synchronized (this.musics) {
            this.musics.add(music);
            // size() - 1 is the new last index. For example, after adding to a list of 2 tracks,
            // position 2 is inserted.
            notifyItemInserted(this.musics.size() - 1);
        }
    }

    /**
     * Replaces the whole list and redraws every row. The elements are copied into the adapter's
     * own list, so later adds or removes on the caller's list do not reach the adapter.
     */
    public final void setMusics(List<PlaylistMusic> list)
    {
        Intrinsics.checkNotNullParameter(list, "list");
        this.musics.clear();
        this.musics.addAll(list);
        notifyDataSetChanged();
    }
}
