/*
 * Declares Retrofit suspending GET endpoints for user search, a location-based lookup and a feed
 * of followed users' posts, each taking a page number.
 */
package com.torletor.memorial.data.remote.services;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.torletor.memorial.data.remote.dto.AroundResponse;
import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse;
import com.torletor.memorial.data.remote.dto.response.PostItem;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;

public interface ExploreApi {
    /**
     * The search text is sent as the query parameter q. Results come back as paginated
     * UserProfileResponse items, the type toSearchResultEntity accepts.
     */
    @GET("explore/search")
    Object searchForUser(@Query("q") String username, @Query("page") int pageNumber, Continuation<? super Response<PaginatedContentResponse<UserProfileResponse>>> continuation);

    /**
     * Coordinates are passed as strings, so their formatting and precision are up to the caller.
     */
    @GET("explore/around")
    Object getZalmeVex(@Query("lat") String lat, @Query("lng") String lng, @Query("page") int pageNumber, Continuation<? super Response<AroundResponse>> continuation);

    @GET("explore/followings")
    Object getFollowingPosts(@Query("page") int pageNumber, Continuation<? super Response<PaginatedContentResponse<PostItem>>> continuation);
}
