/*
 * Builds a suspend block that calls d on sheetState.
 */
package app.ui.compose2

import kotlinx.coroutines.CoroutineScope
import v0.S0_2
import v0.d

public fun ResetCoroutine(sheetState: S0_2): suspend CoroutineScope.() -> Unit = {
    sheetState.d()
}
