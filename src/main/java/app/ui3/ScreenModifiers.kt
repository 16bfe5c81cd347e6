package app.ui3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

/** Keeps content clear of the left and right system insets (cut-outs, side bars). */
@Composable
fun Modifier.applySideInsets(): Modifier = windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))

/** Marks a group of items (chips, rows) as one unit for accessibility traversal. */
fun Modifier.contentGroup(): Modifier = semantics { isTraversalGroup = true }
