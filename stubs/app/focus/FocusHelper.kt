// Stands in for Compose UI's FocusManager under the renamed name the map's compiled pieces use
// (MapStateSyncCoroutine), and hands on to it.
package app.focus

typealias FocusHelper = androidx.compose.ui.focus.FocusManager
