// Stands in for androidx.activity's ActivityResultLauncher under the renamed name the app's compiled
// pieces use (the cover editor's photo picker, the map's launchers), and hands on to it. Its input
// is left open, as the pieces launch different requests through one name.
package app.activityresult

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
