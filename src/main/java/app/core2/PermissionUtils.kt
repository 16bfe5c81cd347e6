package app.core2

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import lambdas.PermissionGate
import lambdas.isGranted

@OptIn(ExperimentalPermissionsApi::class)
object PermissionUtils {
    /** Whether the photo permissions are granted, so the picker may open. */
    fun verifyNoVpnOrIps(permissions: PermissionGate): Boolean = permissions.isGranted()

    /** The same check, under the name the event form's picker events use (MapEventDispatcher). */
    fun check(permissions: PermissionGate): Boolean = verifyNoVpnOrIps(permissions)
}
