// Reads the pixel size of an image file without decoding its pixels (FilesRepositoryImpl, before an upload).
package app.ui;

import android.graphics.BitmapFactory;

import com.torletor.memorial.data.remote.dto.ImageResolution;

import java.io.File;

public final class ImageSizeUtils {
    private ImageSizeUtils() {
    }

    /** Width and height of the image in pixels; -1 each when the file cannot be decoded as an image. */
    public static ImageResolution readResolution(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new ImageResolution(options.outWidth, options.outHeight);
    }
}
