/*
 * Two helpers pass the given FileOutputStream through unchanged when tracing is off and otherwise
 * return a wrapped stream built from the file, the stream and an append flag. A third reports
 * whether every check a descriptor selects for the metadata's tags matches that metadata.
 */
package app.core2

import app.descriptors.Descriptor
import app.descriptors.Metadata
import io.sentry.instrumentation.file.e_2
import io.sentry.z1_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object FileTracing {

  // Wraps the stream in Sentry's file instrumentation only when tracing is enabled.
  @JvmStatic
  @Throws(FileNotFoundException::class)
  fun traceOutputStream(file: File?, outputStream: FileOutputStream, append: Boolean): FileOutputStream {
    val tracing = z1_2.b().q().isTracingEnabled
    val tracedFile = if (!tracing) outputStream else e_2(e_2.a(file, outputStream, append))
    return tracedFile
  }

  /**
   * This is traceOutputStream with append fixed to false and the arguments in reverse order. The
   * tracing flag is read on every call, so changing it only affects streams requested afterwards.
   */
  @JvmStatic
  @Throws(FileNotFoundException::class)
  fun traceOutputStreamFile(outputStream: FileOutputStream, file: File?): FileOutputStream {
    val tracing = z1_2.b().q().isTracingEnabled
    val tracedFile = if (!tracing) outputStream else e_2(e_2.a(file, outputStream, false))
    return tracedFile
  }

  /**
   * This also returns true when the descriptor selects no checks for these tags, because all on an
   * empty collection is true.
   */
  @JvmStatic
  fun matchesAllMetadata(descriptor: Descriptor, metadata: Metadata): Boolean =
    descriptor.checksFor(metadata.tags()).all { it.matches(metadata) }
}
