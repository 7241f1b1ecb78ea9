/*
 * Asks each ImageHeaderParser, in list order, for an image's orientation or type and returns the
 * first answer that is not the "unknown" value (-1 or UNKNOWN). The InputStream variants mark the
 * stream once and reset it after every parser, so each parser and the caller start reading from
 * the same position. A stream that cannot mark is first wrapped in a RecyclableBufferedInputStream
 * backed by the given ArrayPool. The ByteBuffer variant passes the same buffer to every parser,
 * with no rewinding here.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Utility methods for interacting with {@link ImageHeaderParser}s.
 */
public final class a_2 {

  /**
   * Returns the first orientation any parser reports, or -1 when the stream is null, the list is
   * empty or every parser answers -1.
   */
  public static int a(
      List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }

    // reset() needs mark support, so the stream is wrapped in a buffered stream that supplies it.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Mark the current position in the stream so that we can reset the stream to it after parsing.
    is.mark(5 * 1024 * 1024);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result;
      try {
        result = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Resetting in finally puts the stream back at the mark even when a parser throws, so the
        // next parser or the caller reads from the start.
        is.reset();
      }
      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  public static ImageHeaderParser.ImageType b(
      List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Mark the current position in the stream so that we can reset the stream to it after parsing.
    is.mark(5 * 1024 * 1024);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        is.reset();
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Stops at the first parser that reports a type other than UNKNOWN; a null buffer or an empty
   * list gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buffer)
      throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = parser.getType(buffer);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
