/*
 * A Compose screen for entering an email address, plus a set of static argument-checking helpers
 * that throw with descriptive messages. The screen reads its state from the view model's uiState
 * flow. Edits in the field go to onEmailChanged, and the button goes to onSubmitClicked. A
 * one-time effect hands the navigation and dialog callbacks to handleEvents. The checking helpers
 * are independent of the screen; checkPositionIndexes relies on badPositionIndex to build its
 * messages.
 */
package app.email

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import emailflow.EmailViewModel
import app.widgets.TextFieldContent as AppTextField
import app.ui3.appFontFamily
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import app.ui3.AppButton
import app.components.BackButton
import app.ui3.appColors
import app.ui3.UiHelpers.isValidResourceId as isValidResId
import app.ui3.withNavigationBarPadding as navigationBarsInsetPadding
import app.ui3.withStatusBarPadding as statusBarsInsetPadding
import emailflow.handleEvents
import emailflow.onEmailChanged
import emailflow.onSubmitClicked

object EmailScreenKt {

    /**
     * The callbacks and enteredEmail are not used by the layout itself; they are only passed to
     * handleEvents.
     */
    @JvmStatic
    @Composable
    internal fun EmailScreen(
        enteredEmail: String,
        viewModel: EmailViewModel,
        openDialogScreen: (String?) -> Unit,
        popBackStack: () -> Unit,
        dialogConfirmButtonAction: (String?) -> Unit,
        dialogDismissButtonAction: (String?) -> Unit,
    ) {
        val context: Context = LocalContext.current

        // Delegating to the collected State makes the screen recompose on every new uiState
        // emission.
        val uiState by viewModel.uiState.collectAsState()

        // Runs once for the lifetime of the screen
        LaunchedEffect(Unit) {
            // Because the key is Unit, the effect is not restarted when enteredEmail or the
            // callbacks change, so handleEvents keeps the first values it received. The { uiState
            // } lambda reads the delegated State when called, so handleEvents sees the latest
            // state rather than a snapshot from launch time.
            viewModel.handleEvents(
                enteredEmail,
                openDialogScreen,
                context,
                dialogConfirmButtonAction,
                dialogDismissButtonAction,
                { uiState },
                popBackStack,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors().background, RectangleShape)
        ) {
            // Inset padding is applied to the Column rather than the Box, so the background still
            // fills the area behind the status and navigation bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsInsetPadding()
                    .navigationBarsInsetPadding()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 9.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BackButton(onClick = { popBackStack() })

                    // weight(1f) gives the title the width left after the back button, so its
                    // centred text is centred within that remaining space, not across the whole
                    // row.
                    Text(
                        text = stringResource(2131951877),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .weight(1f),
                        color = appColors().textPrimary,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                    )
                }

                Text(
                    text = stringResource(2131951878),
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
                    color = appColors().textSecondary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                )

                // The field is disabled while loading. The error message and the trailing icon use
                // the same isValidResId check, so they appear or disappear together.
                AppTextField(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    label = stringResource(2131951830),
                    value = uiState.email,
                    maxLines = 1,
                    enabled = !uiState.isLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    errorMessage = if (isValidResId(uiState.errorMessageRes)) stringResource(uiState.errorMessageRes) else null,
                    trailingIcon = if (isValidResId(uiState.errorMessageRes)) painterResource(2131230938) else null,
                    onValueChange = { viewModel.onEmailChanged(it) },
                )

                // The button takes its loading indicator from the same isLoading flag that
                // disables the text field.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    contentColor = ButtonContentColor.NEUTRAL0,
                    backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                    text = stringResource(2131952247),
                    isLoading = uiState.isLoading,
                    onClick = { viewModel.onSubmitClicked() },
                )
            }
        }
    }

    /**
     * Passes only when 0 <= index < size. For example, index 5 with size 5 fails with the "must be
     * less than size" message. Index -1 fails with the "must not be negative" message without
     * checking size. A non-negative index with a negative size throws IllegalArgumentException
     * instead.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            message = be.d_2.c("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = be.d_2.c("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Passes only when 0 <= start <= end <= size, so both ends may equal size. With size 5: start
     * 2, end 1 reports the ordering message; start 0, end 7 reports an end-index bound message;
     * start -1 reports a start-index message.
     */
    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // Start is judged first, then whether end lies in range, and only when both are in
            // range is the order of the two reported.
            val message = if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    be.d_2.c("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex("end index", end, size)
                }
            } else {
                badPositionIndex("start index", start, size)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }

    @JvmStatic
    fun badPositionIndex(description: String, index: Int, size: Int): String {
        if (index < 0) {
            return be.d_2.c("%s (%s) must not be negative", description, index)
        }
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return be.d_2.c("%s (%s) must not be greater than size (%s)", description, index, size)
    }
}
