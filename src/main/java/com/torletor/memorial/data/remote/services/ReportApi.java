/*
 * Declares Retrofit suspending endpoints for reporting posts and for blocking, unblocking and
 * listing blocked users.
 */
package com.torletor.memorial.data.remote.services;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;
import com.torletor.memorial.data.remote.dto.response.report.ReportResponseItem;

import java.util.List;

import okhttp3.ResponseBody;

public interface ReportApi {
    @GET("report/post")
    Object getPostReportReasons(Continuation<? super Response<List<ReportResponseItem>>> continuation);

    /**
     * Sends the reason id, the post identifier and a free-text description as form fields.
     */
    @POST("report/post")
    @FormUrlEncoded
    Object reportPost(@Field("reasonId") int reasonId, @Field("identifier") String identifier, @Field("description") String description, Continuation<? super Response<ResponseBody>> continuation);

    @POST("report/block")
    @FormUrlEncoded
    Object blockUser(@Field("userId") int userId, Continuation<? super Response<ResponseBody>> continuation);

    @HTTP(method = "DELETE", path = "report/block", hasBody = true)
    @FormUrlEncoded
    Object unBlockUser(@Field("userId") int userId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Paged by a page query parameter. Results use the same UserProfileResponse type as search and
     * the follower lists.
     */
    @GET("report/blockedUsers")
    Object listOfBlockedUsers(@Query("page") int page, Continuation<? super Response<PaginatedContentResponse<UserProfileResponse>>> continuation);
}
