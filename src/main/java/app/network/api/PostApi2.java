/*
 * Declares post operations in two styles: Kotlin suspend calls returning a Flow of Response for
 * server requests such as creating, editing, rating, commenting and deleting posts, and plain
 * methods returning a Flow of post or comment lists directly. Posts are keyed by String id and
 * comments by int id; several listings are paged by an int page number.
 */
package app.network.api;

import com.torletor.memorial.data.Response;
import com.torletor.memorial.domain.model.Comment;
import com.torletor.memorial.domain.model.Nearest;
import com.torletor.memorial.domain.model.PaginatedContent;
import com.torletor.memorial.domain.model.Pagination;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.PostRater;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PostApi2 {
  /**
   * The answer comes back as an Integer inside the Response, not a Boolean.
   */
  Object canPostFromGallery(Continuation<? super Flow<? extends Response<Integer>>> continuation);

  Object clearPostListTable(Continuation<? super Unit> continuation);

  Object deleteComment(String postId, int commentId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  /**
   * Only the post id is sent; lat and lng (the post's place) pick the nearest area refreshed afterwards.
   */
  Object deletePost(String postId, String lat, String lng, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Object deletePostRate(String postId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  /**
   * Takes the same flag order as newPost, without the image url and coordinates.
   */
  Object editPost(String postId, String caption, boolean isPublic, boolean allowComments, boolean allowRating, boolean allowShare, boolean showLocation, String musicId, String musicName, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Flow<List<Post>> getZalmeVexFlow();

  Flow<List<Comment>> getCommentsFlow(String postId);

  Flow<List<Post>> getFollowingsPostsFlow();

  Object getNearest(double latitude, double longitude, Continuation<? super Flow<? extends Response<Nearest>>> continuation);

  Object getPostComments(String postId, int page, Continuation<? super Flow<? extends Response<Pagination>>> continuation);

  Object getPostDetail(String postId, Continuation<? super Flow<? extends Response<Post>>> continuation);

  /**
   * Suspends and then yields a Flow of Post itself, with no Response wrapper.
   */
  Object getPostFlow(String postId, Continuation<? super Flow<Post>> continuation);

  Flow<List<Post>> getPostListFlow();

  Object getPostRatersList(String postId, int page, Continuation<? super Flow<? extends Response<PaginatedContent<PostRater>>>> continuation);

  /**
   * Unlike getPostDetail, its Response carries Unit rather than a Post.
   */
  Object getPostsDetail(String postId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Flow<List<Post>> getPostsFlow(int userId);

  /**
   * Coordinates are passed as String here, whereas getNearest takes double.
   */
  Object newPost(String imageUrl, String caption, String latitude, String longitude, boolean isPublic, boolean allowComments, boolean allowRating, boolean allowShare, boolean showLocation, String musicId, String musicName, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  /**
   * The rate comes before the post id, the reverse of the other per-post calls in this interface.
   */
  Object ratePost(int rate, String postId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Object sendNewComment(String postId, String text, Continuation<? super Flow<? extends Response<Comment>>> continuation);
}
