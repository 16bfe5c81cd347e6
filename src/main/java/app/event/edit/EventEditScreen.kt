/*
 * Shows a three-step event editor: a header with a back icon and title, a step tab row, a pager
 * with one step screen per page, and a footer button that clears the form. Data flows one way: the
 * view model's state flow drives the composables, and user actions go back as view model calls.
 * Two effects keep the selected tab and the pager page in step. Navigation and dialog callbacks go
 * to the step screens and, once each time the screen enters composition, to the view model's
 * initialize. StepTabRow draws the tab labels and a sliding underline sized from the measured row
 * width.
 */
package app.event.edit

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.AppButton
import app.ui.components.LoadingAnimation
import app.ui3.iconButtonSize
import app.ui3.screenPadding
import app.ui3.themeColors
import app.ui3.AppFontFamily
import app.ui.utils.pxToDp
import app.ui.event.ShowSnackBar
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.edit.TabType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@Composable
fun EventEditScreen(
    modifier: Modifier,
    selectedEventId : String,
    viewModel : EventEditViewModel ,
    bottomBar : @Composable (Boolean) -> Unit,
    openDialogScreen : (String) -> Unit,
    dialogConfirmButtonAction : (() -> Unit) -> Unit,
    dialogDismissButtonAction : (() -> Unit) -> Unit,
    showSnackBar : (String) -> Unit,
    popBackStack : () -> Unit,
    openPhotoViewerScreen : (String) -> Unit,
    navigateToEventCapacityScreen: (String) -> Unit,
    navigateToAddLocationScreen: (String) -> Unit,
    navigateToAddSkillsScreen: () -> Unit,
)
{
    // This runs on every recomposition of the screen, not once, so the host's bottom bar slot
    // receives false each time this body is recomposed.
    bottomBar(false)

    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    // The page count is fixed at 3 to match the three branches of the pager below, so a TabType
    // index outside 0..2 has no page to show.
    val pagerState = rememberPagerState(pageCount = { 3 })

    // System back is routed to the view model along with popBackStack, so the view model decides
    // whether to leave. The header icon instead calls onBackClick with no argument, and
    // popBackStack reaches it only through initialize.
    BackHandler {
        viewModel.onBackPressed(popBackStack)
    }

    // This restarts whenever selectedTab changes and jumps to the page without animation. Swiping
    // is disabled, so this effect is the only way the pager moves.
    LaunchedEffect(key1 = state.selectedTab)
    {
        pagerState.scrollToPage(state.selectedTab.index)

    }

    // This also fires on first composition with page 0, so the view model gets onPageChanged(0) at
    // start. The loop selectTab → selectedTab → scrollToPage → currentPage → onPageChanged settles
    // once both keys stop changing.
    LaunchedEffect(key1 = pagerState.currentPage)
    {
        viewModel.onPageChanged(pagerState.currentPage)
    }

    // Keyed on Unit, so this runs once each time the screen enters composition. The callbacks are
    // handed to the view model here; its failures (load, fee, place, save) and its messages (a
    // photo that could not be compressed) show as a snackbar.
    LaunchedEffect(key1 = Unit)
    {
        // UNDISPATCHED runs each collector until it first suspends inside collect, so both are
        // subscribed before initialize below starts. If these flows do not replay, an error
        // emitted during loading would otherwise be lost.
        launch(start = CoroutineStart.UNDISPATCHED) {
            // A server-supplied message wins, and the error's description string resource is used
            // only when serverMessage is null.
            viewModel.errors.collect { showSnackBar(it.serverMessage ?: context.getString(it.description)) }
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            // The fallback order is message text, then text resource, then an empty string. Events
            // of other types are dropped by this collector.
            viewModel.events.filterIsInstance<ShowSnackBar>().collect { showSnackBar(it.message ?: it.text?.let(context::getString) ?: "") }
        }
        // Because the effect is keyed on Unit, initialize runs again each time the screen
        // re-enters composition, so it must cope with being called repeatedly.
        viewModel.initialize(
            selectedEventId,
            context,
            openDialogScreen,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack
        )
    }

    Box(
        modifier = modifier.fillMaxSize().background(themeColors().background)
    )
    {
        // While details are loading, the whole editor, footer included, is replaced by a
        // full-screen loader on the same background.
        if(state.informationFetcherLoading)
        {
            LoadingAnimation(
                modifier = Modifier.fillMaxSize().background(themeColors().background),
                isOverlay = false
            )
        }
        else
        {
            Column(
                modifier = Modifier.fillMaxSize().screenPadding()
            )
            {
                Box(modifier = Modifier.padding(8.dp).fillMaxWidth())
                {
                    // The back icon is a 12%-rounded surface tile with a primary-coloured ripple.
                    // Tapping it calls onBackClick, not the onBackPressed path used by
                    // BackHandler.
                    Icon(
                        painter = painterResource(id = 2131230927),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .iconButtonSize()
                            .clip(RoundedCornerShape(12))
                            .background(themeColors().surface)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = themeColors().primary),
                                onClick = {
                                    viewModel.onBackClick()
                                }
                            )
                            .padding(4.dp),
                        tint = themeColors().primary
                    )

                    Text(
                        stringResource(R.string.create_events_title),
                        modifier = Modifier.align(Alignment.Center),
                        color = themeColors().primary,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                }

                // The label order must follow the TabType indices, because StepTabRow splits the
                // row width by this list's size.
                val list = listOf(stringResource(R.string.step_one_stepper),stringResource(R.string.step_two_stepper),stringResource(R.string.step_three_stepper))


                StepTabRow(
                    modifier = Modifier.fillMaxWidth(),
                    type = state.selectedTab,
                    onSelect = {
                        viewModel.selectTab(it)

                    }
                    ,
                    list = list,

                    )

                // weight(1f) gives the pager all the height left between the tab row and the
                // footer. userScrollEnabled = false stops swipes from bypassing selectTab.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    userScrollEnabled = false
                )
                { page ->
                    when(page)
                    {
                        // The page is matched against TabType indices, and any page that is
                        // neither STEP_ONE nor STEP_TWO falls through to Step3Screen.
                        TabType.STEP_ONE.index ->   Step1Screen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            openDialogScreen = openDialogScreen,
                            showSnackBar = showSnackBar,
                            openPhotoViewerScreen = openPhotoViewerScreen)
                        TabType.STEP_TWO.index ->  Step2Screen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            openDialogScreen = openDialogScreen,
                            showSnackBar = showSnackBar,
                            navigateToEventCapacityScreen = navigateToEventCapacityScreen,
                            navigateToAddLocationScreen = navigateToAddLocationScreen,
                            navigateToAddSkillsScreen = navigateToAddSkillsScreen
                        )
                        else ->  Step3Screen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            openDialogScreen = openDialogScreen,
                            dialogConfirmButtonAction = dialogConfirmButtonAction,
                            dialogDismissButtonAction = dialogDismissButtonAction,
                            showSnackBar = showSnackBar,
                        )
                    }
                }


               // The footer sits below the weighted pager, so it stays pinned to the bottom
               // whichever step is shown.
               Column(
                        modifier = Modifier
                            .background(themeColors().background)
                            .fillMaxWidth())
                {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = themeColors().divider
                    )

                    // The button is disabled and shows its spinner while submitLoadingState is
                    // true. Its click only calls clearForm.
                    AppButton(modifier =  Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                        size = ButtonSize.LARGE,
                        enabled = !state.submitLoadingState,
                        contentColor = ButtonContentColor.NEUTRAL0,
                        backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                        text = stringResource(R.string.clear_the_form),
                        isLoading = state.submitLoadingState,
                        onClick =   {
                        viewModel.clearForm()
                    })

                }

            }


        }



    }



}




/**
 * Renders equal-width step labels over a 2 dp primary underline that slides to the selected tab.
 * The pixel width of one tab is measured after layout and stored in local state, which then drives
 * both the underline's offset and its width.
 */
@Composable
fun StepTabRow(modifier : Modifier, type : TabType, onSelect: (TabType) -> Unit,list: List<String>)
{
    // The Box stacks the underline and the label row in the same 48 dp slot, with the underline
    // anchored to the bottom-left.
    Box(modifier = modifier.height(TabRowHeight.dp).fillMaxWidth().padding(horizontal = 2.dp))
    {
        // Width of a single tab in pixels, measured from the row below
        var tabWidth by remember { mutableIntStateOf(0) }

        // The target offset is tabWidth × index converted to dp. For example, a 900 px row with 3
        // tabs gives tabWidth 300, so STEP_THREE (index 2) targets 600 px, reached over 500 ms.
        // Until the first measurement tabWidth is 0, so the underline has zero width.
        val indicatorOffset by animateDpAsState(
            targetValue = pxToDp(tabWidth * type.index),
            animationSpec = tween(durationMillis = 500),
            label = ""
        )

        // Indicator that slides under the selected tab
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .offset(x = indicatorOffset)
                .width(pxToDp(tabWidth)),
            thickness = 2.dp,
            color = themeColors().primary
        )

        // onGloballyPositioned fires after layout, so tabWidth is set one frame late and causes a
        // recomposition. Integer division drops the remainder, so a 1000 px row with 3 tabs gives
        // 333 px per tab.
        Row(
            modifier = Modifier
                .height(TabRowHeight.dp)
                .fillMaxWidth()
                .onGloballyPositioned { tabWidth = it.size.width / list.size },
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Only the list's size is used here, and each label and TabType are chosen from the
            // index alone.
            list.forEachIndexed { index, _ ->

                val bc = when(index)
                {
                    TabType.STEP_TWO.index -> R.string.step_two_stepper
                    TabType.STEP_THREE.index -> R.string.step_three_stepper
                    else -> R.string.step_one_stepper
                }

                val text = stringResource(bc)

                // Index 1 maps to STEP_TWO, index 2 maps to STEP_THREE, and every other index maps
                // to STEP_ONE.
                val tabType = when(index)
                {
                    TabType.STEP_TWO.index -> TabType.STEP_TWO
                    TabType.STEP_THREE.index -> TabType.STEP_THREE
                    else -> TabType.STEP_ONE
                }

                // The label colour fades over 500 ms between primary for the selected tab and
                // secondary for the others.
                val textColor by animateColorAsState(
                    targetValue = if (type.index == index) themeColors().primary else themeColors().secondary,
                    animationSpec = tween(durationMillis = 500)
                )

                // weight(1f) gives each label an equal share of the row, which matches the per-tab
                // width used by the underline. Clicks have no ripple or interaction source.
                Text(text,
                    modifier = Modifier
                        .clickable(interactionSource = null, indication = null) {
                            onSelect(tabType)
                        }
                        .weight(1.0f)
                        .padding(horizontal = 8.dp),
                    color = textColor,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )

            }


        }
    }

}



/**
 * TabRowHeight is a Float in dp units, read with .dp by both the outer Box and the Row so the two
 * always share one height.
 */
val TabRowHeight = 48f
