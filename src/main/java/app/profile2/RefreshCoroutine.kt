/*
 * Packages a repository refresh of one index as a suspend function value taking a coroutine scope.
 */
package app.profile2

import app.data.Repository
import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    val repository: Repository,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coScope: CoroutineScope) {
        repository.refresh(index)
    }
}
