/*
 * Callbacks from post list rows back to their host: user-name, profile, like, comment, delete,
 * edit, rating and position taps, plus the shared Zoomy builder for zoomable media.
 */
package app.feed;

import com.ablanco.zoomy.Zoomy;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;

public interface PostActionListener {
    void onUserNameClick(String username);

    void onRatingClick(int position);

    void onProfileClick(UserProfile summary);

    void onPostLike(Post item);

    void onCommentClick(int position, String postId);

    void onPostDelete(Post item);

    void onPostEdit(Post item);

    Zoomy.Builder getTouchHandler();

    void onPositionClick(int position);
}
