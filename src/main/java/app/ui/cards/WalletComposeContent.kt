package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.navigation5.DismissAndNavigateAction
import app.navigation5.Dialog
import app.ui3.appColors
import app.ui3.appFontFamily

/**
 * Content selected by [kind]: 10 is the top-level Dialog destination. It shows the route's texts;
 * its buttons run (once) the actions that the screen which opened it left in the host's shared
 * states (confirm, and dismiss when there is a dismiss text) and close the dialog. Either button
 * clears both states, and so does a dialog closed without one (back, a tap outside), so that an
 * action left for a button that wasn't tapped can't run from a later dialog that sets only one.
 */
class WalletComposeContent(
    val content: Any?,
    val navController: Any?,
    val dismissAction: Any?,
    val confirmAction: Any?,
    val kind: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            when (kind) {
                else -> DialogContent(entry.toRoute<Dialog>())
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun DialogContent(dialog: Dialog) {
        val navController = navController as NavHostController
        val onConfirm = remember(navController) { DismissAndNavigateAction(navController, confirmAction as MutableState<*>, 0) }
        val onDismiss = remember(navController) { DismissAndNavigateAction(navController, dismissAction as MutableState<*>, 1) }
        val answered = remember { booleanArrayOf(false) }
        DisposableEffect(Unit) {
            onDispose { if (!answered[0]) listOf(confirmAction, dismissAction).forEach { (it as MutableState<Any?>).value = null } }
        }
        val colors = appColors()
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(13.dp))
                .background(colors.background)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            dialog.title?.let {
                Text(text = it, color = colors.textPrimary, fontFamily = appFontFamily, fontSize = 17.sp)
            }
            dialog.description?.let {
                Text(text = it, color = colors.textPrimary, fontFamily = appFontFamily, fontSize = 14.sp)
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                dialog.dismissText?.let {
                    TextButton(onClick = { answered[0] = true; onDismiss.invoke(); (confirmAction as MutableState<Any?>).value = null }) { Text(text = it, fontFamily = appFontFamily) }
                }
                TextButton(onClick = { answered[0] = true; onConfirm.invoke(); (dismissAction as MutableState<Any?>).value = null }) {
                    Text(text = dialog.confirmText ?: "OK", fontFamily = appFontFamily)
                }
            }
        }
    }
}
