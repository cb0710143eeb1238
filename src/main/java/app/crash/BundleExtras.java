/*
 * Reads typed parcelable extras from a Bundle with the class-checked getters that Android added in
 * API 33; each getter returns null when its key is absent.
 */
package app.crash;

import android.os.Bundle;

import com.torletor.memorial.data.remote.dto.DeviceMusic;
import com.torletor.memorial.domain.model.Post;

import java.util.ArrayList;

public final class BundleExtras {
    public static Object getPost(Bundle bundle) {
        return bundle.getParcelable("post", Post.class);
    }

    public static ArrayList getPlaylistMusics(Bundle bundle) {
        return bundle.getParcelableArrayList("playlist_musics", DeviceMusic.class);
    }
}
