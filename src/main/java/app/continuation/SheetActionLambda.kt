/*
 * A zero-argument function object that runs one action chosen by kind. Kinds 0 to 28 each have a
 * branch, and any other value falls to the last branch. firstArg and secondArg are cast inside the
 * branch to whatever that kind expects, so a wrong pairing only fails, with a ClassCastException,
 * when invoked. Most branches return Unit after a side effect: calling a callback, emitting
 * view-model state, launching a coroutine on a view model, or starting an activity. Kind 2 returns
 * a map and kind 8 a Boolean. Kind 23 returns a list, and kinds 16 and 17 return whatever their
 * handler returns.
 */
package app.continuation
import org.lannera.viwin.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.aboutme.AboutMeGalleryViewEntity
import app.attachments.EventCreateViewModel
import app.cover.CoverInformationViewEntity
import app.currency.CurrencyInformationViewEntity
import app.dialog2.SettingHomeScreenState
import app.events.EventTypeInformationViewEntity
import app.experience.ExperienceViewModel
import app.experience.RemovePhotoSuspend
import app.feature.playback.FollowerInformationViewEntity
import app.feature.ui.EditorViewModel
import app.feature.ui.PageRemover
import app.files.FilesViewModel
import app.files.RemoveItemAction
import app.info.InfoEntry
import app.info.TextInfo
import app.links.DeepLinkListState
import app.notification.DeepLinkInformationViewEntity
import app.options.OptionItem
import app.options.OptionItemHandler
import app.options.OptionItemSelector
import app.payment.ui.FetchPaymentEffect
import app.payment.ui.PaymentViewModel
import app.payments.support.SupportedPaymentMethod
import app.paymentsheet.PaymentMethodEventHandler
import app.paymentsheet.PaymentMethodSelectedEvent
import app.paymentsheet.ScreenEventHandler
import app.paymentsheet.ScreenShownEvent
import app.photo.PhotoInformationViewEntity
import app.profile.ProfileExperienceViewEntity
import app.profile.ProfileHobbyInformationViewEntity
import app.profile2.SessionViewModel
import app.selection.SelectionState
import app.selection.SingleSelection
import app.share.controller.ShareController
import app.share.controller.SkillSelectionClearer
import app.ui.screen2.AccountViewModel
import app.ui.screen2.LoadSessionCoroutine
import app.ui.screen2.ResolveLinkCoroutine
import app.ui.screen2.VerifyCodeCoroutine
import app.ui2.OthersProfileHomeState
import app.ui3.ButtonHelpers
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import D0.p
import D0.h
import D0.d
import D0.e
import D0.c
import D0.Z
import j0.h
import j0.j

class SheetActionLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Declared outside the when but only written and read by kind 8; it stays null when no
        // item is visible.
        var lastVisibleIndex: Int? = null
        return when (kind) {
            // The close step is skipped when firstArg is null, but the secondArg callback runs
            // either way.
            0 -> {
                val closeable = firstArg as D1.F_2?
                closeable?.a()
                (secondArg as () -> Any?).invoke()
                Unit
            }
            1 -> {
                (firstArg as MutableState<Boolean>).value = false
                (secondArg as EventReceiver).send(ClosedEvent)
                Unit
            }
            2 -> {
                // Maps every name suggested by a Qd.v_2 annotation to the index of the element
                // carrying it. A name seen a second time throws Ld.l_2, whether it repeats on
                // another element or on the same one. For example, "a" on element 0 and again on
                // element 2 throws a message naming elements 0 and 2.
                val namesMap = LinkedHashMap<String, Int>()
                val json = secondArg as Qd.c_2
                val metadata = json.a
                val descriptor = firstArg as Nd.g_2
                Rd.m_2.o(descriptor, json)
                val elementCount = descriptor.d()
                for (index in 0 until elementCount) {
                    val annotations = descriptor.h(index)
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is Qd.v_2) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    val jsonNames = bd.m_2.Z(jsonNamesList) as Qd.v_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names()
                        if (names != null) {
                            for (name in names) {
                                // The message says "enum value" only when descriptor.c() equals
                                // Nd.l_2.b, otherwise "property".
                                val entity = if (descriptor.c() == Nd.l_2.b) "enum value" else "property"
                                if (namesMap.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + entity + " " + descriptor.e(index) +
                                        " is already one of the names for " + entity + " " +
                                        descriptor.e((bd.B_2.c(name, namesMap) as Number).toInt()) + " in " + descriptor
                                    throw Ld.l_2(message)
                                }
                                namesMap[name] = index
                            }
                        }
                    }
                }
                // When no element carries any names, bd.v_2.w is returned instead of the empty
                // map.
                if (namesMap.isEmpty()) bd.v_2.w else namesMap
            }
            3 -> {
                val viewModel = firstArg as EventCreateViewModel
                val eventType = secondArg as EventTypeInformationViewEntity
                val store = viewModel.store
                // The second emit reads store.value afresh, so the enabled flag is computed from
                // the eventType the store holds after the first emit, not from the local
                // eventType.
                viewModel.emit(store.value.copy(eventType = eventType))
                // The next button of the second step is enabled once an event type is selected
                viewModel.emit(
                    store.value.copy(secondStepNextButtonIsEnabled = store.value.eventType != null)
                )
                Unit
            }
            4 -> {
                // A null selection is also not SingleSelection, so the callback runs for it too.
                if ((firstArg as SelectionState?) !is SingleSelection) {
                    (secondArg as () -> Any?).invoke()
                }
                Unit
            }
            5 -> {
                // Forwards only the method's code, wrapped in a PaymentMethodSelectedEvent, to the
                // handler.
                val code = (secondArg as SupportedPaymentMethod).code
                val event = PaymentMethodSelectedEvent(code)
                (firstArg as PaymentMethodEventHandler).onEvent(event)
                Unit
            }
            6 -> {
                val shown = secondArg as MutableState<Boolean>
                // The flag is set right after sending, so ScreenShownEvent goes out once for as
                // long as that state stays true.
                if (!shown.value) {
                    (firstArg as ScreenEventHandler).onEvent(ScreenShownEvent)
                    shown.value = true
                }
                Unit
            }
            7 -> {
                val link = firstArg as DeepLinkInformationViewEntity
                val host = "${link.page}/?slug=${link.slug}"
                val context = secondArg as Context
                val uri = Uri.parse("appdeeplink://" + host)
                context.startActivity(Intent("android.intent.action.VIEW", uri))
                Unit
            }
            8 -> {
                // Flattens the links of every group into one list, so the threshold counts links
                // across all groups.
                val groups = ((secondArg as MutableState<*>).value as DeepLinkListState).groups.values
                val linkLists = ArrayList<Any?>(bd.o_2.o(groups, 10))
                for (group in groups) {
                    linkLists.add(group.links)
                }
                val allLinks = bd.o_2.p(linkLists)
                val lastVisibleItem = bd.m_2.Q((firstArg as j0.z_2).h().j as List<*>) as j0.r_2?
                if (lastVisibleItem != null) {
                    lastVisibleIndex = lastVisibleItem.a
                }
                // True when the last visible item is within the final four entries
                lastVisibleIndex != null && lastVisibleIndex >= allLinks.size - 4
            }
            9 -> {
                // Kinds 9, 12, 14, 15 and 26 share one shape: they launch a coroutine object built
                // from the view model and the item on that view model with EmptyCoroutineContext.
                // The invoke then returns at once with Unit.
                val viewModel = firstArg as ExperienceViewModel
                val photo = secondArg as PhotoInformationViewEntity
                viewModel.launchInContext(EmptyCoroutineContext, RemovePhotoSuspend(viewModel, photo, null))
                Unit
            }
            10 -> {
                (firstArg as (TextInfo) -> Any?).invoke(secondArg as TextInfo)
                Unit
            }
            11 -> {
                (firstArg as (InfoEntry) -> Any?).invoke(secondArg as InfoEntry)
                Unit
            }
            12 -> {
                val viewModel = firstArg as FilesViewModel
                val item = secondArg as AboutMeGalleryViewEntity
                viewModel.launchInContext(EmptyCoroutineContext, RemoveItemAction(viewModel, item, null))
                Unit
            }
            13 -> {
                (firstArg as (CoverInformationViewEntity) -> Any?).invoke(secondArg as CoverInformationViewEntity)
                Unit
            }
            14 -> {
                val viewModel = firstArg as EditorViewModel
                val cover = secondArg as CoverInformationViewEntity
                viewModel.launchInContext(EmptyCoroutineContext, PageRemover(viewModel, cover, null))
                Unit
            }
            15 -> {
                val viewModel = firstArg as ShareController
                val follower = secondArg as FollowerInformationViewEntity
                viewModel.launchInContext(EmptyCoroutineContext, SkillSelectionClearer(viewModel, follower, null))
                Unit
            }
            // Kinds 16 and 17 return the handler's or selector's own result rather than Unit.
            16 -> OptionItemHandler.handle(firstArg as OptionItemHandler, secondArg as OptionItem)
            17 -> OptionItemSelector.select(firstArg as OptionItemSelector, secondArg as OptionItem)
            18 -> {
                (firstArg as (ProfileExperienceViewEntity) -> Any?).invoke(secondArg as ProfileExperienceViewEntity)
                Unit
            }
            19 -> {
                (firstArg as (ProfileHobbyInformationViewEntity) -> Any?).invoke(secondArg as ProfileHobbyInformationViewEntity)
                Unit
            }
            20 -> {
                // Builds a plain-text SEND intent carrying a profile URL that ends with the
                // username, and shows it through a chooser titled from a string resource.
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                // Throws a NullPointerException when the session state has no profile loaded.
                val profile = (secondArg as SessionViewModel).uiState.value.profile!!
                intent.putExtra(
                    "android.intent.extra.TEXT",
                    "https://api.app.example/api/ios/other-user-profile?username=" + profile.user.username
                )
                intent.setType("text/plain")
                val context = firstArg as Context
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_profile_link_to)))
                Unit
            }
            21 -> {
                // Throws a NullPointerException when the state has no link.
                val link = (secondArg as OthersProfileHomeState).link!!
                (firstArg as (String) -> Any?).invoke(link)
                Unit
            }
            22 -> {
                val navigatorState = (firstArg as ja.i_2).b()
                // A null state value throws at the !! below, before navigatorState.e is called.
                val value = (secondArg as MutableState<*>).value as U2.m_2?
                navigatorState.e(value!!, false)
                Unit
            }
            23 -> {
                val first = firstArg as q3.f_2
                val second = secondArg as kotlin.jvm.internal.e_2
                ButtonHelpers.singletonListOf(Pair(first, second))
            }
            24 -> {
                firstArg as mc.i_2
                // Language and country are cased with Locale.ROOT, so the device's default locale
                // cannot change the letters. For example, language "EN" and country "us" give the
                // page en_US.html.
                val currentLocale = E1.d_2.a.b().c()
                val language = currentLocale.a.getLanguage()
                val locale = Locale.ROOT
                val languageCode = language.lowercase(locale)
                val countryCode = currentLocale.a.getCountry().uppercase(locale)
                val uri = Uri.parse(
                    String.format("https://static.afterpay.com/modal/%s.html", "${languageCode}_$countryCode")
                )
                val intent = Intent("android.intent.action.VIEW", uri)
                (secondArg as Context).startActivity(intent)
                Unit
            }
            25 -> {
                app.session.E1_2.b(firstArg as d.k_2, secondArg as String)
                Unit
            }
            26 -> {
                val viewModel = firstArg as PaymentViewModel
                val currency = secondArg as CurrencyInformationViewEntity
                viewModel.launchInContext(EmptyCoroutineContext, FetchPaymentEffect(viewModel, currency, null))
                Unit
            }
            27 -> {
                nc.d_2.c(firstArg as Context, secondArg as String)
                Unit
            }
            28 -> {
                // An active setting launches LoadSessionCoroutine, an inactive one
                // ResolveLinkCoroutine, both on the same view model.
                val isActive = ((secondArg as MutableState<*>).value as SettingHomeScreenState).isActive
                val viewModel = firstArg as AccountViewModel
                if (isActive) {
                    viewModel.launchInContext(EmptyCoroutineContext, LoadSessionCoroutine(viewModel, null))
                } else {
                    viewModel.launchInContext(EmptyCoroutineContext, ResolveLinkCoroutine(viewModel, null))
                }
                Unit
            }
            else -> {
                // Reached for kind 29 and for any other kind outside 0 to 28, which are all
                // treated as an AccountViewModel with a code string.
                val viewModel = firstArg as AccountViewModel
                val code = secondArg as String
                viewModel.launchInContext(EmptyCoroutineContext, VerifyCodeCoroutine(viewModel, code, null))
                Unit
            }
        }
    }
}
