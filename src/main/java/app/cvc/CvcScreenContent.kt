package app.cvc
import org.lannera.viwin.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.autofill.autofill
import app.fields.appTextFieldColors
import app.ui3.appColors

@Composable
fun CvcScreenContent(
    backgroundColor: Color,
    onCvcChanged: (String) -> Unit,
    focusRequester: FocusRequester,
    state: FileImportViewModel,
    enabled: Boolean,
    lastFour: String
) {
    // Min intrinsic height makes the row as tall as its tallest child, so the fillMaxHeight
    // background and divider stretch to match it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // Card brand icon and last four digits
        Box(
            modifier = Modifier
                .weight(0.5f, fill = true)
                .fillMaxHeight()
                .background(backgroundColor)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(all = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty description gives the icon no spoken label; the card text beside it
                // carries the information.
                Image(
                    painter = painterResource(state.brand.icon),
                    contentDescription = ""
                )
                // lastFour is passed as the format argument of the string resource.
                Text(
                    text = stringResource(R.string.card_ending_in_paddings, lastFour),
                    modifier = Modifier.testTag("TEST_TAG_CVC_LAST_FOUR"),
                    style = MaterialTheme.typography.body1
                )
            }
        }

        // The 1dp divider's height comes from the row's intrinsic height.
        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight(),
            color = appColors().divider
        )

        // CVC entry field
        val autofillTypes = listOf(AutofillType.CreditCardSecurityCode)
        // Keyed on onCvcChanged, the autofill callback stays the same across recompositions and is
        // rebuilt only when a new handler arrives.
        val onAutofill = remember(onCvcChanged) {
            { cvc: String -> onCvcChanged(cvc) }
        }
        // Both halves weigh 0.5f, so they share the width equally. The field shows state.cvc, so
        // typed input appears only once onCvcChanged updates the state. NumberPassword asks for a
        // digit keyboard and masks the entry.
        OutlinedTextField(
            value = state.cvc,
            onValueChange = onCvcChanged,
            modifier = Modifier
                .autofill(autofillTypes, onAutofill)
                .fillMaxWidth()
                .weight(0.5f, fill = true)
                .focusRequester(focusRequester)
                .testTag("TEST_TAG_CVC_FIELD"),
            enabled = enabled,
            label = { CvcFieldLabel(state) },
            trailingIcon = { CvcFieldTrailingIcon(state) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            shape = MaterialTheme.shapes.large,
            colors = appTextFieldColors()
        )
    }
}
