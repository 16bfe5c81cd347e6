/*
 * Pairs a Koin module with an instance factory for type T.
 */
package pellanor

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

data class KoinDefinition<T>(
    val module: Module,
    val factory: InstanceFactory<T>
)
