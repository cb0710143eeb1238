// Row-button click of PlaylistAdapter, picked by kind: 1 hands the row's music to the adapter's remove callback.
package app.adapter;

import android.view.View;

import com.torletor.memorial.domain.model.PlaylistMusic;

public final class CommentClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object holder;

    public CommentClickListener(Object owner, int kind, Object holder) {
        this.owner = owner;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 is the only kind: the owner is a PlaylistAdapter and the holder one of its rows.
        PlaylistAdapter adapter = (PlaylistAdapter) this.owner;
        // The row's position is read at click time, so a moved row reports its current music.
        int position = ((PlaylistAdapter.PlaylistViewHolder) this.holder).getBindingAdapterPosition();
        adapter.onRemoveClick.invoke((PlaylistMusic) adapter.musics.get(position));
    }
}
