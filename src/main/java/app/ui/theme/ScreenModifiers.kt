package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.applyInsetsModifier
import app.ui3.screenScroll

/** Keeps a screen's content clear of the system bars. */
@Composable
fun Modifier.withScreenInsets(): Modifier = applyInsetsModifier()

/** Lets a screen's content scroll vertically. */
@Composable
fun Modifier.withScreenScroll(): Modifier = screenScroll()

/** A settings row's leading icon. */
fun Modifier.settingIconSize(): Modifier = itemIconSize()
