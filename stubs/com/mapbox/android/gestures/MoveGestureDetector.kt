// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.android.gestures

/** The move gesture in progress: the last step of the finger in pixels. */
class MoveGestureDetector internal constructor() {
    var lastDistanceX: Float = 0f
        internal set
    var lastDistanceY: Float = 0f
        internal set
}
