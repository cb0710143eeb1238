/*
 * Uploads profile pictures, post images and music through FilesApi on a background ExecutorService
 * and reports each outcome to callbacks through a Handler. Each upload runs a loop of up to three
 * attempts: images are first passed through the Compressor constraints and sent as a multipart
 * part, and a reply that is successful and carries a URL posts that URL to the success callback
 * and ends the loop. Failed replies and exceptions on attempts 0 and 1 are retried without notice;
 * only attempt 2 posts an error, as a string resource id. The static deliver and report methods
 * run on the handler's thread, reached directly or through CallbackRunnable and ResponseRunnable.
 */
package com.torletor.memorial.data.repository;

import kotlin.collections.ArraysKt;

import app.ui.ImageSizeUtils;

import app.ui.ViewUtilsKt;

import app.location.tracking.TaskRunnable;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.network.api.UploadApi;

import android.os.Handler;
import android.os.Looper;

import com.torletor.memorial.data.remote.dto.ImageResolution;
import com.torletor.memorial.data.remote.dto.response.FileUploadedResponse;
import com.torletor.memorial.data.remote.services.FilesApi;

import androidx.exifinterface.media.ExifInterface;

import id.zelory.compressor.constraint.Constraint;
import id.zelory.compressor.constraint.DefaultConstraint;
import id.zelory.compressor.constraint.ResolutionConstraint;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import app.util.CoroutineUtils;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class FilesRepositoryImpl implements UploadApi {
    private final FilesApi filesApi;
    /**
     * Every callback, success or error, is posted here, so callers get results on this handler's
     * thread and not on the executor's.
     */
    private final Handler mainHandler;
    /**
     * Runs each upload's whole retry loop, including compression and the blocking execute() call.
     */
    private final ExecutorService executor;

    public FilesRepositoryImpl(
            FilesApi filesApi,
            Handler mainHandler,
            ExecutorService executor
    ) {
        this.filesApi = filesApi;
        this.mainHandler = mainHandler;
        this.executor = executor;
    }

    /**
     * The form the DI uses: results on the main looper, uploads on a pool of five threads.
     */
    public FilesRepositoryImpl(FilesApi filesApi) {
        // 6 is 2 | 4, so both flag tests in the next constructor pass and the two null arguments
        // are never used.
        this(filesApi, null, null, 6, null);
    }

    // Bit 2 of defaults selects a main-looper handler, bit 4 a pool of five threads.
    public FilesRepositoryImpl(FilesApi filesApi, Handler mainHandler, ExecutorService executor,
                               int defaults, DefaultConstructorMarker marker) {
        // A set bit replaces the passed value whatever it is; a clear bit keeps the argument as
        // given, so for defaults 2 alone the caller must supply a non-null executor, since the
        // upload methods call execute on it.
        this(filesApi, (defaults & 2) != 0 ? new Handler(Looper.getMainLooper()) : mainHandler,
                (defaults & 4) != 0 ? Executors.newFixedThreadPool(5) : executor);
    }

    @Override
    public void uploadProfilePicture(File file, String fileName,
                                     Function1<? super String, Unit> successCallback,
                                     Function1<? super Integer, Unit> errorCallback) {
        // The method returns at once; reading, compressing and sending the file all happen on the
        // executor.
        executor.execute(() -> {
            // Attempts are numbered 0 to 2; each one recompresses from the caller's file, because
            // processed is reset to file inside the loop.
            for (int attempt = 0; attempt < 3; attempt++) {
                try {
                    // Reading the resolution inside the try means an unreadable file counts as a
                    // failed attempt and, on attempt 2, reaches reportProfilePictureError.
                    ImageResolution resolution = ImageSizeUtils.readResolution(file);
                    // Constraints are applied in order, DefaultConstraint first, then a
                    // ResolutionConstraint built from the source's own width and height.
                    Iterator<? extends Constraint> it = ((Iterable<? extends Constraint>) ArraysKt.toList(new Constraint[]{
                            new DefaultConstraint(), new ResolutionConstraint(resolution.getWidth(), resolution.getHeight())
                    })).iterator();
                    File processed = file;
                    while (it.hasNext()) {
                        Constraint element = it.next();
                        // satisfy is repeated until isSatisfied holds, and the next constraint
                        // starts from the file the previous one produced; if neither needs work,
                        // processed stays the caller's file.
                        while (!element.isSatisfied(processed)) {
                            processed = element.satisfy(processed);
                        }
                    }

                    // The body is created with a null media type, under the form field name
                    // profilePicture.
                    MultipartBody.Part multipart = ViewUtilsKt.buildFormDataPart(RequestBody.create(processed, null),
                            "profilePicture", fileName);
                    // execute() blocks the executor thread until the reply arrives, which is why
                    // the loop runs off the handler's thread.
                    Response<FileUploadedResponse> profilePictureUrlResponse = filesApi.uploadProfilePicture(multipart).execute();
                    // A successful reply with a null URL is treated as a failure and retried, so
                    // the URL reaching deliverProfilePictureUrl from this path has already been
                    // checked for null.
                    if (profilePictureUrlResponse.isSuccessful() && profilePictureUrlResponse.body().getUrl() != null) {
                        // Kind 1 makes CallbackRunnable call deliverProfilePictureUrl with this
                        // response.
                        mainHandler.post(new CallbackRunnable(successCallback, profilePictureUrlResponse, 1));
                        break;
                    } else if (attempt == 2) {
                        mainHandler.post(() -> reportProfilePictureStatus(errorCallback, profilePictureUrlResponse));
                    }
                } catch (Exception e) {
                    // An exception on attempt 2 is logged and reported as the generic error;
                    // earlier ones just move on to the next attempt.
                    if (attempt == 2)
                        mainHandler.post(() -> reportProfilePictureError(errorCallback, e));
                }
            }
        });
    }

    /**
     * Runs on the handler's thread and reads body() and getUrl() again from the response the
     * upload loop already checked.
     */
    public static void deliverProfilePictureUrl(Function1<? super String, Unit> successCallback, Response<FileUploadedResponse> profilePictureUrlResponse) {
        //noinspection DataFlowIssue
        successCallback.invoke(Objects.requireNonNull(
                profilePictureUrlResponse.body().getUrl()
        ));
    }

    public static void reportProfilePictureError(
            Function1<? super Integer, Unit> errorCallback, Exception e) {
        ViewUtilsKt.logException(e);
        // string resource id
        errorCallback.invoke(2131951756);
    }

    /**
     * If messageResIdForStatus returns null for the code, no callback is invoked, so the caller
     * hears nothing about that failure.
     */
    public static void reportProfilePictureStatus(Function1<? super Integer, Unit> errorCallback, Response<FileUploadedResponse> profilePictureUrlResponse) {
        Number messageResId = CoroutineUtils.messageResIdForStatus(
                profilePictureUrlResponse.code());
        if (messageResId != null)
            errorCallback.invoke(messageResId.intValue());
    }

    @Override
    public void uploadPostImage(File file, String fileName, String type,
                                Function1<? super String, Unit> successCallback,
                                Function1<? super Integer, Unit> errorCallback) {
        // Same three-attempt flow as uploadProfilePicture, plus EXIF tagging of the processed file
        // before it is sent.
        executor.execute(() -> {
            for (int attempt = 0; attempt < 3; attempt++) {
                try {
                    ImageResolution resolution = ImageSizeUtils.readResolution(file);
                    Iterator<? extends Constraint> it = ((Iterable<? extends Constraint>) ArraysKt.toList(new Constraint[]{
                            new DefaultConstraint(), new ResolutionConstraint(resolution.getWidth(), resolution.getHeight())
                    })).iterator();
                    File processed = file;
                    while (it.hasNext()) {
                        Constraint element = it.next();
                        while (!element.isSatisfied(processed)) {
                            processed = element.satisfy(processed);
                        }
                    }

                    try {
                        // The tags go into processed, which is the caller's own file when neither
                        // constraint had to change it.
                        ExifInterface exifInterface = new ExifInterface(processed);
                        exifInterface.setAttribute("Copyright", "Example Studio");
                        exifInterface.setAttribute("ImageDescription", type);
                        exifInterface.saveAttributes();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Here the form field name is image.
                    MultipartBody.Part multipart = ViewUtilsKt.buildFormDataPart(RequestBody.create(processed, null),
                            "image", fileName);
                    Response<FileUploadedResponse> postImageUrlResponse = filesApi.uploadPostImage(multipart).execute();
                    if (postImageUrlResponse.isSuccessful() && postImageUrlResponse.body().getUrl() != null) {
                        mainHandler.post(() -> deliverPostImageUrl(successCallback, postImageUrlResponse));
                        break;
                    } else if (attempt == 2) {
                        // ResponseRunnable kind 0 casts its value back to Response and its target
                        // to the error callback, then calls reportPostImageStatus.
                        mainHandler.post(new ResponseRunnable(postImageUrlResponse, 0, errorCallback));
                    }
                } catch (Exception e) {
                    if (attempt == 2)
                        mainHandler.post(() -> reportPostImageError(errorCallback, e));
                }
            }
        });
    }

    public static void deliverPostImageUrl(Function1<? super String, Unit> successCallback, Response<FileUploadedResponse> postImageUrlResponse) {
        //noinspection DataFlowIssue
        successCallback.invoke(Objects.requireNonNull(
                postImageUrlResponse.body().getUrl()
        ));
    }

    public static void reportPostImageError(
            Function1<? super Integer, Unit> errorCallback, Exception e) {
        ViewUtilsKt.logException(e);
        // string resource id
        errorCallback.invoke(2131951756);
    }

    /**
     * Reached from the upload loop through ResponseRunnable kind 0; as with profile pictures, a
     * null message id means no callback.
     */
    public static void reportPostImageStatus(Function1<? super Integer, Unit> errorCallback, Response<FileUploadedResponse> postImageUrlResponse) {
        Number messageResId = CoroutineUtils.messageResIdForStatus(
                postImageUrlResponse.code());
        if (messageResId != null)
            errorCallback.invoke(messageResId.intValue());
    }

    @Override
    public void uploadMusic(String playlistId, MultipartBody.Part music,
                            Function1<? super String, Unit> successCallback,
                            Function1<? super Integer, Unit> errorCallback) {
        // No compression here: the caller supplies the multipart part, and the same part object is
        // sent on every attempt.
        executor.execute(() -> {
            for (int attempt = 0; attempt < 3; attempt++) {
                try {
                    // playlistId travels as a separate text/plain part next to the music part.
                    RequestBody playlistIdBody = RequestBody.create(playlistId, MediaType.parse("text/plain"));
                    Response<FileUploadedResponse> musicUrlResponse = filesApi.uploadMusic(music, playlistIdBody).execute();
                    // A status of 500 or more posts the generic error and other rejected replies
                    // the no-URL error; either reports only on attempt
                    // 2.
                    if (musicUrlResponse.isSuccessful() && musicUrlResponse.body().getUrl() != null) {
                        // Kind 0 makes CallbackRunnable call deliverMusicUrl.
                        mainHandler.post(new CallbackRunnable(successCallback, musicUrlResponse, 0));
                        break;
                    } else if (musicUrlResponse.code() >= 500 && attempt == 2)
                        mainHandler.post(() -> notifyMusicGenericError(errorCallback));
                    else if (attempt == 2)
                        mainHandler.post(() -> notifyMusicNoUrl(errorCallback));
                } catch (Exception e) {
                    // The exception goes to TaskRunnable with kind 6 rather than to a method in
                    // this class.
                    if (attempt == 2)
                        mainHandler.post(new TaskRunnable(errorCallback, 6, e));
                }
            }
        });
    }

    public static void deliverMusicUrl(Function1<? super String, Unit> successCallback, Response<FileUploadedResponse> musicUrlResponse) {
        //noinspection DataFlowIssue
        successCallback.invoke(Objects.requireNonNull(
                musicUrlResponse.body().getUrl()
        ));
    }

    /**
     * Sends the same id that reportProfilePictureError and reportPostImageError use.
     */
    public static void notifyMusicGenericError(Function1<? super Integer, Unit> errorCallback) {
        // string resource id
        errorCallback.invoke(2131951756);
    }

    /**
     * A different id from the generic one, sent when a reply is not a success with a URL and its
     * status is below 500.
     */
    public static void notifyMusicNoUrl(Function1<? super Integer, Unit> errorCallback) {
        // string resource id
        errorCallback.invoke(2131951842);
    }

    /**
     * Logs the exception, then sends the same resource id as the generic upload error.
     */
    public static void deliverError(Function1<? super Integer, Unit> errorCallback, Exception e) {
        ViewUtilsKt.logException(e);
        // string resource id
        errorCallback.invoke(2131951756);
    }
}
