/*
 * A two-argument function object: the stored key picks which screen or item function invoke calls.
 * Four untyped fields, holder, parent, block and host, carry the values that function needs. Five
 * constructors fill those fields in different parameter orders. Two of them hard-wire key 8 and
 * key 26. invoke casts each field to the type its branch expects and passes first as the n_2
 * argument, followed by a fixed e_2.d0(...) value per branch. Only key 26 uses second: it is
 * routed to the private invoke overload, which decides between event-management navigation and a
 * regular tab switch.
 */
package app.navigation

import D0.e_2
import D0.f0_2
import D0.n_2
import L0.c_2
import P0.o_2
import P0.r_2
import U2.I_2
import app.account.AccountEntries
import app.account.AccountSummary
import app.bottomnav.EventManagementTab
import app.navigation6.MainViewModel
import app.navigation7.BottomNavigationItemInformation
import app.category.CategoryState
import app.certificate.editor.PhotoSlot
import app.certificates.CertificateCategory
import app.core2.AchievementSection
import app.core2.EntriesButton
import app.core2.EntriesButtonWithAction
import app.core2.KeywordRow
import app.core2.ScreenDataContent
import app.core2.StatusEditor
import app.core2.SummaryButton
import app.core2.TopNavigationBar
import app.data.ScreenData
import app.event.edit.StepTabRow
import app.events3.EventsViewModel
import app.experience.PhotoThumbnailRow
import app.files.SelectedPhotoRow
import app.ui4.PhoneNumberController
import app.ui4.TextFieldController2
import app.host.HostViewModel
import app.keywords.KeywordState
import app.state4.NormalManagementState
import app.map.MapViewModel
import app.messages.MessageGroup
import app.navigation2.EventManagementRoute
import app.navigation2.NavRoute
import app.navigator.Navigator
import app.navstate.NavigationState
import app.photopicker.PhotoPickerRow
import app.photos.PhotoThumbnailState
import app.profile.UserButtonState
import app.navigation5.EventManagement
import app.navigation5.NavigationCallback
import app.sections.Section
import app.selection.SelectedPhotoState
import app.signup.SignUpScreenState
import app.state.ScreenState
import app.tabs.ScreenTab
import app.tags.ExperienceTagState
import app.ui3.AccountItems
import app.ui3.CategorySection
import app.ui3.CertificateScreen
import app.ui3.EventsMapScreen
import app.ui3.ExperienceCard
import app.ui3.ExperienceTag
import app.ui3.MessageGroupItem
import app.ui3.ScreenMapper
import app.ui3.ScreenUpdater
import app.ui3.ScreenWithSnackBar
import app.ui3.SectionSelector
import app.ui3.SignUpButtonSection
import app.ui3.UserComposables
import app.ui3.UsernameScreenHelper
import app.usercard.UserCardState
import app.users.UserListItemState
import app.viewmodel.ScreenViewModel
import d0.A0_2
import org.lannera.viwin.data.solmeNia.events.edit.TabType
import s0.t_2
import D0.d
import D0.c
import U2.s

/** Two-argument callback whose behaviour is selected by [key]. */
class DelegateFunction : (Any?, Any?) -> Any? {
    /**
     * Set once by a constructor and read by every invoke. It selects the branch, and through it
     * the type each field is cast to.
     */
    val key: Int
    /**
     * The four payload fields have no fixed meaning. Each branch decides which field fills which
     * parameter, so swapping two fields between constructors changes behaviour.
     */
    val holder: Any?
    val host: Any?
    val parent: Any?
    val block: Any?

    constructor(unused: Int, key: Int, parent: ad.e_2, holder: Any?, block: Any?, host: Function1<*, *>) {
        this.key = key
        this.holder = holder
        this.host = host
        this.parent = parent
        this.block = block
    }

    /**
     * The general form: key and the four fields are passed straight through, and the Int before
     * key is ignored.
     */
    constructor(holder: Any?, parent: Any?, block: Any?, host: Any?, unused: Int, key: Int) {
        this.key = key
        this.holder = holder
        this.parent = parent
        this.block = block
        this.host = host
    }

    /**
     * Same as the general form, but host must be a one-argument function. The Int before key is
     * ignored.
     */
    constructor(holder: Any?, parent: Any?, host: Function1<*, *>, block: Any?, unused: Int, key: Int) {
        this.key = key
        this.holder = holder
        this.parent = parent
        this.host = host
        this.block = block
    }

    /**
     * Always builds key 8. That branch passes host first, then holder, parent and block, matching
     * this constructor's types.
     */
    constructor(host: Function1<*, *>, holder: ScreenState, parent: Function0<*>, block: String, unused: Int) {
        this.key = 8
        this.host = host
        this.holder = holder
        this.parent = parent
        this.block = block
    }

    /**
     * Always builds key 26. block must be an f0_2 whose value is a NormalManagementState, host
     * receives the event-management request, and parent is the I_2 used for ordinary tab
     * navigation.
     */
    constructor(holder: MainViewModel, parent: I_2, block: f0_2, host: Function1<*, *>) {
        this.key = 26
        this.holder = holder
        this.parent = parent
        this.block = block
        this.host = host
    }

    /**
     * The called function's result is discarded and Unit is always returned. Casts are unchecked
     * per branch, so a field of the wrong type fails with a ClassCastException only when that key
     * is invoked.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.key) {
            0 -> NavigationHost(
                this.holder as HostViewModel,
                this.parent as I_2,
                this.block as t_2,
                this.host as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            // Here host is passed before parent, the reverse of key 0's field order, so the two
            // callbacks must be stored accordingly.
            1 -> EventsMapScreen(
                this.holder as MapViewModel,
                this.host as (Any?) -> Unit,
                this.parent as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            2 -> ScreenWithSnackBar(
                this.holder as EventsViewModel,
                this.parent as c_2,
                this.host as (Any?) -> Unit,
                this.block as () -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            3 -> ScreenMapper.Content(
                this.holder as ScreenTab,
                this.host as (Any?) -> Unit,
                this.parent as () -> Unit,
                this.block as () -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            4 -> StepTabRow(
                this.holder as r_2,
                this.parent as TabType,
                this.host as (Any?) -> Unit,
                this.block as List<Nothing>,
                first as n_2,
                e_2.d0(7)
            )
            // The Throwable comes from holder and the two no-argument callbacks from parent and
            // block, with host last.
            5 -> ScreenUpdater.UpdateErrorDialog(
                this.holder as Throwable,
                this.parent as () -> Unit,
                this.block as () -> Unit,
                this.host as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            // host is cast to a no-argument function here, unlike most branches where it takes one
            // argument.
            6 -> SignUpButtonSection(
                this.holder as PhoneNumberController,
                this.parent as TextFieldController2,
                this.block as SignUpScreenState,
                this.host as () -> Unit,
                first as n_2,
                e_2.d0(9)
            )
            // All four fields must be Strings, and their order here fixes which text goes into
            // which parameter.
            7 -> ExperienceCard(
                this.holder as String,
                this.parent as String,
                this.block as String,
                this.host as String,
                first as n_2,
                e_2.d0(1)
            )
            8 -> SectionSelector(
                this.host as (Any?) -> Unit,
                this.holder as ScreenState,
                this.parent as () -> Unit,
                this.block as String,
                first as n_2,
                e_2.d0(1)
            )
            9 -> AchievementSection(
                this.holder as Section,
                this.parent as () -> Unit,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            10 -> TopNavigationBar(
                this.holder as Navigator,
                this.parent as NavigationState,
                this.host as (Any?) -> Unit,
                this.block as () -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            // host is cast to A0_2 rather than a function, and block to o_2.
            11 -> ScreenDataContent(
                this.holder as ScreenData,
                this.parent as ScreenViewModel,
                this.block as o_2,
                this.host as A0_2,
                first as n_2,
                e_2.d0(49)
            )
            12 -> StatusEditor(
                this.holder as o_2,
                this.parent as U0.o_2,
                this.block as String,
                this.host as (Any?) -> Unit,
                first as n_2,
                e_2.d0(49)
            )
            13 -> PhotoThumbnailRow(
                this.holder as r_2,
                this.parent as PhotoThumbnailState,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(7)
            )
            14 -> ExperienceTag(
                this.holder as ExperienceTagState,
                this.parent as r_2,
                this.block as String,
                this.host as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            15 -> SelectedPhotoRow(
                this.holder as r_2,
                this.parent as SelectedPhotoState,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(7)
            )
            16 -> UserComposables.UserListItem(
                this.holder as r_2,
                this.parent as UserListItemState,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(7)
            )
            17 -> UsernameScreenHelper.showUserCard(
                this.holder as r_2,
                this.parent as UserCardState,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(7)
            )
            18 -> AccountItems.renderSummaryCard(
                this.holder as AccountSummary,
                this.parent as () -> Unit,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            19 -> AccountItems.ProfileEventList(
                this.holder as AccountEntries,
                this.parent as () -> Unit,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            // Unlike keys 18 and 19, block is passed before host here and is a no-argument
            // callback.
            20 -> AccountItems.renderEntriesSection(
                this.holder as AccountEntries,
                this.parent as () -> Unit,
                this.block as () -> Unit,
                this.host as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            21 -> EntriesButton(
                this.holder as UserButtonState,
                this.parent as AccountEntries,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            // block must be a two-argument function here. The other button branches use
            // one-argument callbacks.
            22 -> EntriesButtonWithAction(
                this.holder as UserButtonState,
                this.parent as AccountEntries,
                this.block as (Any?, Any?) -> Unit,
                this.host as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            23 -> SummaryButton(
                this.holder as UserButtonState,
                this.parent as AccountSummary,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            24 -> KeywordRow(
                this.holder as r_2,
                this.parent as KeywordState,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(7)
            )
            // host is cast to c_2 rather than a function, and the e_2.d0 value differs from the
            // other branches.
            25 -> CategorySection(
                this.holder as CategoryState,
                this.parent as o_2,
                this.block as () -> Unit,
                this.host as c_2,
                first as n_2,
                e_2.d0(3081)
            )
            // Key 26 is the only branch that uses second. first must be an Int here, not an n_2.
            26 -> {
                invoke(first as Int, second as BottomNavigationItemInformation)
            }
            27 -> PhotoSlot(
                this.holder as r_2,
                this.parent as PhotoPickerRow,
                this.host as (Any?) -> Unit,
                this.block as (Any?) -> Unit,
                first as n_2,
                e_2.d0(7)
            )
            // parent is the r_2 here and block the String, the reverse of what key 14 takes from
            // those fields.
            28 -> CertificateScreen.CertificateBadge(
                this.holder as CertificateCategory,
                this.parent as r_2,
                this.block as String,
                this.host as (Any?) -> Unit,
                first as n_2,
                e_2.d0(1)
            )
            else -> MessageGroupItem(
                this.holder as MessageGroup,
                this.host as (Any?) -> Unit,
                this.parent as (Any?) -> Unit,
                this.block as o_2,
                first as n_2,
                e_2.d0(1)
            )
        }
        return Unit
    }


    /**
     * Nothing happens when the tapped index equals the stored selectedIndex. For example, with
     * selectedIndex 2, tapping 2 is ignored and tapping 0 goes on.
     */
    private operator fun invoke(i: Int, bottomNavigationItemInformation: BottomNavigationItemInformation) {
        if (i != ((this.block as f0_2).value as NormalManagementState).selectedIndex) {
            val screen = bottomNavigationItemInformation.route
            // The event-management tab bypasses MainViewModel.dispatchEvent and parent entirely.
            // It hands host an EventManagement built from Qd.c_2.d.c applied to NavRoute's
            // serializer and EventManagementRoute.
            if (screen == EventManagementTab) {
                (this.host as (Any?) -> Unit).invoke(
                    EventManagement(
                        Qd.c_2.d.c(
                            NavRoute.serializer(),
                            EventManagementRoute
                        )
                    )
                )
            } else {
                (this.holder as MainViewModel).dispatchEvent(i)
                // For other tabs, the view model gets the index before navController.s is called
                // with a NavigationCallback (key 28) and the item's route.
                val navController = this.parent as I_2
                navController.s(NavigationCallback(navController, 28), screen)
            }
        }
    }
}
