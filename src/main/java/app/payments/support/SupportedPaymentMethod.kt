/*
 * Describes how one supported payment method appears in a selector, keyed by its code, with
 * display text, a local icon and optional remote icons. The secondary constructors resolve the
 * display name from a resource id and fill in what their inputs lack. toDisplayItem converts the
 * record for display.
 */
package app.payments.support

import display.PaymentMethodDisplayItem

import elements.PaymentMethodSpec

import paymentmethods.PaymentMethodDefinition

import selection.SelectionDetails

import text.DisplayText
import text.ResourceText

import util.resourceText

/**
 * @property subtitle optional secondary text, or null when none.
 */
data class SupportedPaymentMethod(
    val code: String,
    val displayName: DisplayText,
    val iconResource: Int,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    val iconRequiresTinting: Boolean,
    val subtitle: DisplayText?,
) {
    /**
     * Builds an entry with only a local icon: both icon URLs and the subtitle are null.
     */
    constructor(
        displayNameResource: Int,
        iconResource: Int,
        code: String,
        iconRequiresTinting: Boolean,
    ) : this(
        code = code,
        displayName = resourceText(displayNameResource),
        iconResource = iconResource,
        lightThemeIconUrl = null,
        darkThemeIconUrl = null,
        iconRequiresTinting = iconRequiresTinting,
        subtitle = null,
    )

    /**
     * Takes the code from the definition's type. The icon URLs come from the spec's selector icon
     * and stay null when the spec or its icon is absent.
     */
    constructor(
        paymentMethodDefinition: PaymentMethodDefinition,
        paymentMethodSpec: PaymentMethodSpec? = null,
        displayNameResource: Int,
        iconResource: Int,
        iconRequiresTinting: Boolean = false,
        subtitle: ResourceText? = null,
    ) : this(
        code = paymentMethodDefinition.type.code,
        displayName = resourceText(displayNameResource),
        iconResource = iconResource,
        lightThemeIconUrl = paymentMethodSpec?.selectorIcon?.lightThemePng,
        darkThemeIconUrl = paymentMethodSpec?.selectorIcon?.darkThemePng,
        iconRequiresTinting = iconRequiresTinting,
        subtitle = subtitle,
    )

    /**
     * The second argument is always true, and the last is the label of linkStore, or null when
     * linkStore is null.
     */
    fun toDisplayItem(linkStore: SelectionDetails?): PaymentMethodDisplayItem {
        return PaymentMethodDisplayItem(
            displayName,
            true,
            iconResource,
            lightThemeIconUrl,
            darkThemeIconUrl,
            iconRequiresTinting,
            linkStore?.label,
        )
    }
}
