/*
 * Passes the owner's stateFlow to b together with a FileImportCollector for the owner built with
 * selector 3.
 */
package app.continuation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectStateSuspend(owner: FileImportViewModel) {
    val stateFlow = owner.stateFlow
    stateFlow.b(FileImportCollector(owner, 3))
}
