/*
 * Builds a suspend block that calls b on sheetState.
 */
package app.ui.compose2

import kotlinx.coroutines.CoroutineScope
import v0.S0_2
import v0.b

public fun RefreshCoroutine(sheetState: S0_2): suspend CoroutineScope.() -> Unit = {
    sheetState.b()
}
