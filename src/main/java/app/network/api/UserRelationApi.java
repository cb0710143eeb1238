/*
 * Declares operations on a user given by int id: following and unfollowing, rating a profile and
 * removing that rating, and reading the profile, playlists, posts, followers and followings. Each
 * is in Kotlin suspend form yielding a Flow of Response, except getUserProfileFlow, which returns
 * a Flow of UserProfile directly.
 */
package app.network.api;

import com.torletor.memorial.data.Response;
import com.torletor.memorial.domain.model.PaginatedContent;
import com.torletor.memorial.domain.model.Pagination;
import com.torletor.memorial.domain.model.PlaylistItem;
import com.torletor.memorial.domain.model.UserProfile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface UserRelationApi {
  Object deleteRateProfile(int userId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Object followUser(int userId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  /**
   * Paged by page, unlike the no-argument getFollowers in UserProfileApi.
   */
  Object getFollowers(int userId, int page, Continuation<? super Flow<? extends Response<PaginatedContent<UserProfile>>>> continuation);

  Object getFollowings(int userId, int page, Continuation<? super Flow<? extends Response<PaginatedContent<UserProfile>>>> continuation);

  Object getUserPlaylists(int userId, Continuation<? super Flow<? extends Response<? extends List<PlaylistItem>>>> continuation);

  /**
   * The only listing in this interface that takes an explicit pageSize next to page.
   */
  Object getUserPosts(int userId, int page, int pageSize, Continuation<? super Flow<? extends Response<Pagination>>> continuation);

  Object getUserProfile(int userId, Continuation<? super Flow<? extends Response<UserProfile>>> continuation);

  Flow<UserProfile> getUserProfileFlow(int userId);

  /**
   * The rate is passed as an int after the user id; deleteRateProfile removes it.
   */
  Object rateProfile(int userId, int rate, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Object unFollowUser(int userId, Continuation<? super Flow<? extends Response<Unit>>> continuation);
}
