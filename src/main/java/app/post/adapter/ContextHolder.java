// Header row holder of my own profile (ProfileActivity): the click handlers reach the screen through it.
package app.post.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.ui.view.profile.ProfileActivity;

public final class ContextHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ProfileActivity activity;
    /** The same screen, under the name some click kinds read. */
    public final ProfileActivity home;

    public ContextHolder(View view, ProfileActivity activity) {
        super(view);
        this.context = view.getContext();
        this.activity = activity;
        this.home = activity;
    }
}
