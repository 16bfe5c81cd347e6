/*
 * Renders one of three Compose layouts from a single function object. The shared constructor slots
 * hold different values in each state, and invoke casts them back according to what that slot
 * means for the chosen state. Each public constructor fixes the state index and packs its
 * arguments into those slots. invoke then emits the matching content inside runComposable using
 * the caller's Composer. The card row and brand states read the selected flag to dim, disable or
 * swap content, while the phone state forwards its slots to PhoneNumberContent.
 */
package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.continuation.CardBrandEntry
import app.core2.BrandChoiceSections
import app.core2.CardBrandIcon
import app.core2.CardIcon
import app.navigation2.runComposable
import app.parcelable.NetworkType
import app.parcelable.ParcelLargeRecord
import app.payment.CardBrandFilter
import app.ui3.PhoneNumberContent
import app.ui3.TextStyleSource
import app.ui4.PhoneNumberController

/**
 * Composable content for card rows, card brand selection and phone number input;
 * [stateIndex] selects which one is shown.
 */
public final class CardDetailsLambda private constructor(
    private val stateIndex: Int,
    private val onRetry: Any?,
    private val selected: Boolean,
    private val iconRes: Int,
    private val payload: Any?,
    private val meta: Any?,
    private val extra: Any?
) : Function2<Any?, Any?, Any?> {

    /** stateIndex=0: card row with brand icon, masked number, optional badge and action button */
    constructor(
        onRetry: () -> Unit,
        selected: Boolean,
        iconRes: Int,
        payload: String,
        meta: String,
        extra: CardBadge?
    ) : this(0, onRetry, selected, iconRes, payload, meta, extra)

    /** stateIndex=2: phone number input */
    constructor(
        onRetry: PhoneNumberController,
        modifier: Modifier,
        content: Function2<Any?, Any?, Any?>,
        selected: Boolean,
        focusRequester: FocusRequester,
        iconRes: Int
    ) : this(2, onRetry, selected, iconRes, modifier, content, focusRequester)

    /** stateIndex=1: card brand dropdown or fixed icon */
    constructor(
        selected: Boolean,
        payload: CardBrandEntry,
        record: ParcelLargeRecord,
        filter: CardBrandFilter,
        extra: Function1<Any?, Unit>,
        iconRes: Int
    ) : this(1, payload, selected, iconRes, record, filter, extra)

    /**
     * Casts the first argument to the active Composer and emits content through runComposable; the
     * result is always Unit, so callers rely only on the emitted UI.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        runComposable(p1 as Composer) {
            // The same slot means different things per branch: onRetry holds a click callback in
            // state 0, a PhoneNumberController in state 2 and the current CardBrandEntry in state
            // 1. A cast therefore only succeeds when the object was built through the matching
            // constructor.
            when (stateIndex) {
                // stateIndex=0: card row with brand icon, masked number, optional badge and action button
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val onRetry = this.onRetry as () -> Unit
                    // payload and meta carry the two strings given to the state-0 constructor, and
                    // they are joined below with a fixed separator.
                    val cardNumber = this.payload as String
                    val expiry = this.meta as String
                    val badge = this.extra as CardBadge?

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .heightIn(min = 56.dp)
                            .padding(vertical = 12.dp)
                            .padding(start = 16.dp)
                            .padding(end = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With weight and fill, the inner row takes all the width left after the
                        // action button, which keeps the button pinned at the end.
                        Row(
                            modifier = Modifier.weight(1.0f, true),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            // For example, payload "Debit" and meta "1234" come out as one line,
                            // with the separator string between the two values.
                            val text = cardNumber + " \u2022\u2022\u2022\u2022 " + expiry
                            // Weight without fill lets the text shrink to the space left after the
                            // image and badge, which Compose measures first, so long text is
                            // ellipsized instead of pushing the badge out; an unselected row is
                            // drawn at half opacity.
                            Text(
                                text = text,
                                modifier = Modifier
                                    .alpha(if (selected) 1.0f else 0.5f)
                                    .weight(1.0f, false),
                                color = TextStyleSource.colors().textColor,
                                overflow = TextOverflow.Ellipsis
                            )
                            // When the badge is null, only the image and the text share the inner
                            // row.
                            if (badge != null) {
                                CardBrandIcon(
                                    brandEntry = badge.brandEntry,
                                    resId = badge.resId
                                )
                            }
                        }
                        // remember keyed on onRetry keeps one click lambda across recompositions
                        // and builds a new one only when the callback instance changes, so
                        // IconButton does not get a fresh lambda on every pass.
                        val actionLambda = remember(onRetry) { { onRetry() } }
                        // The button is disabled while the row is unselected, so clicks reach
                        // onRetry only on a selected row.
                        IconButton(
                            onClick = actionLambda,
                            modifier = Modifier.size(24.dp),
                            enabled = selected,
                            content = CardRowContent.actionIcon
                        )
                    }
                    return@runComposable
                }

                // stateIndex=2: phone number input
                2 -> {
                    // State 2 repacks each slot for PhoneNumberContent: the constructor's modifier
                    // is in payload, the content lambda in meta and the focus requester in extra.
                    // The int passed as the constructor's iconRes stays in iconRes and is handed
                    // over as xOffset.
                    val onRetry = this.onRetry as PhoneNumberController
                    val modifier = this.payload as Modifier
                    @Suppress("UNCHECKED_CAST")
                    val content = this.meta as Function2<Any?, Any?, Any?>
                    val selected = this.selected as Boolean
                    val focusRequester = this.extra as FocusRequester
                    val xOffset = this.iconRes

                    PhoneNumberContent(
                        true,
                        onRetry,
                        modifier,
                        content,
                        selected,
                        false,
                        focusRequester,
                        xOffset = xOffset
                    )
                    return@runComposable
                }

                // stateIndex=1: card brand dropdown or fixed icon
                else -> {
                    // This branch is reached for state 1, the only other index the constructors
                    // produce; selected picks between an interactive dropdown and a static icon
                    // drawn from iconRes.
                    if (this.selected as Boolean) {
                        // Dropdown over the record's brand codes, each marked by the filter
                        val record = this.payload as ParcelLargeRecord
                        val filter = this.meta as CardBrandFilter
                        // A missing brandOptions or codes list gives an empty list instead of
                        // failing. Otherwise each code maps, in the record's order, to a
                        // NetworkType wrapped in an entry flagged by whether the filter accepts
                        // it.
                        val brands = record.brandOptions?.codes?.map { code ->
                            val brand = NetworkType.fromCode(code)
                            CardBrandEntry(brand, filter.isAccepted(brand))
                        } ?: emptyList()
                        @Suppress("UNCHECKED_CAST")
                        val callback = this.extra as Function1<Any?, Unit>
                        // The state-1 constructor stores the currently chosen entry in the onRetry
                        // slot, and the function kept in extra is passed to the dropdown as its
                        // callback.
                        val selectedBrand = this.onRetry as CardBrandEntry
                        BrandChoiceSections.brandChoiceDropdown(
                            selected = selectedBrand,
                            brands = brands,
                            callback = callback
                        )
                    } else {
                        // Fixed icon only
                        CardIcon(
                            iconRes,
                            null,
                            Alignment.Center,
                            Modifier
                        )
                    }
                    return@runComposable
                }
            }
        }
        return Unit
    }
}
