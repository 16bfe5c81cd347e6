package injection

import service.ServiceType

/** Hands out the app facts (ServiceType) to the settings view model. */
interface ServiceProvider {
    val service: ServiceType
}

typealias ServiceHolderContract = ServiceProvider
