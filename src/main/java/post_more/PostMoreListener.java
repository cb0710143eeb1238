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
}
