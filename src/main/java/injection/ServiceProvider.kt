package injection

import service.ServiceType

/**
 * Hands out the app's own build information (see ServiceType).
 */
interface ServiceProvider {
    val service: ServiceType
}

typealias ServiceHolderContract = ServiceProvider
