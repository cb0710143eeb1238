/*
 * Declares the Retrofit suspending endpoints for creating, editing, deleting and reading playlists
 * and the music entries inside them. Playlists are addressed by a string identifier in the path,
 * which Retrofit URL-encodes because no encoded flag is set. Only canCreatePlaylist returns the
 * NetworkResponse wrapper; the other methods return Retrofit's Response.
 */
package com.torletor.memorial.data.remote.services;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.OPTIONS;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import com.torletor.memorial.data.adapter.NetworkResponse;
import com.torletor.memorial.data.remote.dto.CanCreatePlaylistErr;
import com.torletor.memorial.data.remote.dto.response.CreatedPlaylistResponse;
import com.torletor.memorial.data.remote.dto.response.PlaylistItemResponse;
import com.torletor.memorial.data.remote.dto.response.PlaylistResponse;
import com.torletor.memorial.data.remote.dto.response.UploadedMusicResponse;
import com.torletor.memorial.data.remote.dto.response.report.UpdatedPlaylistResponse;

import java.util.List;

import okhttp3.ResponseBody;

public interface PlaylistApi {

    /**
     * Returns a NetworkResponse with a raw ResponseBody and CanCreatePlaylistErr as its type
     * arguments, so it relies on the same NetworkResponse call adapter as FinancialApi.
     */
    @GET("playlist/checkLimit")
    Object canCreatePlaylist(Continuation<? super NetworkResponse<? extends ResponseBody, CanCreatePlaylistErr>> continuation);

    /**
     * Coordinates are floats here and are sent as form fields alongside the title. updatePlaylist
     * sends the same three fields with PUT.
     */
    @FormUrlEncoded
    @POST("playlist")
    Object createPlaylist(@Field("title") String title, @Field("lat") float lat, @Field("lng") float lng, Continuation<? super Response<CreatedPlaylistResponse>> continuation);

    @PUT("playlist/{identifier}")
    @FormUrlEncoded
    Object updatePlaylist(@Path("identifier") String identifier, @Field("title") String title, @Field("lat") float lat, @Field("lng") float lng, Continuation<? super Response<UpdatedPlaylistResponse>> continuation);

    @DELETE("playlist/{identifier}")
    Object removePlaylist(@Path("identifier") String identifier, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Posts to the playlist's own path with the title, the artists and a music URL string. This
     * call does not upload the file behind that URL.
     */
    @FormUrlEncoded
    @POST("playlist/{identifier}")
    Object insertMusic(@Path("identifier") String identifier, @Field("title") String title, @Field("artists") String artists, @Field("music") String musicUrl, Continuation<? super Response<UploadedMusicResponse>> continuation);

    @DELETE("playlist/{identifier}/{musicId}")
    Object removePlaylistMusic(@Path("identifier") String identifier, @Path("musicId") String musicId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Uses the HTTP OPTIONS method on a fix subpath and sends no body.
     */
    @OPTIONS("playlist/{identifier}/fix")
    Object fixPlaylist(@Path("identifier") String identifier, Continuation<? super Response<ResponseBody>> continuation);

    @GET("playlist/{identifier}")
    Object getPlaylist(@Path("identifier") String identifier, Continuation<? super Response<PlaylistResponse>> continuation);

    @GET("playlist/list")
    Object getPlaylists(Continuation<? super Response<List<PlaylistItemResponse>>> continuation);
}
