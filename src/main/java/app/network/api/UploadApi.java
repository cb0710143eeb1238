/*
 * Declares callback-based uploads of music, post images and profile pictures. Each call returns
 * nothing and reports through onSuccess, given a String, and onProgress, given an Integer.
 */
package app.network.api;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;

public interface UploadApi {
  void uploadMusic(String fileName, MultipartBody.Part filePart, Function1<? super String, Unit> onSuccess, Function1<? super Integer, Unit> onProgress);

  void uploadPostImage(File file, String fileName, String folder, Function1<? super String, Unit> onSuccess, Function1<? super Integer, Unit> onProgress);

  void uploadProfilePicture(File file, String fileName, Function1<? super String, Unit> onSuccess, Function1<? super Integer, Unit> onProgress);
}
