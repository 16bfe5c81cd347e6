/*
 * Maps an about-me response into view entities and writes a String to a FileOutputStream in a
 * given charset. writeText encodes short texts in one call. Longer texts go through a fixed char
 * buffer and a byte buffer sized for the encoder's worst case, with at most one unencoded char
 * carried from one round to the next.
 */
package app.core2

import aboutme.AboutMeResponseModel
import app.aboutme.AboutMeGalleryViewEntity
import app.aboutme.AboutMeInformationViewEntity
import app.ui3.upgradeToHttps
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import kotlin.math.ceil

object ResponseUtils {
  @JvmStatic
  fun toParsedModel(responseModel: AboutMeResponseModel): AboutMeInformationViewEntity {
    val summary = responseModel.aboutMeInformationResponseModel.summary
    val gallery = responseModel.aboutMeInformationResponseModel.aboutMeGalleryResponseModel

    // A null gallery yields an empty list. Each item's id becomes a string and its URL goes
    // through upgradeToHttps.
    val galleryItems =
      gallery?.map { AboutMeGalleryViewEntity(fileId = it.id.toString(), url = it.url.upgradeToHttps()) }
        .orEmpty()

    return AboutMeInformationViewEntity(summary = summary, aboutMeGalleryViewEntity = galleryItems)
  }

  @JvmStatic
  fun FileOutputStream.writeText(text: String, charset: Charset) {
    val CHARSET_BLOCK_SIZE = 8192
    val REPLACE = CodingErrorAction.REPLACE
    // Short texts are encoded in one go; longer ones block by block.
    if (text.length < 2 * CHARSET_BLOCK_SIZE) {
      write(text.toByteArray(charset))
      return
    }

    // Malformed or unmappable input is replaced rather than raising an error.
    val encoder = charset.newEncoder()
                         .onMalformedInput(REPLACE)
                         .onUnmappableCharacter(REPLACE)

    // The buffer is sized so that a full block always fits. For example, the UTF-8 encoder's
    // maxBytesPerChar of 3.0 gives 8192 × 3 = 24576 bytes.
    val inBuffer = ByteBuffer.allocate(CHARSET_BLOCK_SIZE * ceil(encoder.maxBytesPerChar()).toInt())
    val charBuffer = CharBuffer.allocate(CHARSET_BLOCK_SIZE)

    var leftOver = 0
    var offset = 0

    while (offset < text.length) {
      // leftOver counts the carried char (0 or 1) already sitting at index 0, so with one carried
      // only 8191 new chars are copied in after it.
      val copyLength = minOf(CHARSET_BLOCK_SIZE - leftOver, text.length - offset)
      val end = offset + copyLength

      val array = charBuffer.array()
      text.toCharArray(array, leftOver, offset, end)
      charBuffer.limit(copyLength + leftOver)
      offset = end
      // This is set to 1 provisionally and reset to 0 below when the encoder consumed the whole
      // block.
      leftOver = 1

      val isFinal = end == text.length

      val result = encoder.encode(charBuffer, inBuffer, isFinal)
      // The output buffer holds a whole encoded block, so the encoder should stop only for lack of
      // input. Any other result throws IllegalStateException.
      check(result.isUnderflow)

      write(inBuffer.array(), 0, inBuffer.position())

      // An unencoded trailing char (e.g. a lone high surrogate) is carried to the start of the next block.
      if (charBuffer.position() != charBuffer.limit()) {
        // get() reads the char at the current position, and put(0, ...) moves it to index 0, where
        // the next copy starts right after it.
        charBuffer.put(0, charBuffer.get())
      } else {
        leftOver = 0
      }

      charBuffer.clear()
      inBuffer.clear()
    }
  }
}
