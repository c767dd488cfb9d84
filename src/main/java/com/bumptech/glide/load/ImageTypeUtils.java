/*
 * Finds an image's type or orientation by handing the same stream or buffer to each parser in list
 * order and returning the first definite answer. A stream is marked once and reset after every
 * parser, and a buffer is rewound, so each parser starts reading from the same place. A null input
 * gives UNKNOWN or -1 without asking any parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageTypeUtils {
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(
            @NonNull ArrayPool byteArrayPool,
            @Nullable InputStream is,
            @NonNull List parsers)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The loop depends on reset, so a stream without mark support is wrapped in a buffered
        // stream that takes its arrays from the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The limit of 5242880 bytes (5 MiB) is how far parsers may read while reset can still
        // return to the mark.
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Being in finally, the reset also runs when a type is returned or a parser
                // throws; the exception still propagates.
                is.reset();
            }
        }

        // Reached when the list is empty or every parser answered UNKNOWN.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(
            @NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // The buffer is rewound after every parser, including the one whose answer is
                // returned.
                ByteBufferUtil.rewind(buffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(
            @NonNull ArrayPool byteArrayPool,
            @Nullable InputStream is,
            @NonNull List parsers) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                // -1 means this parser found no orientation, so the next one is tried; -1 is also
                // the result when none finds one.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }
        return -1;
    }
}
