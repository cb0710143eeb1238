/*
 * Declares account-level operations: authorization, registration, phone verification, username
 * checks, notifications and session updates. Most are in Kotlin suspend form, taking a
 * Continuation and yielding a Flow of Response, while notificationFlow returns a plain Flow of
 * notifications.
 */
package app.network.api;

import com.torletor.memorial.data.Response;
import com.torletor.memorial.domain.model.Pagination;
import com.torletor.memorial.domain.model.UsernameAvailability;
import com.torletor.memorial.domain.model.notification.Notification;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AccountApi {
  Object authorizeUser(Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Object checkUsernameAvailability(String username, Continuation<? super Flow<? extends Response<UsernameAvailability>>> continuation);

  /**
   * page selects which page of notifications is requested; the page arrives as a Pagination inside
   * the Response.
   */
  Object getNotifications(int page, Continuation<? super Flow<? extends Response<Pagination>>> continuation);

  /**
   * Completes with Unit rather than a Flow, so no Response reaches the caller.
   */
  Object logout(Continuation<? super Unit> continuation);

  Flow<List<Notification>> notificationFlow();

  Object register(String username, String name, String phoneNumber, boolean isPrivate, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  Object sendVerifyCode(String phoneNumber, Continuation<? super Flow<? extends Response<Unit>>> continuation);

  /**
   * Also completes with Unit, with no Response to inspect.
   */
  Object setFcmToken(String token, Continuation<? super Unit> continuation);

  /**
   * Yields a bare Flow of Boolean rather than a Response wrapper.
   */
  Object updateNewUserAgent(String userAgent, Continuation<? super Flow<Boolean>> continuation);

  Object verifyCode(String code, Continuation<? super Flow<? extends Response<Boolean>>> continuation);
}
