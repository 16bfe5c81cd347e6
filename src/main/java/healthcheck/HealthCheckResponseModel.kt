package healthcheck

import com.google.gson.annotations.SerializedName

/**
 * The service state and the app versions it supports, e.g. "1.2.0".
 */
data class HealthCheckResponseModel(
    @SerializedName("is_under_maintenance")
    val isUnderMaintenance: Boolean,
    @SerializedName("minimum_force_version")
    val minimumForceVersion: String,
    @SerializedName("minimum_optional_version")
    val minimumOptionalVersion: String,
    @SerializedName("latest_supported_version")
    val latestSupportedVersion: String,
    @SerializedName("maintenance_message")
    val maintenanceMessage: String? = null,
)
