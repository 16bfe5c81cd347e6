/*
 * Runs a health check and turns its data into an application state and view entity. The repository
 * fetch is the only I/O; its Result is mapped, so any failure, including a version string that
 * cannot be parsed, becomes a failed Result instead of a thrown exception. The state is chosen in
 * priority order: maintenance, then forced update, then suggested update, then OK.
 */
package app.coroutine

import appversion.ApplicationCheckViewEntity
import healthcheck.HealthRepository
import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState
import ui.binding.Injector
import versioning.VersionPolicy

class AppHealthCheckUseCase : AppHealthCheck {
    
    /**
     * Both dependencies are delegated through Injector, so they are resolved on first access, not
     * at construction.
     */
    private val versionPolicy: VersionPolicy by Injector.inject<VersionPolicy>(VersionPolicy::class.java)
    private val healthRepository: HealthRepository by Injector.inject<HealthRepository>(HealthRepository::class.java)
    
    override suspend fun checkApplicationHealth(): Result<ApplicationCheckViewEntity> {
        val healthCheckResult = healthRepository.fetchHealthCheck()
        
        // mapCatching leaves a failed fetch untouched and turns exceptions thrown in the lambda,
        // such as NumberFormatException from toInt, into a failure.
        return healthCheckResult.mapCatching { healthCheckData ->
            // Determine application state based on health check data
            val state = when {
                // First check if under maintenance regardless of version
                healthCheckData.isUnderMaintenance -> ApplicationState.MAINTENANCE_BREAK
                
                // Then check version requirements
                versionPolicy.run { compareVersions(healthCheckData.minimumForceVersion) } == -1 -> ApplicationState.FORCE_UPDATE_TO_NEW_VERSION
                
                // Reached only when the forced-version check did not match. So a version below
                // both the forced minimum and the latest version gets FORCE_UPDATE, not SUGGEST.
                versionPolicy.run { compareVersions(healthCheckData.latestSupportedVersion) } == -1 -> ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION
                
                // Everything is OK
                else -> ApplicationState.EVERYTHING_IS_OK
            }
            
            // A null maintenance message becomes an empty string. currentVersion is filled from
            // latestSupportedVersion.
            ApplicationCheckViewEntity(
                currentVersion = healthCheckData.latestSupportedVersion,
                isAppUnavailable = healthCheckData.isUnderMaintenance,
                maintenanceMessage = healthCheckData.maintenanceMessage.orEmpty(),
                minimumVersion = healthCheckData.minimumForceVersion,
                applicationState = state
            )
        }
    }
    
    companion object : VersionPolicy {
        /**
         * Compares the app version "1.0.0" with [version], part by part, treating missing parts as zero.
         * Returns: -1 if the app version < version
         *           0 if the app version == version
         *           1 if the app version > version
         */
        @JvmStatic
        override fun compareVersions(version: String): Int {
            val version1 = "1.0.0"
            val v1parts = version1.split(".").map { it.toInt() }
            val v2parts = version.split(".").map { it.toInt() }
            
            for (i in 0 until maxOf(v1parts.size, v2parts.size)) {
                val part1 = if (i < v1parts.size) v1parts[i] else 0
                val part2 = if (i < v2parts.size) v2parts[i] else 0
                
                when {
                    part1 < part2 -> return -1
                    part1 > part2 -> return 1
                }
            }
            
            return 0
        }
    }
}
