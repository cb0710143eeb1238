// Host of PostMoreBottomSheetDialog: receives the sheet's post actions (report, delete, follow, unfollow, show owner).
package post_more;

import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;

public interface PostMoreListener {
    void onReport(Post post);

    void onDelete(Post post);

    void onShowOwner(UserProfile owner);

    void onFollow(Post post);

    void onUnfollow(Post post);

    /**
     * Saving is a local flag on the post (Post.isSaved, toggled by the sheet); there is no
     * endpoint. Hosts that keep their own list of saved posts override these two.
     */
    default void savePost(Post post) {
    }

    default void unsavePost(Post post) {
    }
}
