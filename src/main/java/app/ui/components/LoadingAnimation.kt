package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.LoadingIndicator

/** The app's loading animation over [modifier]'s area; [isOverlay] shows it dialog-sized. */
@Composable
fun LoadingAnimation(modifier: Modifier, isOverlay: Boolean) = LoadingIndicator(modifier, isOverlay)
