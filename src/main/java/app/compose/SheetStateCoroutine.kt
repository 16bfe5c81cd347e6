/*
 * Suspending callback that ignores its scope and targets SheetValue.Expanded on the owner's
 * draggableState, passing sheetState.h.H() as the third argument.
 */
package app.compose

class SheetStateCoroutine(
    val owner: SheetState
) : suspend (Bd.C_2) -> Unit {
    /** Expands the attached sheet state. */
    override suspend fun invoke(scope: Bd.C_2) {
        val sheetState = this.owner.draggableState
        androidx.compose.material3.internal.a_2.b(sheetState, SheetValue.Expanded, sheetState.h.H())
    }
}
