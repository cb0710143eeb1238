/*
 * Declares profile operations that take no user id: sending contacts, fetching posts, profile,
 * followers and followings, and updating the profile. Most are in Kotlin suspend form yielding a
 * Flow of Response; getContactsFlow instead exposes a plain Flow of contact profiles.
 */
package app.network.api;

import com.torletor.memorial.data.remote.services.ContactInfo;

import com.torletor.memorial.data.Response;
import com.torletor.memorial.domain.model.PaginatedContent;
import com.torletor.memorial.domain.model.Pagination;
import com.torletor.memorial.domain.model.UserContactProfile;
import com.torletor.memorial.domain.model.UserProfile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface UserProfileApi {
  /**
   * The whole contact list is sent in one call, and the Response carries only Unit.
   */
  Object checkContacts(List<ContactInfo> contacts, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Object fetchPosts(int page, Continuation<? super Flow<? extends Response<Pagination>>> continuation);

  /**
   * Completes with Unit, so no profile is returned to the caller from this call.
   */
  Object fetchProfile(Continuation<? super Unit> continuation);

  Flow<List<UserContactProfile>> getContactsFlow();

  /**
   * Takes no page argument, unlike getFollowers in UserRelationApi.
   */
  Object getFollowers(Continuation<? super Flow<? extends Response<PaginatedContent<UserProfile>>>> continuation);

  Object getFollowings(Continuation<? super Flow<? extends Response<PaginatedContent<UserProfile>>>> continuation);

  /**
   * Sends every editable field together, including the privacy flag and avatarUrl.
   */
  Object updateProfile(String name, String username, String bio, boolean isPrivate, String avatarUrl, Continuation<? super Flow<? extends Response<Unit>>> continuation);
}
