/*
 * Declares user blocking, the blocked-user listing and post reporting, each in Kotlin suspend form
 * yielding a Flow of Response.
 */
package app.network.api;

import com.torletor.memorial.data.Response;
import com.torletor.memorial.domain.model.PaginatedContent;
import com.torletor.memorial.domain.model.ReportReason;
import com.torletor.memorial.domain.model.UserProfile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ModerationApi {
  Object blockUser(int userId, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  /**
   * page selects which page of blocked users is fetched, wrapped in PaginatedContent.
   */
  Object getBlockedUsersList(int page, Continuation<? super Flow<? extends Response<PaginatedContent<UserProfile>>>> continuation);

  Object getPostReportReasons(Continuation<? super Flow<? extends Response<? extends List<ReportReason>>>> continuation);

  /**
   * The report names a reason by int id and the post by String id, with a free-text description.
   */
  Object sendPostReport(int reasonId, String postId, String description, Continuation<? super Flow<? extends Response<Unit>>> continuation);
}
