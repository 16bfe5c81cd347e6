/*
 * Holds two unrelated static helpers. One builds a StyleImageSet from ImageHolder resource ids
 * picked by dark mode; the other inflates raw DEFLATE bytes into a new array.
 */
package mlkit.vision;

import com.mapbox.maps.ImageHolder;

import map.style.StyleImageSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class ImageUtils {
  public static final StyleImageSet createImageSet(boolean darkMode) {
    ImageHolder normal = ImageHolder.Companion.from(2131231039);
    // The first image is the same in both modes. Dark mode changes the second and third images,
    // moving the id used second in light mode into third place.
    return new StyleImageSet(
            normal,
            darkMode ? ImageHolder.Companion.from(2131231038) : ImageHolder.Companion.from(2131231043),
            darkMode ? ImageHolder.Companion.from(2131231043) : ImageHolder.Companion.from(2131231040),
            null,
            1F
    );
  }


  /** Inflates raw DEFLATE data (no zlib header or checksum). */
  public static byte[] inflate(byte[] compressedData) throws IOException {
    InflaterInputStream stream = null;
    Inflater inflater = null;
    byte[] decompressedData;
    try {
      inflater = new Inflater(true);
      stream = new InflaterInputStream(
              new ByteArrayInputStream(compressedData), inflater);
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      int length;
      while ((length = stream.read(buf)) > 0) {
        buffer.write(buf, 0, length);
      }
      decompressedData = buffer.toByteArray();
    } finally {
      if (stream != null) {
        stream.close();
      }
      if (inflater != null) {
        inflater.end();
      }
    }
    return decompressedData;
  }
}
