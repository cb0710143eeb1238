/*
 * Declares the Retrofit endpoints for phone sign-up, token refresh, notification paging and
 * session management. Each method ends with a kotlin.coroutines.Continuation, which is the form
 * Retrofit treats as a suspending call, so callers invoke these methods from a coroutine. Each
 * returns a Retrofit Response, whose status must be checked before the body is read. Paths are
 * relative and resolve against the base URL the Retrofit instance is built with.
 */
package com.torletor.memorial.data.remote.services;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.torletor.memorial.data.remote.dto.NotificationItem;
import com.torletor.memorial.data.remote.dto.response.CodeVerifiedResponse;
import com.torletor.memorial.data.remote.dto.response.NewTokenResponse;
import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse;
import com.torletor.memorial.data.remote.dto.response.SessionItem;
import com.torletor.memorial.data.remote.dto.response.UserResponse;
import com.torletor.memorial.data.remote.dto.response.UsernameAvailabilityResponse;

import java.util.List;

import okhttp3.ResponseBody;

public interface AuthApi {
    @FormUrlEncoded
    @POST("sendCode")
    Object sendVerifyCode(@Field("phoneNumber") String phone, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends the phone number under the same field name as sendVerifyCode, together with the code
     * that was entered.
     */
    @FormUrlEncoded
    @POST("verifyCode")
    Object verifyCode(@Field("phoneNumber") String phone, @Field("code") String code, Continuation<? super Response<CodeVerifiedResponse>> continuation);

    @FormUrlEncoded
    @POST("createUser")
    Object register(@Field("profilePicture") String profilePicture, @Field("phoneNumber") String phone, @Field("nickname") String nickname, @Field("username") String username, @Field("isGhost") boolean isGhost, Continuation<? super Response<UserResponse>> continuation);

    @GET("checkUsername")
    Object checkUsernameAvailability(@Query("username") String username, Continuation<? super Response<UsernameAvailabilityResponse>> continuation);

    @GET("auth/authorize")
    Object authorizeUser(Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The refresh token travels in a request header named Refresh rather than in a form field or a
     * query parameter.
     */
    @GET("refresh")
    Object refreshToken(@Header("Refresh") String refreshToken, Continuation<? super Response<NewTokenResponse>> continuation);

    @FormUrlEncoded
    @POST("auth/setFcmToken")
    Object setFcmToken(@Field("fcmToken") String fcmToken, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Returns one page of notifications; the page number goes in the query string.
     */
    @GET("auth/notifications")
    Object getNotifications(@Query("page") int pageNumber, Continuation<? super Response<PaginatedContentResponse<NotificationItem>>> continuation);

    @FormUrlEncoded
    @POST("auth/updateUserAgent")
    Object updateUserAgent(@Field("userAgent") String userAgent, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * A POST with no parameters besides the continuation, so no form fields are sent.
     */
    @POST("auth/sessions")
    Object getSessions(Continuation<? super Response<List<SessionItem>>> continuation);

    /**
     * Names the session to end by both an identifier string and a numeric sessionId, and sends
     * both as form fields.
     */
    @FormUrlEncoded
    @POST("auth/sessions/kill")
    Object killSession(@Field("identifier") String identifier, @Field("sessionId") int sessionId, Continuation<? super Response<ResponseBody>> continuation);
}
