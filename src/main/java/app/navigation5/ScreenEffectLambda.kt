/*
 * Runs ScreenSuspendLambda inside awaitPointerEventScope, passing that scope as its argument.
 */
package app.navigation5

import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.screenEffectLambda() {
    awaitPointerEventScope {
        ScreenSuspendLambda(2, null).invoke(this, null)
    }
}
