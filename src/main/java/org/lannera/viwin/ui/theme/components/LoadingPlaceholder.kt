package org.lannera.viwin.ui.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.appColors

/** A grey block standing where content is loading, its corners rounded by [cornerPercent]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LoadingPlaceholder(modifier: Modifier, cornerPercent: Int, dark: Boolean) {
    Box(modifier.background(appColors().progressTrack, RoundedCornerShape(cornerPercent)))
}
