package device

/**
 * What the app tells the backend about this device: a stable id, a readable name and the push
 * token.
 */
interface DeviceInfoSource {

    suspend fun getDeviceId(): String

    suspend fun getDeviceName(): String

    suspend fun saveToken(token: String)
}

typealias DeviceInformationContract = DeviceInfoSource
