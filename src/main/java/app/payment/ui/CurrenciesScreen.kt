/*
 * Draws the currency picker from the payment view model's store and drives it through effects. The
 * store is collected as Compose state, so each new state redraws the title, the loading indicator
 * and the list. The first load starts once in a LaunchedEffect, and each row tap launches a save
 * on the view model. Load errors are handed to the dialog and snackbar callbacks passed in.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.CircularLoading
import app.ui3.appColors
import app.ui3.appFontFamily
import app.ui3.withStatusBarPadding
import org.lannera.viwin.R

/**
 * The settings' currency list: the server's currencies with the chosen one marked; choosing one
 * saves it (FetchPaymentEffect). Load errors go to the dialog and snackbar callbacks.
 */
@Composable
fun CurrenciesScreen(
    viewModel: PaymentViewModel,
    setBarsVisible: @Composable (Boolean) -> Unit,
    openDialogScreen: (Any?) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (Any?) -> Unit,
    dialogDismissButtonAction: (Any?) -> Unit,
    showSnackBar: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.store.collectAsState()
    setBarsVisible(true)
    // Keyed on Unit, so the initial load runs once while the screen stays in composition and is
    // not restarted by recomposition; leaving the screen cancels it.
    LaunchedEffect(Unit) {
        InitPaymentEffect(
            viewModel, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction,
            popBackStack, showSnackBar,
        )
    }
    Column(Modifier.fillMaxSize().background(appColors().background).withStatusBarPadding()) {
        Text(
            stringResource(R.string.currency),
            modifier = Modifier.padding(16.dp),
            color = appColors().textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
        )
        // The indicator is drawn above the list rather than in its place. Until currencies arrive
        // the list stays empty, because a null response falls back to an empty list.
        if (state.isLoading) CircularLoading(Modifier.fillMaxSize(), showBackground = false)
        LazyColumn {
            // A tap anywhere on a row starts FetchPaymentEffect with that row's currency, in the
            // view model's coroutine context rather than the composition's.
            items(state.currencies?.currencies.orEmpty()) { currency ->
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.launchInContext { FetchPaymentEffect(viewModel, currency) } }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(currency.title, Modifier.weight(1f), color = appColors().textPrimary, fontFamily = appFontFamily)
                    // Selection is matched by title, so two currencies with the same title would
                    // both show as selected. onClick is null, so the row's click handles the tap.
                    RadioButton(selected = currency.title == state.selectedCurrency, onClick = null)
                }
            }
        }
    }
}
