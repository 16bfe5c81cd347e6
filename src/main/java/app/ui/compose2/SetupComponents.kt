/*
 * Provides Compose pieces for a Stripe intent screen: a text button with an optional leading icon,
 * and a message chosen by intent type. labeledButton sets LocalContentAlpha from the ButtonState
 * and then calls iconView inside that provider. Because the icon tint reads the same alpha, a
 * disabled button dims both its icon and its label. intentMessage is not composable. It picks a
 * string resource by intent type and, for a payment, adds the amount formatted for the first
 * preferred locale.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.core.strings.resolvableString
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.uicore.format.CurrencyFormatter
import java.util.Locale
import app.ui3.appColors

/**
 * Shared UI components for the Stripe intent flow.
 */
public object SetupComponents {

    /**
     * Width of the icon slot. mediumPadding is used as its height.
     */
    public val smallPadding: Dp = 13.dp
    public val mediumPadding: Dp = 16.dp

    @Composable
    public fun labeledButton(
        modifier: Modifier = Modifier,
        label: String,
        state: ButtonState,
        onButtonClick: () -> Unit,
        icon: Int? = null
    ) {
        // A Disabled state dims the content through LocalContentAlpha and disables TextButton, so
        // onButtonClick does not run.
        val contentAlpha = if (state == ButtonState.Disabled) ContentAlpha.disabled else ContentAlpha.high

        CompositionLocalProvider(LocalContentAlpha provides contentAlpha) {
            TextButton(
                onClick = onButtonClick,
                modifier = modifier,
                enabled = state != ButtonState.Disabled
            ) {
                iconView(icon)
                Text(text = label)
            }
        }
    }

    @Composable
    public fun iconView(icon: Int?) {
        // The fixed-size box is laid out even when icon is null, so the label keeps the same
        // offset with or without an icon.
        Box(
            modifier = Modifier.width(smallPadding).height(mediumPadding),
            contentAlignment = Alignment.Center
        ) {
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.width(smallPadding).height(mediumPadding),
                    tint = appColors().iconTint.copy(alpha = LocalContentAlpha.current)
                )
            }
        }
    }

    /**
     * Returns the message for the given intent: the formatted amount for a payment intent.
     */
    public fun intentMessage(stripeIntent: StripeIntent): ResolvableString {
        // The when has no else branch, so PaymentIntent and SetupIntent must be the only
        // StripeIntent cases the compiler accepts.
        return when (stripeIntent) {
            is PaymentIntent -> {
                // A payment intent with no amount or currency makes requireNotNull throw
                // IllegalArgumentException here.
                val amount = requireNotNull(stripeIntent.amount)
                val currency = requireNotNull(stripeIntent.currency)
                // Indexing the adjusted locale list can give null, for example when it is empty,
                // and then the JVM default locale is used.
                val locale = LocaleListCompat.getAdjustedDefault()[0] ?: Locale.getDefault()
                resolvableString(2131952553, CurrencyFormatter.format(amount, currency, locale))
            }
            is SetupIntent -> resolvableString(2131952694)
        }
    }
}
