// Stands in for io.sentry.android.replay.ScreenshotRecorderConfig of Sentry's session replay
// (io.sentry:sentry-android-replay, which the Maven repository does not serve): the recording size,
// its scale against the screen in pixels, and the frame and bit rates of a replay.
package io.sentry.android.replay

data class ScreenshotRecorderConfig(
    val recordingWidth: Int,
    val recordingHeight: Int,
    val scaleFactorX: Float,
    val scaleFactorY: Float,
    val frameRate: Int,
    val bitRate: Int,
)
