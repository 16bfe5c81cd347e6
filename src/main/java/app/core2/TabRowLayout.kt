package app.core2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of items that scrolls sideways (the profile's skills). */
@Composable
fun TabRowLayout(modifier: Modifier, content: LazyListScope.() -> Unit) = LazyRow(modifier = modifier, content = content)
