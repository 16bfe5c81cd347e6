package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Empty box that fills the available space.
val FillBoxContent: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize())
}
