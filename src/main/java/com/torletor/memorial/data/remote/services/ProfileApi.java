/*
 * Declares Retrofit suspending endpoints under profile for reading and updating a profile, listing
 * its posts, matching contacts and listing followers and followings. None of these methods takes a
 * user id, unlike UserApi.
 */
package com.torletor.memorial.data.remote.services;

import kotlin.coroutines.Continuation;

import com.torletor.memorial.data.remote.services.ContactInfo;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse;
import com.torletor.memorial.data.remote.dto.response.PostItem;
import com.torletor.memorial.data.remote.dto.response.UserContactProfileItem;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;
import com.torletor.memorial.data.remote.dto.response.UserResponse;

import java.util.List;

public interface ProfileApi {
    @GET("profile")
    Object getProfile(Continuation<? super Response<UserResponse>> continuation);

    /**
     * Posts the same five fields, with the same names, as AuthApi.register, but to profile.
     */
    @FormUrlEncoded
    @POST("profile")
    Object updateProfile(@Field("profilePicture") String profilePicture, @Field("phoneNumber") String phoneNumber, @Field("nickname") String nickname, @Field("username") String username, @Field("isGhost") boolean isGhost, Continuation<? super Response<UserResponse>> continuation);

    @GET("profile/posts")
    Object getPosts(@Query("page") int page, Continuation<? super Response<PaginatedContentResponse<PostItem>>> continuation);

    /**
     * Unlike the other methods here, the contact list is sent as a request body. It is therefore
     * serialised by the converter the Retrofit instance uses rather than form-encoded.
     */
    @POST("profile/findContacts")
    Object checkContacts(@Body List<ContactInfo> contacts, Continuation<? super Response<List<UserContactProfileItem>>> continuation);

    /**
     * followers and followings take no page argument, so each returns only the page the server
     * sends by default.
     */
    @GET("profile/followers")
    Object followers(Continuation<? super Response<PaginatedContentResponse<UserProfileResponse>>> continuation);

    @GET("profile/followings")
    Object followings(Continuation<? super Response<PaginatedContentResponse<UserProfileResponse>>> continuation);
}
