package app.core2

import app.customer.CustomerStateHolder
import app.customer.SavedPaymentMethodMutator
import app.metadata.PaymentMethodMetadata
import app.paymentui.SavedPaymentMethodsModel
import app.sampling.SamplingDecision
import app.viewmodel.SheetViewModel

/**
 * Helpers for sampling decisions and for building the saved payment methods model.
 */
internal object PaymentMethodMetadataUtils {


    /**
     * Returns this decision when `sampleRand` is already set, otherwise a copy whose `sampleRand`
     * is computed by [resolveAmount].
     */
    fun SamplingDecision.withResolvedAmount(): SamplingDecision {
        val resolved = sampleRand
        // sampled is passed as the flag and sampleRate as the ratio. With rate 0.25 and draw 0.4,
        // a sampled decision gets 0.1 and an unsampled one gets 0.55.
        return if (resolved != null) this
        else SamplingDecision(
            sampled,
            sampleRate,
            resolveAmount(sampled, null, sampleRate),
            profileSampled,
            profileSampleRate
        )
    }

    /**
     * Creates [SavedPaymentMethodsModel] to give to UI for rendering and user interactions.
     */
    fun createSavedPaymentMethodsModel(
        combinedIntentMetadata: SheetViewModel,
        paymentMethodMetadata: PaymentMethodMetadata,
        customerStateHolder: CustomerStateHolder,
        savedPaymentMethodMutator: SavedPaymentMethodMutator,
    ): SavedPaymentMethodsModel {
        return SavedPaymentMethodsModel(
            isEditing = savedPaymentMethodMutator.isEditing,
            isProcessing = savedPaymentMethodMutator.isProcessing,
            externalPaymentMethodsEnabled = savedPaymentMethodMutator.externalPaymentMethodsEnabled,
            paymentMethods = customerStateHolder.paymentMethods,
            toggleEdit = savedPaymentMethodMutator::toggleEditing,
            shouldShowGooglePay = combinedIntentMetadata.shouldShowGooglePay,
            shouldShowLink = combinedIntentMetadata.shouldShowLink,
            canRemove = customerStateHolder.canRemove,
            onAddPaymentMethod = { combinedIntentMetadata.transitionToAddPaymentMethod(paymentMethodMetadata) },
            onPaymentMethodUpdate = savedPaymentMethodMutator::updatePaymentMethod,
            handleViewAction = combinedIntentMetadata::handlePaymentMethodSelected,
            isCbcEligible = paymentMethodMetadata.cbcEligibility.isEligible(),
        )
    }

    /**
     * A null ratio falls back to the flag. NaN or any value outside 0.0..1.0 is invalid, so 1.5
     * gives false.
     */
    fun isValidRatio(
        ratio: Double?,
        linkInlineFlagEnabled: Boolean
    ) = ratio?.let { !it.isNaN() && 0.0 <= it && it <= 1.0 } ?: linkInlineFlagEnabled

    /**
     * Returns [linkReservedInPaymentMethods] when it is set. Otherwise draws a random value; when both
     * [isLinkInlineEnabled] and [linkBalanceImpactPlaceRatio] are known, the value is scaled to lie below
     * the ratio (flag true) or between the ratio and 1.0 (flag false).
     */
    fun resolveAmount(
        isLinkInlineEnabled: Boolean?,
        linkReservedInPaymentMethods: Double?,
        linkBalanceImpactPlaceRatio: Double?,
    ): Double = linkReservedInPaymentMethods ?: (io.sentry.util.i_2.a().c()).let { randomDefault ->
        when {
            // Without both inputs, the draw is returned unscaled.
            linkBalanceImpactPlaceRatio == null || isLinkInlineEnabled == null -> {
                randomDefault
            }
            // With ratio 0.2 and draw 0.5, a true flag gives 0.1 and a false flag gives 0.6.
            isLinkInlineEnabled -> {
                linkBalanceImpactPlaceRatio * randomDefault
            }
            else -> {
                (1.0 - linkBalanceImpactPlaceRatio) * randomDefault + linkBalanceImpactPlaceRatio
            }
        }
    }
}
