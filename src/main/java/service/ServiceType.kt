package service

import android.content.Context

/**
 * The installed app's build information; the settings screen shows value.appVersion.
 */
interface ServiceType {
    val value: AppBuildInformation
}

data class AppBuildInformation(
    val appVersion: String,
)

/**
 * Reads the version name of the installed package.
 */
class PackageServiceType(private val context: Context) : ServiceType {

    override val value: AppBuildInformation
        get() = AppBuildInformation(
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        )
}
