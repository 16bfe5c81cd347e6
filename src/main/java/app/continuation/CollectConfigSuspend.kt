/*
 * Passes the owner's configFlow to b together with a FileImportCollector for the owner built with
 * selector 2.
 */
package app.continuation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectConfigSuspend(owner: FileImportViewModel) {
    val configFlow = owner.configFlow
    configFlow.b(FileImportCollector(owner, 2))
}
