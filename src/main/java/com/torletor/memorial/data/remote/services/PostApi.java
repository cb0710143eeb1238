/*
 * Declares the Retrofit suspending endpoints for creating, reading, rating, commenting on, editing
 * and deleting posts, plus the home lookup of nearby posts. Posts are addressed by a string
 * identifier placed in the path. Coordinates are strings in newPost and editPost but doubles in
 * getNearest, so callers must convert them to match each method.
 */
package com.torletor.memorial.data.remote.services;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.torletor.memorial.data.remote.dto.CanPostFromGallery;
import com.torletor.memorial.data.remote.dto.PostRaterResponse;
import com.torletor.memorial.data.remote.dto.response.CommentItem;
import com.torletor.memorial.data.remote.dto.response.NearestResponse;
import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse;
import com.torletor.memorial.data.remote.dto.response.PostItem;
import com.torletor.memorial.data.remote.dto.response.RatePostResponse;

import java.util.List;

import okhttp3.ResponseBody;

public interface PostApi {
    /**
     * Sends eleven form fields in one request. Retrofit encodes the boolean flags as text.
     */
    @FormUrlEncoded
    @POST("post")
    Object newPost(@Field("imageUrl") String imageUrl, @Field("body") String body, @Field("lat") String lat, @Field("lng") String lng, @Field("canComment") boolean canComment, @Field("canRate") boolean canRate, @Field("isGhost") boolean isGhost, @Field("isPrivate") boolean isPrivate, @Field("showOnlyInMap") boolean showOnlyInMap, @Field("username") String username, @Field("fromCamera") boolean fromCamera, Continuation<? super Response<ResponseBody>> continuation);

    @GET("post/canPostFromGallery")
    Object canPostFromGallery(Continuation<? super Response<CanPostFromGallery>> continuation);

    @GET("home")
    Object getNearest(@Query("lat") double lat, @Query("lng") double lng, Continuation<? super Response<NearestResponse>> continuation);

    @GET("post/{identifier}")
    Object getPostDetail(@Path("identifier") String identifier, Continuation<? super Response<PostItem>> continuation);

    /**
     * Takes no page argument even though the result is a paginated wrapper, so only the page the
     * server returns by default is requested.
     */
    @GET("post/{identifier}/raters")
    Object getPostRaters(@Path("identifier") String identifier, Continuation<? super Response<PaginatedContentResponse<PostRaterResponse>>> continuation);

    /**
     * All identifiers travel in one query value named identifiers; how several are joined into
     * that string is up to the caller.
     */
    @GET("post/list")
    Object getPostsDetail(@Query("identifiers") String identifiers, Continuation<? super Response<List<PostItem>>> continuation);

    /**
     * ratePost and deletePostRate both return RatePostResponse, so one handler can process either
     * reply.
     */
    @POST("post/{identifier}/rate")
    @FormUrlEncoded
    Object ratePost(@Path("identifier") String identifier, @Field("rate") int rate, Continuation<? super Response<RatePostResponse>> continuation);

    @DELETE("post/{identifier}/rate")
    Object deletePostRate(@Path("identifier") String identifier, Continuation<? super Response<RatePostResponse>> continuation);

    @GET("post/{identifier}/comments")
    Object getPostComments(@Path("identifier") String identifier, @Query("page") int page, Continuation<? super Response<PaginatedContentResponse<CommentItem>>> continuation);

    @POST("post/{identifier}/comments")
    @FormUrlEncoded
    Object newPostComment(@Path("identifier") String identifier, @Field("comment") String comment, Continuation<? super Response<CommentItem>> continuation);

    /**
     * Comments are addressed by an int id inside the post's path, whereas posts themselves use a
     * string identifier.
     */
    @DELETE("post/{identifier}/comments/{commentId}")
    Object deletePostComment(@Path("identifier") String identifier, @Path("commentId") int commentId, Continuation<? super Response<ResponseBody>> continuation);

    @DELETE("post/{identifier}")
    Object deletePost(@Path("identifier") String identifier, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Uses PATCH with the same flags and coordinates as newPost but without imageUrl, username or
     * fromCamera, so those values cannot be changed through this call. It returns the updated
     * PostItem.
     */
    @PATCH("post/{identifier}")
    @FormUrlEncoded
    Object editPost(@Path("identifier") String identifier, @Field("body") String body, @Field("canComment") boolean canComment, @Field("canRate") boolean canRate, @Field("isGhost") boolean isGhost, @Field("isPrivate") boolean isPrivate, @Field("showOnlyInMap") boolean showOnlyInMap, @Field("lat") String lat, @Field("lng") String lng, Continuation<? super Response<PostItem>> continuation);
}
