/*
 * Exposes the service property through a delegate from Injector.inject, requested by ServiceType's
 * class.
 */
package injection

import ui.binding.Injector
import service.ServiceType

class ServiceHolder: ServiceProvider {
  override val service by Injector.inject<ServiceType>(ServiceType::class.java)
}
