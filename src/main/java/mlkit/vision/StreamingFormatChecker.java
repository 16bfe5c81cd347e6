package mlkit.vision;

import android.os.SystemClock;
import android.util.Log;

import common.Preconditions;
import io.sentry.android.core.N_2;
import logging.TaggedLogger;
import mlkit.image.FrameMetadata;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Warns when camera frames seem to be streamed to the detector as bitmaps (format -1) rather than
 * as YUV_420_888 (camera2) or NV21 (camera1) byte arrays.
 */
public final class StreamingFormatChecker {

  public static final TaggedLogger LOG_TAG = new TaggedLogger("StreamingFormatChecker", "");

  private static final int STREAMING_WINDOW_THRESHOLD = 5;
  private static final long STREAMING_WINDOW_MAX_MS = 5000L;
  private static final long MIN_WARNING_INTERVAL_SECONDS = 5L;

  public final LinkedList<Long> timestamps = new LinkedList<>();
  public long lastWarningTime =  -1L;

  public final void checkFrame(FrameMetadata frameMetadata) {
    if (frameMetadata.format != -1) {
      // Nothing to check, if the frame is not a bitmap.
      return;
    }
    long currentTimestamp = SystemClock.elapsedRealtime();
    timestamps.add(currentTimestamp);
    // Keeps at most five timestamps by dropping the oldest, so the first entry is always the fifth
    // most recent bitmap frame.
    if (timestamps.size() > STREAMING_WINDOW_THRESHOLD) {
      timestamps.removeFirst();
    }
    if (timestamps.size() < STREAMING_WINDOW_THRESHOLD) {
      // Haven't seen enough timestamps yet.
      return;
    }

    Long windowTime = timestamps.peekFirst();
    Preconditions.checkNotNull(windowTime);
    // Warns only when five bitmap frames arrive within 5000 ms. For example, a first entry at 1000
    // and a current time of 4000 gives 3000, which goes on to warn.
    if (currentTimestamp - windowTime >= STREAMING_WINDOW_MAX_MS) {
      // Not sending enough images fast enough.
      return;
    }

    // -1 means no warning has been logged yet; after that, at most one warning is logged every 5
    // seconds.
    if (lastWarningTime != -1
        && (currentTimestamp - lastWarningTime) < TimeUnit.SECONDS.toMillis(MIN_WARNING_INTERVAL_SECONDS)) {
      // Logged a warning recently.
      return;
    }

    // Set before the loggable check, so the throttle also applies when WARN is not loggable.
    lastWarningTime = currentTimestamp;
    if (Log.isLoggable((String) LOG_TAG.tag, Log.WARN)) {
      N_2.k(
          "StreamingFormatChecker",
          LOG_TAG.formatMessage(
              "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap"
                  + " object. This is inefficient. Please use YUV_420_888 format for camera2 API or"
                  + " NV21 format for (legacy) camera API and directly pass down the byte array to"
                  + " ML Kit."));
    }

  }
}
