/*
 * Declares multipart upload endpoints that return a Retrofit Call rather than a suspending result,
 * so the caller must execute or enqueue each call itself.
 */
package com.torletor.memorial.data.remote.services;

import retrofit2.Call;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import com.torletor.memorial.data.remote.dto.response.FileUploadedResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface FilesApi {
    @Multipart
    @POST("image")
    Call<FileUploadedResponse> uploadPostImage(@Part MultipartBody.Part imageBody);

    @Multipart
    @POST("profile")
    Call<FileUploadedResponse> uploadProfilePicture(@Part MultipartBody.Part imageBody);

    @Multipart
    @POST("music")
    Call<FileUploadedResponse> uploadMusic(@Part MultipartBody.Part imageBody, @Part("playlistId") RequestBody playlistId);
}
