/*
 * Declares Retrofit suspending endpoints for a user's profile, posts, followers, followings,
 * follow state, profile rating and playlists. Each is addressed by an int userId placed in the
 * path.
 */
package com.torletor.memorial.data.remote.services;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse;
import com.torletor.memorial.data.remote.dto.response.PlaylistItemResponse;
import com.torletor.memorial.data.remote.dto.response.PostItem;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;
import com.torletor.memorial.domain.model.RateProfile;

import java.util.List;

import okhttp3.ResponseBody;

public interface UserApi {
    @GET("user/{userId}")
    Object getUserProfile(@Path("userId") int userId, Continuation<? super Response<UserProfileResponse>> continuation);

    /**
     * Posts, followers and followings are paged by a page query parameter, unlike ProfileApi's
     * follower lists, which take no page argument.
     */
    @GET("user/{userId}/posts")
    Object getUserPosts(@Path("userId") int userId, @Query("page") int page, Continuation<? super Response<PaginatedContentResponse<PostItem>>> continuation);

    @GET("user/{userId}/followers")
    Object getFollowers(@Path("userId") int userId, @Query("page") int page, Continuation<? super Response<PaginatedContentResponse<UserProfileResponse>>> continuation);

    @GET("user/{userId}/followings")
    Object getFollowings(@Path("userId") int userId, @Query("page") int page, Continuation<? super Response<PaginatedContentResponse<UserProfileResponse>>> continuation);

    /**
     * Follow and unfollow are bodyless POSTs that differ only in the final path segment.
     */
    @POST("user/{userId}/unfollow")
    Object unFollowUser(@Path("userId") int userId, Continuation<? super Response<ResponseBody>> continuation);

    @POST("user/{userId}/follow")
    Object followUser(@Path("userId") int userId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The reply is deserialised straight into the domain RateProfile model, and deleteRateProfile
     * returns the same type.
     */
    @FormUrlEncoded
    @POST("user/{userId}/rate")
    Object rateProfile(@Path("userId") int userId, @Field("rate") int rate, Continuation<? super Response<RateProfile>> continuation);

    @DELETE("user/{userId}/rate")
    Object deleteRateProfile(@Path("userId") int userId, Continuation<? super Response<RateProfile>> continuation);

    /**
     * Returns a plain List of PlaylistItemResponse, the same type as PlaylistApi.getPlaylists, and
     * takes no page argument.
     */
    @GET("user/{userId}/playlists")
    Object getUserPlaylists(@Path("userId") int userId, Continuation<? super Response<List<PlaylistItemResponse>>> continuation);
}
