/*
 * Passes the owner's eventFlow to b together with a FileImportCollector for the owner built with
 * selector 4.
 */
package app.continuation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectFlowSuspend(owner: FileImportViewModel) {
    val eventFlow = owner.eventFlow
    eventFlow.b(FileImportCollector(owner, 4))
}
