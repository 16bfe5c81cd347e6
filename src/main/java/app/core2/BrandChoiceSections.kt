/*
 * Shows the selected card brand's icon with a chevron; tapping it opens a single-choice dialog of
 * brands. Picking a brand or dismissing the dialog closes it, and only picking reports the new
 * brand to the caller. A separate helper logs, at DEBUG, that a hint is not of an expected class.
 */
package app.core2
import org.lannera.viwin.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.paymentui.BrandChoice
import app.theme.themeColors
import app.ui3.SingleChoiceDropdown
import app.ui3.resolvableString
import io.sentry.S1_2
import io.sentry.T_2

internal object BrandChoiceSections {

    @Composable
    internal fun brandChoiceDropdown(
        selectedBrand: BrandChoice,
        brands: List<BrandChoice>,
        onBrandChoiceChanged: (BrandChoice) -> Unit,
    ) {


        // The open/closed flag is plain remember state. It survives recomposition but not
        // recreation, and starts closed.
        var expanded by remember {
            mutableStateOf(false)
        }

        Box(
            modifier = Modifier
                .clickable(onClick = { expanded = true })
                .semantics {
                    // The images below carry null descriptions, so the brand's toString() is the
                    // only accessible label for the control.
                    contentDescription = selectedBrand.toString()
                }
                .testTag("dropdown_menu_clickable"),
        ) {
            Row(
                modifier = Modifier.padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {

                Image(
                    painter = painterResource(selectedBrand.icon),
                    contentDescription = null
                )

                Icon(
                    painter = painterResource(R.drawable.stripe_ic_chevron_down),
                    contentDescription = null,
                )
            }

            // The dialog is driven only by expanded. Tapping the Box sets it to true, and both
            // choosing and dismissing set it back to false.
            SingleChoiceDropdown(
                isExpanded = expanded,
                title = resolvableString(R.string.stripe_payment_method_choose_brand),
                selectedBrand = selectedBrand,
                brands = brands,
                onChooseBrand = remember(onBrandChoiceChanged) {
                    { brand: BrandChoice ->
                        expanded = false
                        // The flag is cleared before the callback runs, so the dialog closes
                        // whatever the caller does. The lambda is rebuilt only when
                        // onBrandChoiceChanged changes.
                        onBrandChoiceChanged(brand)
                    }
                },
                selectedDialogIconColor = themeColors().selectedIconTint,
                openDialogIconColor = themeColors().iconTint,
                onDismiss = { expanded = false },
            )
        }
    }
    /**
     * Passes a template with two arguments: the canonical name of the hint's class, or the literal
     * "Hint" when the hint is null, and the expected class's canonical name. Local and anonymous
     * classes have a null canonical name.
     */
    fun logNotInstance(
        kClass: Class<*>,
        hint: Any?,
        logger: T_2
    ) {
        logger.q(
            S1_2.DEBUG,
            "%s is not %s",
            if (hint != null) hint::class.java.canonicalName else "Hint",
            kClass.canonicalName
        )
    }

}
