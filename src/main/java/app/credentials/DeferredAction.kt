/*
 * Runs one of sixteen callbacks, chosen by `kind` (0 to 14, with any other value taking the
 * address branch), each time the object is invoked. The three constructor slots are untyped, and
 * each branch casts them to what it needs, so a caller must pass values whose types match the
 * chosen kind. Most branches either forward values to callbacks, launch a coroutine on a scope
 * passed in, or close a date dialog by writing false into a MutableState. The last branch turns a
 * field map into an address result and may also start a billing report.
 */
package app.credentials

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.account5.AccountViewModel
import app.account5.ForceUpdateCoroutine
import app.alerts.AlertViewModel
import appversion.ApplicationCheckViewEntity
import app.attachments.EventCreateViewModel
import app.blocklist.BlocklistEntry
import app.card.CardAction
import app.contacts.ContactsRepository
import app.contacts.sync.LoadItems
import app.contacts.sync.SendResult
import app.core.TracingScope
import app.dispatch.DispatchingAction
import app.hobbies.state.ErrorState
import app.event.edit.EventEditViewModel
import app.filter.ContactsFilter
import app.hobby.HobbyInformation
import app.image.BranchLambda
import app.invites.InviteViewModel
import app.invites.SendInvitesAction
import app.lambda.dispatch.HashCombiner
import app.metadata.Metadata
import app.orientation.OrientationUpdate
import app.payment.ValueEntry
import app.payment.fields.FieldKey
import app.paymentsheet.Address
import app.paymentsheet.CustomerStateHolder
import app.paymentsheet.OptionState
import app.paymentsheet.SavedPaymentMethodMutator
import app.paymentsheet.address.Data
import app.paymentsheet.address.MatchScore
import app.paymentsheet.address.PaymentSheetResult
import app.paymentsheet.address.PaymentSheetViewModel
import app.paymentsheet.analytics.BillingFetch
import app.paymentsheet.analytics.BillingParams
import app.paymentsheet.manage.OptionsCleared
import app.paymentsheet.manage.OptionsSelected
import app.paymentsheet.manage.PaymentSheetStateHolder
import app.paymentsheet.manage.SavedMutatorAction
import app.paymentsheet.manage.ToggleState
import app.paymentsheet.navigation.BillingFetchKey
import app.paymentsheet.navigation.CatalogFetch
import app.paymentsheet.options.PaymentOptionsViewModel
import app.search.SearchResult
import app.search.SearchSuggestion
import app.ui.widget.OrientationListener
import app.wallet.WalletState
import app.wallet.sync.WalletSync
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState
import D0.R as D0R

// Several small callbacks sharing one class; `kind` selects which one runs.
@OptIn(ExperimentalMaterial3Api::class)
class DeferredAction(
    val initialPresetName: Any?,
    val initialLabelHint: Any?,
    val mutatePresetName: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * The casts are unchecked because every slot is Any?, so a wrong argument for a kind fails
     * with a ClassCastException only when invoke runs, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Passed as the extra context to launchInContext by kinds 10 and 14.
        val emptyContext = EmptyCoroutineContext
        // Every branch returns Unit except kind 0, which returns whatever the two-argument
        // function produces.
        when (kind) {
            0 -> {
                // Both StateFlow values are read once, at the moment of the call, so the result
                // reflects that snapshot rather than later updates.
                val first = (initialLabelHint as StateFlow<Any?>).value
                val second = (mutatePresetName as StateFlow<Any?>).value
                return (initialPresetName as (Any?, Any?) -> Any?).invoke(first, second)
            }
            // Acts only if a date is selected; when selectedDateMillis is null the view model is
            // untouched and the state is not set to false.
            1 -> {
                (initialPresetName as DatePickerState).selectedDateMillis?.let { date ->
                    (initialLabelHint as EventEditViewModel).setDate(date)
                    (mutatePresetName as MutableState<Any?>).value = false
                }
                return Unit
            }
            2 -> {
                // HapticFeedbackConstants.CONTEXT_CLICK is available only from API 23 (M), so
                // older devices skip the vibration but still receive the search result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    (initialPresetName as View).performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
                (initialLabelHint as Function1<Any?, Unit>).invoke(mutatePresetName as SearchResult)
                return Unit
            }
            // Both callbacks are nullable and a null one is skipped; the first receives the label
            // text and the second receives false.
            3 -> {
                (initialPresetName as Function1<Any?, Unit>?)?.invoke(initialLabelHint as String)
                (mutatePresetName as Function1<Any?, Unit>?)?.invoke(false)
                return Unit
            }
            // launch returns at once, so OrientationUpdate runs on the given scope after this call
            // has already returned Unit.
            4 -> {
                val listener = initialLabelHint as OrientationListener
                val context = mutatePresetName as Context
                (initialPresetName as CoroutineScope).launch(block = OrientationUpdate(listener, context, null))
                return Unit
            }
            5 -> {
                HashCombiner.combine(initialPresetName as FocusManager)
                (initialLabelHint as Function1<Any?, Unit>).invoke(mutatePresetName as SearchSuggestion)
                return Unit
            }
            // Focus is requested right after WalletSync is launched, without waiting for it to
            // finish.
            6 -> {
                val walletState = mutatePresetName as WalletState
                (initialPresetName as TracingScope).launch(block = WalletSync(walletState, null))
                (initialLabelHint as FocusRequester).requestFocus()
                return Unit
            }
            // Assembles a PaymentSheetStateHolder from the view model's mutator, selection and
            // customer payment methods, then hands it to the navigation handler through a
            // BillingFetchKey and BranchLambda.
            7 -> {
                val viewModel = initialPresetName as PaymentOptionsViewModel
                val metadata = initialLabelHint as Metadata
                val customerStateHolder = mutatePresetName as CustomerStateHolder
                val mutator: SavedPaymentMethodMutator = viewModel.savedPaymentMethodMutator
                // A bound reference, so the holder toggles editing on this particular mutator
                // instance.
                val toggleEditing = mutator::toggleEditing
                val cardAction = CardAction(viewModel, 1)
                val mutatorAction = SavedMutatorAction(mutator, 0)
                val otherCardAction = CardAction(viewModel, 2)
                val selection = viewModel.selection
                val paymentMethods = customerStateHolder.paymentMethods
                val editingState = mutator.editingState
                val holder = PaymentSheetStateHolder(
                    paymentMethods, metadata, selection, editingState, mutator.canEditState, toggleEditing,
                    mutator.paymentMethodNameProvider,
                    cardAction,
                    mutatorAction,
                    otherCardAction,
                    mutator.defaultMethodState,
                )
                val navigationHandler = viewModel.navigationHandler
                val key = BillingFetchKey(holder)
                val branch = BranchLambda(10, navigationHandler, key)
                // getAndSet(true) sets the flag and returns the old value in one atomic step. Only
                // the first call sees false and launches CatalogFetch; for example, a second
                // invocation finds true and skips the launch, even though the holder is still
                // built again.
                if (!navigationHandler.started.getAndSet(true)) {
                    navigationHandler.scope.launch(block = CatalogFetch(branch, navigationHandler, null))
                }
                return Unit
            }
            8 -> {
                // The toggle is read at call time: true sends OptionsSelected and false sends
                // OptionsCleared for the same option.
                val isToggled = (initialPresetName as MutableState<ToggleState>).value.isToggled
                val holder = initialLabelHint as PaymentSheetStateHolder
                val option = mutatePresetName as OptionState
                if (isToggled) {
                    holder.invoke(OptionsSelected(option))
                } else {
                    holder.invoke(OptionsCleared(option))
                }
                return Unit
            }
            // Follows the same pattern as kind 1, but sets the date on the create view model.
            9 -> {
                (initialPresetName as DatePickerState).selectedDateMillis?.let { date ->
                    (initialLabelHint as EventCreateViewModel).setDate(date)
                    (mutatePresetName as MutableState<Any?>).value = false
                }
                return Unit
            }
            10 -> {
                val viewModel = initialPresetName as InviteViewModel
                val context = initialLabelHint as Context
                val entry = mutatePresetName as BlocklistEntry
                // The invite is sent asynchronously through the view model, using the blocklist
                // entry and the context.
                viewModel.launchInContext(emptyContext, SendInvitesAction(viewModel, entry, context, null))
                return Unit
            }
            11 -> {
                val repository = initialLabelHint as ContactsRepository
                val filter = mutatePresetName as ContactsFilter
                (initialPresetName as TracingScope).launch(block = SendResult(repository, filter, null))
                return Unit
            }
            12 -> {
                val repository = initialLabelHint as ContactsRepository
                val onLoaded = mutatePresetName as () -> Any?
                (initialPresetName as TracingScope).launch(block = LoadItems(repository, onLoaded, null))
                return Unit
            }
            13 -> {
                val viewModel = initialPresetName as AlertViewModel
                val information = initialLabelHint as HobbyInformation
                val context = mutatePresetName as Context
                // The hobby name is substituted into the localized template using the device's
                // default locale.
                val message = String.format(Locale.getDefault(), context.getString(R.string.an_error_occurred_while_attempting_to_retrieve_the_hobby_information_r_ntry_again_later), information.name)

                viewModel.sendEvent(
                    ErrorState(
                        title = R.string.hobby_retrieval_failure_header,
                        tryAgainButtonText = R.string.hobby_retrieval_failure_try_again,
                        message = message,
                        confirmFunction = DispatchingAction(6, viewModel, information),
                    )
                )
                return Unit
            }
            14 -> {
                val state = (initialPresetName as ApplicationCheckViewEntity).applicationState
                // For a forced update, finishAffinity closes this activity and the ones below it
                // in the task, and a null activity does nothing. A suggested update launches
                // ForceUpdateCoroutine instead, and every other state does nothing.
                if (state == ApplicationState.FORCE_UPDATE_TO_NEW_VERSION) {
                    val activity = initialLabelHint as Activity?
                    activity?.finishAffinity()
                } else {
                    if (state == ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION) {
                        val accountViewModel = mutatePresetName as AccountViewModel
                        accountViewModel.launchInContext(
                            emptyContext,
                            ForceUpdateCoroutine(accountViewModel, null),
                        )
                    }
                }
                return Unit
            }
            else -> {
                // The field map may be null, in which case every field read below is null. The
                // second state must hold a non-null Boolean, or the cast throws.
                val other = (initialLabelHint as MutableState<Any?>).value as Map<Any?, ValueEntry>?
                val value = (mutatePresetName as MutableState<Any?>).value as Boolean
                val viewModel = initialPresetName as PaymentSheetViewModel
                // Loading is cleared before the result is built, so it is already false if a later
                // step throws.
                viewModel.loading.value = false
                // Any key missing from the map yields null for that field.
                val name = other?.get(FieldKey.NAME)?.value
                val address1 = other?.get(FieldKey.ADDRESS1)?.value
                val address2 = other?.get(FieldKey.ADDRESS2)?.value
                val city = other?.get(FieldKey.CITY)?.value
                val line1 = other?.get(FieldKey.LINE1)?.value
                val line2 = other?.get(FieldKey.LINE2)?.value
                val postalCode = other?.get(FieldKey.POSTAL_CODE)?.value
                val toUpdate2 = Address(address1 = address1, address2 = address2, city = city, line1 = line1, line2 = line2, postalCode = postalCode)
                val phone = other?.get(FieldKey.PHONE)?.value
                val toUpdate3 = Data(name, toUpdate2, phone, value)
                // The billing report runs only when an ADDRESS2 value is present; the result below
                // is delivered either way.
                if (address2 != null) {
                    val selectedSavedPaymentMethod = viewModel.addressDetails.value
                    // isProvided is true only when the current address details exist and have a
                    // non-null city.
                    val isProvided = selectedSavedPaymentMethod?.address?.city != null
                    val codeExtra = viewModel.addressDetails.value?.address
                    // Sums six MatchScore.distance calls, one for each address field. A missing
                    // value on either side is compared as "", so when addressDetails is null each
                    // entered field is measured against an empty string.
                    val maxCodeChanges = MatchScore.distance(address1 ?: "", codeExtra?.address1 ?: "") +
                        MatchScore.distance(address2, codeExtra?.address2 ?: "") +
                        MatchScore.distance(city ?: "", codeExtra?.city ?: "") +
                        MatchScore.distance(line1 ?: "", codeExtra?.line1 ?: "") +
                        MatchScore.distance(line2 ?: "", codeExtra?.line2 ?: "") +
                        MatchScore.distance(postalCode ?: "", codeExtra?.postalCode ?: "")
                    val reporter = viewModel.eventReporter
                    val zip = BillingParams(address2, isProvided, maxCodeChanges)
                    val reifiedCoroutineContext = reporter.workContext
                    // A new CoroutineScope is created on the reporter's workContext on each call,
                    // and launch does not block, so onResult below runs without waiting for
                    // BillingFetch.
                    CoroutineScope(reifiedCoroutineContext).launch(block = BillingFetch(reporter, zip, null))
                }
                val result = PaymentSheetResult(toUpdate3)
                // onResult is nullable; if no callback is registered, the built result is not
                // delivered anywhere.
                viewModel.callbacks.onResult?.invoke(result)
                return Unit
            }
        }
    }
}
