/*
 * Holds a launch contract together with the callback that should receive its result.
 */
package app.activityresult

import U4.I7_2

internal class ActivityLauncherRequest(
    val contract: I7_2,
    val callback: ActivityResultCallback<out Any>
)
