package app.core2

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import lambdas.PermissionGate
import lambdas.isGranted

@OptIn(ExperimentalPermissionsApi::class)
object PermissionUtils {
    /** Whether the photo permissions are granted, so the picker may open. */
    fun verifyNoVpnOrIps(permissions: PermissionGate): Boolean = permissions.isGranted()
}
