/*
 * Bare RecyclerView holder that keeps only its view, with no binding or listener.
 */
package app.post.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
