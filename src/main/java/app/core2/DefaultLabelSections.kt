/*
 * Shows a single-line, ellipsized default-payment-method caption. A helper checks whether a string
 * matches any of a list of patterns.
 */
package app.core2
import org.lannera.viwin.R

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.theme.themeColors

internal object DefaultLabelSections {

    @Composable
    fun defaultPaymentMethodLabel(
        modifier: Modifier,
    ) {
        Text(
            text = stringResource(R.string.stripe_paymentsheet_default_payment_method_label),
            style = MaterialTheme.typography.caption
                .copy(fontWeight = FontWeight.Medium),
            color = themeColors().placeholderText,
            modifier = modifier.testTag("default_payment_method_label"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }


    /**
     * A pattern counts if it occurs in the input as a plain substring or matches the whole input
     * as a regex. An empty list gives false. For example, input "abc" matches pattern "b" by
     * substring and "a.c" by regex.
     */
    fun matchesAnyPattern(input: String, patterns: List<String>): Boolean {
        return patterns.any { pattern ->
            input.contains(pattern) || try {
                Regex(pattern).matches(input)
            } catch (e: Exception) {
                false
            }
        }
    }

}
