// View binding of a row of the playlists list (layout playlist_item), built by app.playlists.PlaylistAdapter.
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PlaylistItemBinding {
    public final RelativeLayout root;
    public final TextView title;

    public PlaylistItemBinding(RelativeLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }
}
