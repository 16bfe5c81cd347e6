/*
 * Builds the profile home screen as a single column: a header showing the current cover, a summary
 * card, the details block, an optional hobbies section and three lists, with dividers between
 * them. Callbacks that need the view model or context are built inside and kept with remember,
 * while the rest are passed straight through from the caller. The current cover index is read from
 * the observed state, so a change to it recomposes the header with a new image.
 */
package app.profile2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ProfileVisibleContent
import app.links.ContextAction
import app.profile.ProfileViewEntity as ProfileDataModel
import app.shared.ViewModelContextAction
import app.ui.state3.ProfileHomeState
import app.ui3.AccountItems
import app.ui3.UiHelpers

@Composable
fun ScreenContent(
    detailsData: ProfileDataModel,
    operator: SessionViewModel,
    onHeaderAction: () -> Unit,
    onHeaderSecondaryAction: () -> Unit,
    onHeaderMenuAction: () -> Unit,
    dispatcherTest: Context,
    onMessage: (Any) -> Unit,
    onHeaderExtraAction: () -> Unit,
    onSummaryAction: () -> Unit,
    onSummaryItemClick: (Any) -> Unit,
    onSummaryLinkClick: (Any) -> Unit,
    onEventsAdd: () -> Unit,
    onEventsShowAll: () -> Unit,
    onEventsEdit: () -> Unit,
    onExperienceAdd: () -> Unit,
    onExperienceClick: (Any) -> Unit,
    onSkillClick: (Any) -> Unit,
    onCertificatesAdd: () -> Unit,
    onCertificatesShowAll: () -> Unit,
    onCertificateClick: (Any) -> Unit,
    onLinksAdd: () -> Unit,
    onLinkClick: (Any) -> Unit,
    onLinkLongClick: (Any) -> Unit,
    state: State<ProfileHomeState>,
    onAnimatedSectionClick: () -> Unit,
) {
    // animateContentSize animates the column's size when sections appear or vanish, such as the
    // hobbies block below.
    Column(modifier = UiHelpers.screenStyle(UiHelpers.screenInsets(Modifier)).animateContentSize().fillMaxSize()) {
        val value: ProfileHomeState = state.value
        // getOrNull keeps an index past the end of the covers list from throwing; the header then
        // gets a null image URL, e.g. index 3 with three covers.
        val representative = detailsData.profileInformation.covers.getOrNull(index = state.value.currentShowingCoverIndex)
        val eventDrivenEngine: String? = representative?.url
        // Keyed on operator, so the same callback object survives recompositions and is rebuilt
        // only when the view model changes; with id 0 it expects a Boolean and advances to the
        // next cover.
        val onProgressFinished = remember(operator) { ScreenCallback(operator, 0) }
        val onCoverClick = remember(operator) { ViewModelAction(operator, 1) }
        // Rebuilt when either the context or the view model changes, since it holds both.
        val onShareClick = remember(operator, dispatcherTest) { ViewModelContextAction(20, dispatcherTest, operator) }
        val fragmentManager = detailsData.profilePersonalInformation
        AccountItems.Content(value, eventDrivenEngine, onProgressFinished, onCoverClick, fragmentManager, onHeaderAction, onHeaderSecondaryAction, onHeaderMenuAction, onShareClick, onMessage, onHeaderExtraAction)
        AccountItems.renderSummaryCard(fragmentManager, onSummaryAction, onSummaryItemClick, onSummaryLinkClick)
        // Each divider is 8 dp thick with 24 dp of space above it, separating the sections.
        HorizontalDivider(Modifier.padding(top = 24.dp).fillMaxWidth(), 8.dp, UiHelpers.colors().divider)
        // With id 1 the callback takes an Int and selects that cover through the view model.
        val onCoverSelected = remember(operator) { ScreenCallback(operator, 1) }
        val onFirstContextAction = remember(dispatcherTest) { ContextAction(dispatcherTest, 1) }
        val onSecondContextAction = remember(dispatcherTest) { ContextAction(dispatcherTest, 2) }
        val onThirdContextAction = remember(dispatcherTest) { ContextAction(dispatcherTest, 3) }
        val onFourthContextAction = remember(dispatcherTest) { ContextAction(dispatcherTest, 4) }
        val eventInformation = detailsData.profileInformation
        AccountItems.showDetails(eventInformation, fragmentManager, onCoverSelected, onEventsAdd, onEventsShowAll, onFirstContextAction, onSecondContextAction, onThirdContextAction, onFourthContextAction, onEventsEdit, onMessage)
        // The hobbies section fades in or out over 500 ms when hobbiesSectionIsEnabled changes,
        // instead of appearing at once.
        AnimatedVisibility(
            visible = detailsData.hobbiesSectionIsEnabled,
            modifier = Modifier.padding(top = 24.dp),
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500)),
        ) {
            ProfileVisibleContent(detailsData, operator, onAnimatedSectionClick)
        }
        HorizontalDivider(Modifier.padding(top = 24.dp).fillMaxWidth(), 8.dp, UiHelpers.colors().divider)
        AccountItems.ProfileEventList(eventInformation, onExperienceAdd, onExperienceClick, onSkillClick)
        HorizontalDivider(Modifier.padding(top = 24.dp).fillMaxWidth(), 8.dp, UiHelpers.colors().divider)
        AccountItems.ProfileExperienceList(eventInformation, onCertificatesAdd, onCertificatesShowAll, onCertificateClick, onMessage)
        HorizontalDivider(Modifier.padding(top = 24.dp).fillMaxWidth(), 8.dp, UiHelpers.colors().divider)
        val onFifthContextAction = remember(dispatcherTest) { ContextAction(dispatcherTest, 5) }
        AccountItems.ProfileCertificateList(eventInformation, onLinksAdd, onFifthContextAction, onLinkClick, onLinkLongClick, onMessage)
    }
}
