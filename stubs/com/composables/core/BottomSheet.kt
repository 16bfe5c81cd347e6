// Stands in for the Compose Unstyled bottom sheet (com.composables.core: SheetDetent,
// BottomSheetState, rememberBottomSheetState, BottomSheet), which the Maven repository does not
// serve: a sheet anchored to the bottom of its container whose height is the detent it rests at.
// The R8-renamed forms of the same classes are in stubs/R3.
package com.composables.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A resting height of a sheet: [calculateDetentHeight] gets the container's and the sheet's height. */
open class SheetDetent(
    val identifier: String,
    val calculateDetentHeight: (containerHeight: Dp, sheetHeight: Dp) -> Dp,
) {
    override fun equals(other: Any?): Boolean = other is SheetDetent && other.identifier == identifier

    override fun hashCode(): Int = identifier.hashCode()
}

/** The sheet's [detents] and the one it rests at. */
class BottomSheetState(initialDetent: SheetDetent, val detents: List<SheetDetent>) {
    var currentDetent: SheetDetent by mutableStateOf(initialDetent)
        private set

    /** Moves the sheet to [detent] (one of [detents]). */
    suspend fun animateTo(detent: SheetDetent) {
        currentDetent = detents.firstOrNull { it == detent } ?: detent
    }
}

@Composable
fun rememberBottomSheetState(initialDetent: SheetDetent, detents: List<SheetDetent>): BottomSheetState =
    remember { BottomSheetState(initialDetent, detents) }

/** Draws [content] at the bottom of the container, as high as the current detent. */
@Composable
fun BottomSheet(state: BottomSheetState, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val height = state.currentDetent.calculateDetentHeight(maxHeight, maxHeight)
        Box(modifier = modifier.align(Alignment.BottomCenter).height(height)) {
            content()
        }
    }
}
