package app.navigation5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A system-bar slot that the graph hands on as a composable lambda object, as the one-argument
 * composable its screen takes. The object answers a two-argument function's arity, so a cast to
 * `@Composable (Boolean) -> Unit` fails; it is invoked instead.
 */
@Suppress("UNCHECKED_CAST")
fun composableSlot(slot: Any?): @Composable (Boolean) -> Unit =
    if (slot is ComposableLambda) { dark: Boolean -> slot.invoke(dark, currentComposer, 0) }
    else slot as @Composable (Boolean) -> Unit
