package service

import android.content.Context

/** Facts about the installed app that the settings screen shows. */
interface ServiceType {
    val appVersion: String
}

/** Reads the version name from the installed package. */
class ServiceTypeImpl(private val context: Context) : ServiceType {
    override val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
