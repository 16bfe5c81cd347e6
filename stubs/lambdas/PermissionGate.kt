// Stands in for Accompanist Permissions' MultiplePermissionsState under the renamed name the map's
// compiled pieces use (PollingStateUpdater: the location permissions), and hands on to it.
package lambdas

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
typealias PermissionGate = MultiplePermissionsState

/** MultiplePermissionsState.allPermissionsGranted. */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionGate.isGranted(): Boolean = allPermissionsGranted

/** MultiplePermissionsState.shouldShowRationale, called as a function (the cover editor's picker). */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionGate.shouldShowRationale(): Boolean = shouldShowRationale

/** MultiplePermissionsState.launchMultiplePermissionRequest. */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionGate.launchPermissionRequest() = launchMultiplePermissionRequest()

/** MultiplePermissionsState.launchMultiplePermissionRequest, under the name the event form's picker events call. */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionGate.request() = launchMultiplePermissionRequest()
