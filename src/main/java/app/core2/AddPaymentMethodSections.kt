/*
 * Renders the add-payment-method form from the state held by an AnimatableTransform and sends the
 * form's events back to it. It also decides whether a Sentry setup call should go ahead, and
 * builds a NewPaymentSelection from submitted form values. Each of the three functions stands
 * alone and shares no state with the others.
 */
package app.core2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.form.FormFieldValues
import app.animation.AnimatableTransform
import app.metadata.PaymentMethodMetadata
import app.metadata.PaymentMethodRegistry
import app.selection.NewPaymentSelection
import app.ui3.getWindowBounds
import app.versioning.OptionsVersionDetector
import io.sentry.S1_2
import io.sentry.X0_2
import io.sentry.m2_2
import io.sentry.util.g_2

internal object AddPaymentMethodSections {

    /**
     * Compose the Add Payment Method form that can be used within the Payment Sheet framework.
     */
    @Composable
    internal fun addPaymentMethodForm(
        animatable: AnimatableTransform,
        modifier: Modifier,
    ) {
        // Reading windowBounds.value during composition makes the form recompose whenever the
        // state changes.
        val windowBounds = getWindowBounds(animatable.state)
        val formState = windowBounds.value
        // The form is enabled only while isProcessing is false. The remembered callbacks read
        // windowBounds.value when they run, not the formState snapshot, so they use the current
        // selected code. Keying them on animatable and windowBounds keeps each lambda the same
        // object across recompositions.
        PaymentFormView(
            !formState.isProcessing,
            formState.supportedPaymentMethods,
            formState.selectedPaymentMethodCode,
            formState.formArguments,
            formState.formElements,
            remember(animatable) {
                { viewAction -> animatable.handleEvent(viewAction) }
            },
            formState.confirmationHandler,
            formState.primaryButtonState,
            remember(animatable, windowBounds) {
                { formValues ->
                    animatable.onFormFieldValuesChanged(formValues, windowBounds.value.selectedPaymentMethodCode)
                }
            },
            modifier.testTag("PaymentSheetAddPaymentMethodForm"),
            remember(animatable, windowBounds) {
                { animatable.reportFieldInteraction(windowBounds.value.selectedPaymentMethodCode) }
            },
        )
    }

    fun shouldInitSentry(
        optionsToApply: m2_2?,
        options: m2_2,
        isManuallyInitialized: Boolean
    ): Boolean {
        val isAndroid = g_2.a
        // Outside isAndroid, an X0_2 detector is replaced with an OptionsVersionDetector before
        // the check below runs.
        if (!isAndroid && options.getVersionDetector() is X0_2) {
            options.setVersionDetector(OptionsVersionDetector(options))
        }
        // When f() reports true, the function never returns: it logs, then throws
        // IllegalStateException. Callers must expect this exception.
        if (options.getVersionDetector().f()) {
            options.getLogger().q(
                S1_2.ERROR,
                "Not initializing Sentry because mixed SDK versions have been detected."
            )
            // The troubleshooting page named in the exception message depends only on isAndroid.
            val docsUrl = if (isAndroid) {
                "https://docs.sentry.io/platforms/android/troubleshooting/mixed-versions"
            } else {
                "https://docs.sentry.io/platforms/java/troubleshooting/mixed-versions"
            }
            throw IllegalStateException(
                "Sentry SDK has detected a mix of versions. This is not supported and likely leads to crashes. Please always use the same version of all SDK modules (dependencies). See $docsUrl for more details."
            )
        }

        // Comparison binds tighter than ||, so the last operand is one priority test, and
        // optionsToApply is smart-cast to non-null there. For example, a manual init with
        // priorities 2 and 3 gives true, while 4 and 3 gives false.
        return (
                !isManuallyInitialized
                        || optionsToApply == null
                        || options.isForceInit
                        || optionsToApply.initPriority
                <= options.initPriority
                )
    }

    fun createPaymentSelection(
        combinedIntentMetadata: FormFieldValues,
        paymentMethodCode: String,
        paymentMethodMetadata: PaymentMethodMetadata,
    ): NewPaymentSelection {
        val nextCreationState =
            PaymentMethodRegistry.definitions.value[paymentMethodCode]
        // An unknown paymentMethodCode makes the lookup null, so form collection is treated as not
        // required.
        val nextRequiresFormCollectionValue =
            nextCreationState?.requiresFormCollection(paymentMethodMetadata) ?: false
        val saveForFuture = combinedIntentMetadata.customerRequestedSave
        // Reuse depends both on the metadata's save behaviour and on whether the customer asked to
        // save.
        val canBeReused =
            paymentMethodMetadata.saveBehavior.resolve(paymentMethodMetadata.hasIntentToSetup(), saveForFuture)
        return buildPaymentSelection(
            combinedIntentMetadata.fieldValues,
            paymentMethodCode,
            nextRequiresFormCollectionValue,
            canBeReused
        )
    }
}
