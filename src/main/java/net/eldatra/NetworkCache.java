/*
 * Stores downloaded animation data as files in a dedicated directory under the app cache.
 * buildCacheFileName turns an arbitrary key into a prefixed, length-bounded name, and
 * getNetworkCacheDir makes sure the directory exists. saveToCache copies a stream into a
 * temp-named file in that directory and closes both streams.
 */
package net.eldatra;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class NetworkCache {

    public final Context context;

    public NetworkCache(Context context) {
        this.context = context;
    }

    /**
     * Temp names put ".temp" before the extension, so JSON gives ".temp.json".
     */
    public static String buildCacheFileName(String cacheKey, FileType extension, boolean isTemp) {
        String ext = extension.extension;
        if (isTemp) {
            ext = ".temp" + extension.extension;
        }
        // Strip non-word characters.
        String fileName = cacheKey.replaceAll("\\W+", "");
        // Keeps the final name, prefix included, within 255 characters.
        int shrinkBuffer = 242 - ext.length();
        // For ".json" the limit is 242 - 5 = 237, so a 300-character key becomes 32 hex digits,
        // giving "lottie_cache_" plus 32 digits plus ".json".
        if (fileName.length() > shrinkBuffer) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // The key's bytes use the platform default charset.
                byte[] digest = md.digest(fileName.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte aDigest : digest) {
                    // Each digest byte becomes two lowercase hex digits.
                    sb.append(String.format("%02x", aDigest));
                }
                fileName = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Fallback, truncate
                fileName = fileName.substring(0, shrinkBuffer);
            }
        }

        return "lottie_cache_" + fileName + ext;
    }

    public final File getNetworkCacheDir() {
        // app cache dir
        File cache = new File(context.getCacheDir(), "lottie_network_cache");
        if (cache.isFile()) {
            // a plain file occupies the path, so delete it
            cache.delete();
        }
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    public final File saveToCache(String cacheKey, InputStream stream, FileType fileExtension) throws IOException {
        // Writes always go to the temp-named file for the key.
        File file = new File(getNetworkCacheDir(), buildCacheFileName(cacheKey, fileExtension, true));
        try {
            // If opening the output throws, the outer finally still closes the input stream.
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
