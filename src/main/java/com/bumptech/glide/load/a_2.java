/*
 * Asks a list of image header parsers in turn for an image's orientation or format type and
 * returns the first answer that is not the "unknown" value (-1 or UNKNOWN). The stream variants
 * mark the stream once and reset it after every parser, so each parser reads from the same
 * starting byte. The buffer variant instead rewinds the position to zero. A null input returns the
 * unknown value without consulting any parser.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {
    public static int a(ArrayList list, InputStream inputStream, ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // mark and reset need a stream that supports them, so a non-markable stream is wrapped in
        // a buffered stream that takes its buffers from the pool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Each parser reads from the same mark, so the stream is reset after every attempt
        inputStream.mark(5242880);
        int size = list.size();
        // Stays -1 when the list is empty, so an empty parser list yields "no orientation".
        int orientation = -1;
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(index);
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, pool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs on every exit, including the early return and a parser exception, so the
                // caller's stream is always left back at the mark.
                inputStream.reset();
            }
        }
        // Can only be -1 here, since any other value has already been returned inside the loop.
        return orientation;
    }

    public static ImageHeaderParser.ImageType b(ArrayList list, InputStream inputStream, ArrayPool pool) throws IOException {
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        if (inputStream == null) {
            return imageType;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(ArrayList list, ByteBuffer byteBuffer) throws IOException {
        ImageHeaderParser.ImageType imageType;
        ImageHeaderParser.ImageType defaultType = ImageHeaderParser.ImageType.UNKNOWN;
        if (byteBuffer == null) {
            return defaultType;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                imageType = imageHeaderParser.getType(byteBuffer);
            } finally {
                // Rewinds to absolute position 0, not to the position the buffer had on entry, so
                // a buffer passed in with a non-zero position is read from its start by later
                // parsers.
                byteBuffer.position(0);
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return defaultType;
    }
}
