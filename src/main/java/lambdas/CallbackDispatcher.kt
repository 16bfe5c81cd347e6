/*
 * Routes one-argument callbacks to a behaviour chosen by an integer kind, so a single class can
 * stand in for many small lambdas across screens, view models and startup code. Each call casts
 * the argument and the captured target to the types its kind expects. It then forwards to the
 * target, builds a value, or both. If the kind and target do not match, the first cast throws
 * ClassCastException. Kinds 0 to 28 have their own branches, and every other kind falls through to
 * the required-field check at the end.
 */
package lambdas

import addressfields.AddressChecker
import addressfields.AddressField
import addressform.AddressForm
import addressform.ErrorMessage
import addressform.FieldIconSpec
import addressform.FieldValidator
import addressform.FieldWithController
import app.ui4.TextFieldController
import addressform.ValidatedField
import addressform.ValidationState
import analytics.AnalyticsEvent
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import async.CoroutineHelpers
import app.dispatch.AuthViewModel
import app.dispatch.IndexedAction
import app.dispatch.NeededInformationFetcher
import brand.BrandEvent
import brand.BrandEventType
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import composition.CompositionHelpers
import core.Candidate
import core.Host
import credentials.CredentialStore
import emailflow.EmailViewModel
import emailflow.StateUpdateCoroutine
import errors.ErrorHandler
import errorstate.ErrorFlagHolder
import app.experience.StateUpdateActions
import app.feature.ui.ResultCallback
import app.files.PickerCallback
import formentry.ListEntry
import hosting.HostProvider
import hosting.HostedContent
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import lazylayout.LazyLayoutScope
import manage.ContentState
import manage.ManageAction
import manage.ManageState
import app.map.markers.MapViewModel
import org.lannera.viwin.ViWinApplication
import org.lannera.viwin.di.ApplicationModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.ksp.generated.module
import app.parcelable.NetworkType
import app.parcelable.ParcelBoolNested
import payment.PaymentDetails
import resulthost.ResultHolder
import resulthost.ResultHost
import results.ResultState
import app.result.Response
import resultsource.ResultSource
import savelink.PaymentState
import savelink.PaymentViewModel
import savelink.SaveToLinkAction
import screen.EmptyItemContent
import screen.LazyContent
import app.ui.screen.ScreenContentLambda
import profile2.SearchViewModel
import selection.SelectionController
import session.AddressFormat
import app.navigation5.DialogInfo
import session.SessionConfig
import session.SessionState
import app.share.controller.ShareController
import sheet.CardPaymentOption
import sheet.GooglePayOption
import sheet.LinkOption
import sheet.PaymentOption
import sheet.UsBankAccountOption
import sheetstate.SheetVisibility
import steps.ImportStep
import app.ui3.ButtonHelpers
import D0.t

/**
 * The kind is fixed at construction, so an instance always runs the same branch; target is
 * whatever object that branch casts and acts on.
 */
class CallbackDispatcher(private val kind: Int, private val target: Any?) : (Any?) -> Any? {

    /**
     * Branches that only cause side effects return Unit; the others return the value they build,
     * which may be null.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // The cast checks that the argument is a Boolean, but its value is ignored; only the
        // holder's onResult runs.
        0 -> {
            (value as Boolean)
            (target as LauncherHolder).onResult()
            Unit
        }
        1 -> {
            (target as HostProvider)
            // The provider is only type-checked; the result wraps the host alone.
            HostedContent(value as Host)
        }
        2 -> {
            (target as StateUpdateActions).invoke(value as Throwable)
            Unit
        }
        3 -> {
            // Emits two lazy items in order: the empty placeholder first, then the target's screen
            // content.
            val scope = value as LazyLayoutScope
            CompositionHelpers.item(scope, null, EmptyItemContent.content, 3)
            val content = ScreenContentLambda(17, target as LazyContent)
            CompositionHelpers.item(scope, null, L0.c_2(4004632, content, true), 3)
            Unit
        }
        4 -> {
            val state = value as PaymentState
            val vm = target as PaymentViewModel
            // The click is reported before either path runs, so it is logged even if launching
            // fails.
            vm.eventReporter.onEvent(AnalyticsEvent("click.save_to_link", vm.eventSource()))
            // The link launcher opens only when the nested enabled flag is exactly true; a null or
            // false state starts SaveToLinkAction instead, and its failures go to the
            // ErrorHandler.
            if ((state.linkState.current() as ParcelBoolNested?)?.enabled == true)
                vm.linkLauncher.launch()
            else
                CoroutineHelpers.launchCatching(vm, SaveToLinkAction(vm, null), ErrorHandler(10))
            Unit
        }
        5 -> {
            (target as MapViewModel).updateSearchText(value as String)
            Unit
        }
        // Renders one collection element and writes a placeholder where the collection contains
        // itself, so toString cannot recurse forever.
        6 -> if (value === target) "(this Collection)" else value.toString()
        7 -> {
            val e = value as Map.Entry<*, *>
            val m = target as AbstractMap<*, *>
            val key = e.key
            // Key and value both get the self-reference check, so an entry whose key k maps to the
            // map itself renders as k=(this Map).
            val keyStr = if (key === m) "(this Map)" else key.toString()
            val value2 = e.value
            val valStr = if (value2 === m) "(this Map)" else value2.toString()
            "$keyStr=$valStr"
        }
        8 -> {
            (target as PickerCallback).invoke(value as Throwable)
            Unit
        }
        9 -> {
            (target as ResultCallback).invoke(value as Throwable)
            Unit
        }
        10 -> {
            (target as ShareController).onTextChanged(value as String)
            Unit
        }
        11 -> {
            (target as SearchViewModel).onQueryChanged(value as String)
            Unit
        }
        12 -> {
            val bitmap = value as Bitmap?
            val iv = target as ImageView
            // A non-null bitmap makes the view View.VISIBLE (0) before setting the image; a null
            // one hides it with View.GONE (8) and leaves the previous image in place.
            if (bitmap != null) {
                iv.setVisibility(0)
                iv.setImageBitmap(bitmap)
            } else {
                iv.setVisibility(8)
            }
            Unit
        }
        13 -> {
            (target as SelectionController).stepHandler.handle(value as ImportStep)
            Unit
        }
        14 -> {
            // The callback itself is only type-checked; ManageAction.BACK is sent only when the
            // current ManageState does not block back, otherwise the press does nothing.
            value as OnBackPressedCallback
            val vm = target as ManageActivity
            if (!(vm.u().state.currentValue.invoke() as ManageState).blocksBack())
                vm.u().perform(ManageAction.BACK)
            Unit
        }
        15 -> (value as ResultState).update((target as ContentState).content)
        16 -> {
            val opt = value as ListEntry
            ButtonHelpers.wrap(Pair((target as SessionState).fieldId, opt))
        }
        17 -> {
            val prefix = value as String
            val candidates = (target as DialogInfo).candidates
            // Keeps candidates whose start is a case-sensitive prefix of the input and returns the
            // first one's value, or null when none match; for input 4242 and a candidate starting
            // with 42, that candidate's value is returned.
            candidates.filter { prefix.startsWith((it as Candidate).start, false) }
                .map { (it as Candidate).value }
                .firstOrNull() as String?
        }
        18 -> {
            val code = value as String?
            when ((target as AddressFormat).mode.ordinal) {
                // For US, GB and CA every field except PostalCode and Name is kept; any other
                // code, including null, keeps every field except Name.
                0 -> when (code) {
                    "US", "GB" -> AddressField.entries.filter { it != AddressField.PostalCode && it != AddressField.Name }.map { it.value }.toSet()
                    "CA" -> AddressField.entries.filter { it != AddressField.PostalCode && it != AddressField.Name }.map { it.value }.toSet()
                    else -> AddressField.entries.filter { it != AddressField.Name }.map { it.value }.toSet()
                }
                // Mode 1 keeps every field and mode 2 keeps none.
                1 -> AddressField.entries.map { it.value }.toSet()
                2 -> emptySet<Any>()
                else -> throw NoWhenBranchMatchedException()
            }
        }
        19 -> {
            val opt = value as ListEntry
            ButtonHelpers.wrap(Pair((target as SessionConfig).fieldId, opt))
        }
        20 -> {
            val s = value as String
            val vm = target as EmailViewModel
            // The email update runs as a coroutine on the view model with no extra context
            // elements.
            vm.launchWithContext(EmptyCoroutineContext, StateUpdateCoroutine(vm, s, null))
            Unit
        }
        21 -> {
            val vm = target as AuthViewModel
            vm.execute(NeededInformationFetcher(vm, value as String, null))
            Unit
        }
        22 -> {
            (value as IOException?)
            (target as ErrorFlagHolder).hasIoError = true
            Unit
        }
        23 -> Response((value as PaymentDetails), ResultSource(target as CredentialStore), null)
        24 -> {
            // Configures Koin in this order: the Android logger, the application as Android
            // context, then the generated application module.
            val koin = value as KoinApplication
            koin.androidLogger()
            koin.androidContext(target as ViWinApplication)
            koin.modules(ApplicationModule().module)
            Unit
        }
        25 -> {
            // Decides whether the sheet may be hidden; a bank account entry with collected details keeps it open
            val sheetState = value as SheetVisibility
            // Any state other than Hidden is always allowed.
            if (sheetState != SheetVisibility.Hidden) {
                true
            } else {
                val vm = (target as CustomerSheetActivity).t()
                when (val option = vm.p0.currentValue.invoke() as PaymentOption) {
                    is CardPaymentOption, is GooglePayOption, is LinkOption -> true
                    is UsBankAccountOption -> {
                        // Only a us_bank_account option that already has collected details blocks
                        // hiding: it sets showDismissConfirmation on every bank account option in
                        // o0 and returns false. Other bank account options allow hiding.
                        if (option.paymentMethodCode == "us_bank_account" && option.collectedDetails != null) {
                            vm.o0.update { list ->
                                list.map { if (it is UsBankAccountOption) it.copy(showDismissConfirmation = true) else it }
                            }
                            false
                        } else true
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        26 -> {
            (target as u9.W_2).Y.dispatch(BrandEvent(BrandEventType.Edit, value as NetworkType))
            Unit
        }
        27 -> {
            val host = value as Host
            val launcher = (target as ResultHost).launcher
            // A launcher stored on the result host takes precedence; otherwise the holder falls
            // back to the host passed in.
            if (launcher != null) ResultHolder(launcher) else ResultHolder(host)
        }
        28 -> {
            val country = value as String?
            val form = target as AddressForm
            // A null country leaves the current selection unchanged and uses the default group.
            if (country != null) form.countryElement.controller.selection.select(country)
            // A country with no group gives an empty list, so no controller is configured and an
            // empty list is returned.
            val queue = (if (country != null) form.groups.byCountry[country] else form.groups.defaults) ?: emptyList()
            for (ctrl in queue) {
                val checker = form.addressType
                val code2 = form.placesAvailability
                val id = ctrl.identifier()
                // Only the places field gets a trailing icon, and only when its controller unwraps
                // through FieldWithController and FieldValidator to a ValidatedField.
                if (id == TextFieldController.PLACES_FIELD) {
                    val field = ctrl as? FieldWithController
                    val validator = field?.fieldController
                    val validated = (validator as? FieldValidator)?.delegate
                    val postalValidated = validated as? ValidatedField
                    if (postalValidated != null) {
                        // The icon is set when the address type is an AddressChecker that supports
                        // places for this country and availability; otherwise it is set to null,
                        // so an icon left from an earlier country is cleared.
                        val icon = if (checker is AddressChecker && checker.supportsPlaces(country, code2))
                            FieldIconSpec(2131231273, 2131952373, true, IndexedAction(15, checker))
                        else
                            null
                        (postalValidated.trailingIcon as MutableStateFlow<FieldIconSpec?>).value = icon
                    }
                }
                // Initial values are applied to every controller in the group, not only the places
                // field.
                ctrl.setInitialValues(form.initialValues)
            }
            queue
        }
        else -> if (!((value as Boolean)) && (target as ValidationState).required)
            // A false value on a required field gives this error message; an optional field or a
            // true value gives null.
            ErrorMessage(2131952486, null)
        else
            null
    }
}
