/*
 * Suspending callback that ignores its scope argument and runs animateSheet on the owning sheet
 * state.
 */
package app.compose

class AnimationCoroutine(
    val owner: SheetState
) : suspend (Bd.C_2) -> Unit {
    override suspend fun invoke(scope: Bd.C_2) {
        this.owner.animateSheet()
    }
}
