/*
 * Declares search and feed queries: the paged ZalmeVex and following-post listings and a paged
 * user search, each in suspend form yielding a Flow of Response of Pagination, plus a plain Flow
 * of user search results.
 */
package app.network.api;

import com.torletor.memorial.data.Response;
import com.torletor.memorial.domain.model.Pagination;
import com.torletor.memorial.domain.model.UserProfile;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SearchApi {
  Object getZalmeVex(String latitude, String longitude, int page, Continuation<? super Flow<? extends Response<Pagination>>> continuation);

  Object getFollowingPosts(int page, Continuation<? super Flow<? extends Response<Pagination>>> continuation);

  Flow<List<UserProfile>> getSearchResultUsersFlow();

  Object searchForUser(String query, int page, Continuation<? super Flow<? extends Response<Pagination>>> continuation);
}
