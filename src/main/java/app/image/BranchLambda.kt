/*
 * Bundles many unrelated zero-argument actions into one class: the constructor captures an index
 * and two untyped values, and invoke switches on the index to cast those values and act on them.
 * Most branches forward to a view-model method or a callback and return Unit. A few return a value
 * instead, such as branch 0's cache object, branch 6's result built from the inflated shipping
 * views or branch 23's descriptor. Callers must pair each index with values of the types its
 * branch casts to, or invoke fails with ClassCastException. Only the ShippingInfoWidget
 * constructor fixes the index itself, at 6.
 */
package app.image

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import app.aboutme.AboutMeGalleryViewEntity
import app.actions.ActionItem
import app.attachments.DocumentInformationViewEntity
import app.entity.FileInformationViewEntity
import app.viewentity.EventCapacityItemViewEntity
import app.capacity.screen.EventCapacityScreenViewModel
import app.attachments.EventCreateViewModel
import app.event.edit.EventEditViewModel
import app.events.EventInformationViewEntity
import app.events3.EventsViewModel
import app.editor.FollowingsViewModel
import app.items.ListItemViewEntity
import app.options.EventOptionViewEntity
import app.feature.details.CheckedUserInformationViewEntity
import skill.entity.SkillInformationViewEntity
import app.ui.compose2.ComposeBlockLambda
import app.users.UserInformationViewEntity
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import org.lannera.viwin.data.solmeNia.events.edit.TabType
import p1.a
import D0.h
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.l
import D0.k

// Runs one of several small actions, chosen by [index], on the captured [target] and [extra].
class BranchLambda(val index: Int, val target: Any?, val extra: Any?) : () -> Any? {

    /**
     * Fixes the index at 6, with the widget as target and the context as extra, so invoke inflates
     * the shipping form into this widget.
     */
    constructor(context: Context, widget: ShippingInfoWidget) : this(6, widget, context)

    /**
     * Casts happen only here, so a wrong pairing of index and values fails when invoke runs, not
     * at construction. Branches 0, 6, 16, 20, 23 and 24 return a value; all others return Unit.
     */
    override fun invoke(): Any? {
        when (index) {
            // Extra must be a Context and target is unused; the cache lives in a
            // stripe_image_cache folder under the app's cache directory.
            0 -> {
                val context = extra as Context
                var cache: Any? = null
                try {
                    val path = context.cacheDir.path
                    // Only IOException is caught, so any other exception from i7.e_2.v reaches the
                    // caller.
                    cache = i7.e_2.v(File(path + File.separator + "stripe_image_cache"))
                } catch (e: IOException) {
                    // After logging, cache is still null, so this branch then returns null and
                    // callers must handle that.
                    SentryLogcatAdapter.e("stripe_image_disk_cache", "error opening cache", e)
                }
                return cache
            }
            // Branches 1 to 5, 8, 12 and 15 share one shape: target is a one-argument callback,
            // extra is its argument, and the branch returns Unit.
            1 -> {
                (target as Function1<AboutMeGalleryViewEntity, Unit>).invoke(extra as AboutMeGalleryViewEntity)
                return Unit
            }
            2 -> {
                (target as Function1<EventInformationViewEntity, Unit>).invoke(extra as EventInformationViewEntity)
                return Unit
            }
            3 -> {
                (target as Function1<UserInformationViewEntity, Unit>).invoke(extra as UserInformationViewEntity)
                return Unit
            }
            4 -> {
                (target as Function1<ListItemViewEntity, Unit>).invoke(extra as ListItemViewEntity)
                return Unit
            }
            5 -> {
                (target as Function1<CheckedUserInformationViewEntity, Unit>).invoke(extra as CheckedUserInformationViewEntity)
                return Unit
            }
            6 -> {
                // Inflating with the widget as root attaches the layout's views to the widget,
                // which is why every lookup below searches the widget itself.
                val inflater = LayoutInflater.from(extra as Context)
                val shippingInfoWidget = target as ShippingInfoWidget
                inflater.inflate(2131558518, shippingInfoWidget)
                // Id of the view currently being looked up, reported if it is missing.
                var id = 2131361982
                // Each lookup that finds nothing returns from run and leaves id at that view's id,
                // so control falls through to the throw; every view is required. On success the
                // return inside run leaves invoke directly.
                run {
                    val countryTextInputLayout =
                        ViewBindings.findChildViewById<CountryTextInputLayout>(shippingInfoWidget, id) ?: return@run
                    id = 2131362058
                    val cityEditText = ViewBindings.findChildViewById<StripeEditText>(shippingInfoWidget, id) ?: return@run
                    id = 2131362059
                    val line1EditText = ViewBindings.findChildViewById<StripeEditText>(shippingInfoWidget, id) ?: return@run
                    id = 2131362061
                    val line2EditText = ViewBindings.findChildViewById<StripeEditText>(shippingInfoWidget, id) ?: return@run
                    id = 2131362064
                    val nameEditText = ViewBindings.findChildViewById<StripeEditText>(shippingInfoWidget, id) ?: return@run
                    id = 2131362065
                    val phoneEditText = ViewBindings.findChildViewById<StripeEditText>(shippingInfoWidget, id) ?: return@run
                    id = 2131362067
                    val postalCodeEditText = ViewBindings.findChildViewById<StripeEditText>(shippingInfoWidget, id) ?: return@run
                    id = 2131362068
                    val stateEditText = ViewBindings.findChildViewById<StripeEditText>(shippingInfoWidget, id) ?: return@run
                    id = 2131362455
                    val cityLayout = ViewBindings.findChildViewById<TextInputLayout>(shippingInfoWidget, id) ?: return@run
                    id = 2131362456
                    val line1Layout = ViewBindings.findChildViewById<TextInputLayout>(shippingInfoWidget, id) ?: return@run
                    id = 2131362458
                    val line2Layout = ViewBindings.findChildViewById<TextInputLayout>(shippingInfoWidget, id) ?: return@run
                    id = 2131362461
                    val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(shippingInfoWidget, id) ?: return@run
                    id = 2131362462
                    val phoneLayout = ViewBindings.findChildViewById<TextInputLayout>(shippingInfoWidget, id) ?: return@run
                    id = 2131362464
                    val postalCodeLayout = ViewBindings.findChildViewById<TextInputLayout>(shippingInfoWidget, id) ?: return@run
                    id = 2131362465
                    val stateLayout = ViewBindings.findChildViewById<TextInputLayout>(shippingInfoWidget, id) ?: return@run
                    // The widget and the fifteen views go in lookup order: the country layout, the
                    // seven edit texts, then the seven text input layouts. Keep the same order if
                    // a view is added.
                    return A9.b_2(
                        shippingInfoWidget,
                        countryTextInputLayout,
                        cityEditText,
                        line1EditText,
                        line2EditText,
                        nameEditText,
                        phoneEditText,
                        postalCodeEditText,
                        stateEditText,
                        cityLayout,
                        line1Layout,
                        line2Layout,
                        nameLayout,
                        phoneLayout,
                        postalCodeLayout,
                        stateLayout
                    )
                }
                // Reached only after a failed lookup. For example, if the phone edit text is
                // missing, id still holds the phone id and its resource name appears in the
                // message, even though earlier views were found.
                throw NullPointerException(
                    "Missing required view with ID: " + shippingInfoWidget.resources.getResourceName(id)
                )
            }
            7 -> {
                val eventsViewModel = target as EventsViewModel
                // isBusy is cleared and extra, a C.p0_2, is closed before the state is switched to
                // loading = true, in that order.
                eventsViewModel.isBusy = false
                (extra as C.p0_2).close()
                eventsViewModel.updateState(eventsViewModel.state.value.copy(loading = true))
                return Unit
            }
            8 -> {
                (target as Function1<ActionItem, Unit>).invoke(extra as ActionItem)
                return Unit
            }
            9 -> {
                // Extra is wrapped in ComposeBlockLambda variant 0 and passed to L0.c_2 with the
                // fixed key and true; target receives that result.
                val content = L0.c_2(-152204843, ComposeBlockLambda(extra as Function0<Any?>, 0), true)
                (target as Function1<Any?, Unit>).invoke(content)
                return Unit
            }
            // Forwards extra unchanged to f of target.
            10 -> {
                (target as Hb.d_2).f(extra)
                return Unit
            }
            // Target runs before clearForm, so anything it reads from the view model comes before
            // the form is cleared.
            11 -> {
                (target as Function0<Any?>).invoke()
                (extra as EventEditViewModel).clearForm()
                return Unit
            }
            12 -> {
                (target as Function1<TabType, Unit>).invoke(extra as TabType)
                return Unit
            }
            // Launches a RemoveImageCoroutine for the file in EmptyCoroutineContext; branch 14
            // does the same with RemoveItemAction for a document.
            13 -> {
                val eventEditViewModel = target as EventEditViewModel
                eventEditViewModel.launchInContext(
                    EmptyCoroutineContext,
                    EventEditViewModel.RemoveImageCoroutine(eventEditViewModel, extra as FileInformationViewEntity, null)
                )
                return Unit
            }
            14 -> {
                val eventEditViewModel2 = target as EventEditViewModel
                eventEditViewModel2.launchInContext(
                    EmptyCoroutineContext,
                    EventEditViewModel.RemoveItemAction(eventEditViewModel2, extra as DocumentInformationViewEntity, null)
                )
                return Unit
            }
            15 -> {
                (target as Function1<Ja.a_2, Unit>).invoke(extra as Ja.a_2)
                return Unit
            }
            // Copies target's fields into a new Jb.E_2, with extra in fourth place; l is kept only
            // if it is a Gb.p_2, otherwise null is passed. Arguments are positional and not in
            // field-name order (d goes tenth, k comes before j), so keep this order when editing.
            16 -> {
                val paymentState = target as Jb.s_2
                val selection = paymentState.l
                val paymentSelection = if (selection is Gb.p_2) selection else null
                return Jb.E_2(
                    paymentState.a,
                    paymentState.b,
                    paymentState.c,
                    extra as Ib.a_2,
                    paymentState.e,
                    paymentState.f,
                    paymentState.g,
                    paymentState.h,
                    paymentState.i,
                    paymentState.d,
                    paymentSelection,
                    paymentState.k,
                    paymentState.j,
                    paymentState.r,
                    paymentState.s
                )
            }
            // Runs target and then extra, in that order; both must be zero-argument functions.
            17 -> {
                (target as Function0<Any?>).invoke()
                (extra as Function0<Any?>).invoke()
                return Unit
            }
            18 -> {
                val eventEditViewModel3 = target as EventEditViewModel
                val option = extra as EventOptionViewEntity
                val state = eventEditViewModel3.state
                // state.value is read again for the second update, so its copy starts from what
                // the first update left, and isFormComplete runs after the option is chosen.
                eventEditViewModel3.updateState(state.value.copy(selectedOption = option))
                eventEditViewModel3.updateState(state.value.copy(canPublish = eventEditViewModel3.isFormComplete()))
                return Unit
            }
            // Extra may be null, and then only target runs; a non-null extra must also be a
            // p1.h0_2 for a() to be called.
            19 -> {
                (target as Function0<Any?>).invoke()
                val keyboardController = extra as app.graphics.layer.J0_2?
                if (keyboardController != null) {
                    (keyboardController as p1.h0_2).a()
                }
                return Unit
            }
            20 -> {
                // Target must be a String. Extra is wrapped in Ld.e_2 with 0 and passed with
                // Nd.c_2.c and an empty Nd.g_2 array; branch 24 has the same shape with Nd.m_2.e
                // and Ak.h_2(18, extra).
                return V4.u_2.c(target as String, Nd.c_2.c, arrayOf<Nd.g_2>(), Ld.e_2(extra as Ld.f_2, 0))
            }
            21 -> {
                val eventCapacityItemViewEntity = extra as EventCapacityItemViewEntity
                val eventCapacityScreenViewModel = target as EventCapacityScreenViewModel
                val eventCapacityType = eventCapacityItemViewEntity.type
                val state = eventCapacityScreenViewModel.state
                // Switching the type first clears the capacity text. isSaveEnabled is then
                // recomputed by isCapacityValid on the cleared state, with state.value read again
                // for each update.
                eventCapacityScreenViewModel.updateState(
                    state.value.copy(capacity = "", eventCapacityType = eventCapacityType)
                )
                eventCapacityScreenViewModel.updateState(
                    state.value.copy(isSaveEnabled = eventCapacityScreenViewModel.isCapacityValid())
                )
                return Unit
            }
            22 -> {
                // Acts only when the state in extra has c equal to Nb.o_2.Failed; any other status
                // leaves the activity untouched.
                if (((extra as D0.f0_2).value as Nb.p_2).c == Nb.o_2.Failed) {
                    ((target as PollingActivity).D0.value as Nb.B_2).f()
                }
                return Unit
            }
            23 -> {
                val serializer = target as Pd.z_2
                // When the serializer already holds a descriptor in c, it is returned as is.
                // Otherwise a Pd.y_2 named by extra is built and filled from the enum values in b.
                // For example, an enum with three entries gives a Pd.y_2 given 3 and three k calls
                // with false, in declaration order.
                var descriptor: Pd.d0_2? = serializer.c as Pd.y_2?
                if (descriptor == null) {
                    val values = serializer.b as Array<Enum<*>>
                    descriptor = Pd.y_2(extra as String, values.size)
                    for (entry in values) {
                        descriptor.k(entry.name, false)
                    }
                }
                return descriptor
            }
            24 -> {
                return V4.u_2.c(target as String, Nd.m_2.e, arrayOf<Nd.g_2>(), Ak.h_2(18, extra as Pd.z_2))
            }
            25 -> {
                val followingsViewModel = target as FollowingsViewModel
                // Unlike the other view-model branches, this uses launchAction with no explicit
                // coroutine context.
                followingsViewModel.launchAction(
                    FollowingsViewModel.ToggleItemCoroutine(followingsViewModel, extra as SkillInformationViewEntity, null)
                )
                return Unit
            }
            26 -> {
                val eventCreateViewModel = target as EventCreateViewModel
                // Branches 26 and 27 launch removal of a document or an image attachment on
                // EventCreateViewModel, mirroring branches 14 and 13 on the edit view model.
                eventCreateViewModel.launchInContext(
                    EmptyCoroutineContext,
                    EventCreateViewModel.RemoveDocumentAttachment(eventCreateViewModel, extra as DocumentInformationViewEntity, null)
                )
                return Unit
            }
            27 -> {
                val eventCreateViewModel2 = target as EventCreateViewModel
                eventCreateViewModel2.launchInContext(
                    EmptyCoroutineContext,
                    EventCreateViewModel.RemoveImageAttachment(eventCreateViewModel2, extra as FileInformationViewEntity, null)
                )
                return Unit
            }
            28 -> {
                // Reads a from the Rb.a_2 held in extra's value, wraps it in Rb.d_2 and passes it
                // to f of target.
                val id = ((extra as D0.f0_2).value as Rb.a_2).a
                (target as G3.n_2).f(Rb.d_2(id))
                return Unit
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, lands here: the result of
                // V4.d3_2.a for target and extra is wrapped in Hb.f_2 and sent to e of target's Z.
                val element = target as Ub.e_2
                val result = V4.d3_2.a(element, extra as Ra.m_2)
                element.Z.e(Hb.f_2(result))
                return Unit
            }
        }
    }
}
