/*
 * Renders the institution-search screen in Compose. A route builds its view model from the parent
 * component and the navigation arguments, collects the view model's state flow, and passes the
 * payload, search results and query to ResultsContent. ResultsContent shows a full-screen loader
 * until the payload reaches Results. ResultsSection then owns the selection, focus and scroll
 * state that it hands to institutionSearchItems inside a lazy column. The other composables are
 * standalone pieces: a search field with a clear button, institution rows with a shortened domain,
 * manual-entry and add-account prompts, status and hint texts, and a shimmer placeholder.
 */
package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import app.blocklist.InviteUser
import app.invites.InviteViewModel
import app.ui.components.AnnotatedText
import app.ui.components.AnnotationType
import app.ui3.AppButton
import app.ui.components.FullScreenLoading
import app.ui.components.InstitutionIcon
import app.ui.components.InstitutionLazyColumn
import app.ui.components.LoadingIndicator
import app.ui.components.LoadingSpinner
import app.ui.components.RoundedIcon
import app.ui.components.SearchTextField
import app.ui.components.ShimmerContainer
import app.ui.components.TextResource
import app.ui.compose2.ScreenContent
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import app.payment.ColorProvider
import ui.theme.ConnectionsTheme
import app.ui3.appFontFamily
import ui.theme.colorSystem
import androidx.compose.material3.Text as Material3Text

/**
 * Clears the query by passing an empty string to the same callback used for typing, so the caller
 * needs no separate clear handler. The 16dp circle is the tap target, and the 2dp padding insets
 * the icon inside the filled background.
 */
@Composable
internal fun SearchClearButton(
    onClick: (String) -> Unit,
    color: ColorProvider,
) {
    Box(
        modifier = Modifier
            .size(16.dp)
            .clickable { onClick("") }
            .background(color.textSecondary, CircleShape)
            .padding(2.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = "Clear search",
            tint = color.backgroundSurface
        )
    }
}

/**
 * Chooses what the screen body shows from the payload state. Uninitialized, Loading and Failure
 * all render the same full-screen loader. Only Results reaches ResultsSection, which receives the
 * unwrapped PickerPayload, while searchResults, query and the callbacks pass through unchanged.
 */
@Composable
internal fun ResultsContent(
    listState: LazyListState,
    state: InstitutionSearchState<PickerPayload>,
    searchResults: InstitutionSearchState<InstitutionList>,
    query: String,
    onQueryChanged: (String) -> Unit,
    onSelect: (InstitutionItem, Boolean) -> Unit,
    onManual: () -> Unit,
    onScroll: () -> Unit
) {
    Box {
        when (state) {
            is InstitutionSearchState.Uninitialized,
            is InstitutionSearchState.Loading,
            is InstitutionSearchState.Failure -> FullScreenLoading()

            is InstitutionSearchState.Results ->
                ResultsSection(
                    listState = listState,
                    query = query,
                    onQueryChanged = onQueryChanged,
                    searchResults = searchResults,
                    onSelect = onSelect,
                    payload = state.value,
                    onManualEntry = onManual,
                    onScroll = onScroll
                )
        }
    }
}

/**
 * Entry point for the navigation destination. Collected view-model state drives ResultsContent,
 * and each callback is a method reference on the view model, so user actions go straight back to
 * it.
 */
@Composable
internal fun InstitutionSearchRoute(
    backStackEntry: NavBackStackEntry
) {
    val componentHolder = parentViewModel().componentHolder()
    val arguments = backStackEntry.arguments
    val parentComponent = componentHolder.parentComponent
    // viewModel() returns the instance already stored for the current owner, so the initializer
    // runs only on first creation; later arguments or parent components do not rebuild it.
    val viewModel: InstitutionSearchViewModel = viewModel(
        factory = viewModelFactory {
            initializer { InstitutionSearchViewModel.create(parentComponent, arguments) }
        }
    )
    // Payload, search results and query are all read from the same collected snapshot, and any
    // change to the state recomposes the whole content.
    val state = viewModel.stateFlow.collectAsState()
    // The list state is remembered at route level, so the scroll position survives recompositions
    // of ResultsContent and is the same object ResultsSection watches for scrolling.
    val listState = rememberLazyListState()

    ResultsContent(
        listState = listState,
        state = state.value.payload,
        searchResults = state.value.searchInstitutions,
        query = state.value.query,
        onQueryChanged = viewModel::onQueryChanged,
        onSelect = viewModel::onInstitutionSelected,
        onManual = viewModel::onManualEntryClick,
        onScroll = viewModel::onScrollChanged
    )
}

/**
 * Applies the shimmer to the placeholder rows; the caller's modifier goes to the placeholders, not
 * to the shimmer wrapper.
 */
@Composable
internal fun ProgressContainer(
    modifier: Modifier
) {
    ShimmerContainer {
        LoadingPlaceholders(modifier)
    }
}

/**
 * One tappable institution entry showing an icon, the name, a shortened domain and, while
 * selected, a spinner. Clicks are disabled when the row is disabled or already selected, and a
 * disabled row is drawn at 30% alpha.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun InstitutionRow(
    modifier: Modifier,
    institution: InstitutionItem,
    selected: Boolean,
    enabled: Boolean,
    onClick: (InstitutionItem) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Test tags are exposed as resource ids for UI automation, with the institution id as the tag.
    // Taps show no ripple. Focus is cleared before the callback, so a focused field such as the
    // search box loses focus as soon as a row is chosen.
    Row(
        modifier = modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag(institution.id)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                // A row that is already selected (and loading) can't be clicked again.
                enabled = enabled && !selected,
                onClick = {
                    focusManager.clearFocus()
                    onClick(institution)
                }
            )
            .alpha(if (enabled) 1f else 0.3f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is nullable, so a row without one passes null instead of a URL.
        InstitutionIcon(institution.icon?.defaultUrl)
        Spacer(modifier = Modifier.size(8.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = institution.name,
                color = ConnectionsTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ConnectionsTheme.typography.itemTitle
            )
            val url = institution.url
            // Shortens the URL to its domain, keeping three labels for hosts like "bank.co.uk".
            val domain = runCatching {
                val regex = Regex("^(?:https?://)?(?:www\\.|[^@\\n]+@)?([^:/\\n]+)")
                val host = url?.let { regex.find(it) }?.groups?.get(1)?.value
                if (host == null) {
                    ""
                } else {
                    val parts = host.split('.')
                    val size = parts.size
                    // Three labels are kept when the second-to-last label has at most three
                    // characters and the last has at most two. So "online.bank.co.uk" gives
                    // "bank.co.uk", while "login.abc.com" gives "abc.com" because "com" has three
                    // characters.
                    if (size > 2 && parts[size - 2].length <= 3 && parts[size - 1].length <= 2) {
                        parts[size - 3] + "." + parts[size - 2] + "." + parts[size - 1]
                    } else {
                        // A single-label host such as "localhost" makes size - 2 negative. The
                        // resulting index exception is caught by runCatching, and getOrElse shows
                        // the raw url instead.
                        parts[size - 2] + "." + parts[size - 1]
                    }
                }
            }.getOrElse { url ?: "" }
            Text(
                text = domain,
                color = ConnectionsTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ConnectionsTheme.typography.itemSubtitle
            )
        }
        // The spinner appears only on the selected row, the same condition that disables its click
        // above, so the row cannot be submitted again while it loads.
        if (selected) {
            Spacer(modifier = Modifier.size(8.dp))
            LoadingSpinner(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Hosts the result list and owns the state its items share: the selected institution, a focus
 * requester, a coroutine scope and a flag that limits scroll reporting. All of it is passed to
 * institutionSearchItems, which builds the items inside InstitutionLazyColumn.
 */
@Composable
internal fun ResultsSection(
    listState: LazyListState,
    query: String,
    onQueryChanged: (String) -> Unit,
    searchResults: InstitutionSearchState<InstitutionList>,
    onSelect: (InstitutionItem, Boolean) -> Unit,
    payload: PickerPayload,
    onManualEntry: () -> Unit,
    onScroll: () -> Unit
) {
    // rememberSaveable keeps the selection across configuration changes and process recreation,
    // not just across recompositions.
    val selectedInstitution = rememberSaveable { mutableStateOf<InstitutionItem?>(null) }
    // This uses plain remember, so the flag starts true again whenever this composable leaves and
    // re-enters composition.
    val shouldEmitScrollEvent = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Each new searchResults value re-arms scroll reporting, so at most one scroll event is
    // reported per set of results.
    LaunchedEffect(searchResults) {
        shouldEmitScrollEvent.value = true
    }
    // The effect restarts whenever scrolling starts or stops, and only a start with the flag armed
    // and Results present calls onScroll. For example, if results arrive and the user scrolls
    // three times, onScroll fires once; when new results arrive, the next scroll fires it again.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress &&
            searchResults is InstitutionSearchState.Results &&
            shouldEmitScrollEvent.value
        ) {
            onScroll()
            // Disarming right after the call stops later scrolls over the same results from
            // reporting again.
            shouldEmitScrollEvent.value = false
        }
    }

    InstitutionLazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp),
        state = listState
    ) {
        // The arguments are positional, so their order must match the parameter order of
        // institutionSearchItems.
        institutionSearchItems(
            payload,
            query,
            onSelect,
            searchResults,
            onManualEntry,
            focusRequester,
            selectedInstitution,
            onQueryChanged,
            coroutineScope,
            listState
        )
    }
}

/**
 * A row offering manual entry, with the same disabled behaviour as the institution rows: no click
 * and 30% alpha when enabled is false. Title and subtitle come from string resources, and only the
 * subtitle is cut to one line.
 */
@Composable
internal fun ManualEntryPrompt(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .alpha(if (enabled) 1f else 0.3f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RoundedIcon(
            painter = painterResource(2131231128),
            shape = RoundedCornerShape(12),
            contentDescription = "Manually enter details"
        )
        Spacer(modifier = Modifier.size(8.dp))
        Column {
            Text(
                text = stringResource(2131952504),
                color = ConnectionsTheme.colors.textPrimary,
                style = ConnectionsTheme.typography.itemTitle
            )
            Text(
                text = stringResource(2131952503),
                color = ConnectionsTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ConnectionsTheme.typography.itemSubtitle
            )
        }
    }
}

/**
 * Shows a centered title plus a message whose text depends on whether manual entry is available.
 * Clickable annotations in the message are drawn in the brand color and call onManualEntryClick.
 */
@Composable
internal fun StatusText(
    modifier: Modifier,
    isManualEntryEnabled: Boolean?,
    onManualEntryClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131952507),
            style = ConnectionsTheme.typography.title
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The elvis operator turns the nullable flag into a plain Boolean, so null selects the
        // same message as false.
        val statusText = when (isManualEntryEnabled ?: false) {
            true -> TextResource.StringId(2131952506)
            false -> TextResource.StringId(2131952505)
        }
        AnnotatedText(
            text = statusText,
            onClickableTextClick = { onManualEntryClick() },
            defaultStyle = ConnectionsTheme.typography.body.copy(
                color = ConnectionsTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            ),
            annotationStyles = mapOf(
                AnnotationType.CLICKABLE to ConnectionsTheme.typography.linkStyle.toSpanStyle()
                    .copy(color = ConnectionsTheme.colors.textBrand)
            )
        )
    }
}

/**
 * A row that starts adding an account. Like the other prompts, it shows no ripple, ignores taps
 * and fades to 30% alpha when disabled.
 */
@Composable
internal fun AddAccountPrompt(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Row(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .alpha(if (enabled) 1f else 0.3f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RoundedIcon(
            painter = painterResource(2131231273),
            shape = RoundedCornerShape(12),
            contentDescription = "Add icon"
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(2131952509),
            color = ConnectionsTheme.colors.textPrimary,
            style = ConnectionsTheme.typography.itemTitle
        )
    }
}

/**
 * The search input. Every keystroke goes straight to onQueryChange, and the caller's
 * focusRequester is attached so other code can move focus to this field.
 */
@Composable
internal fun SearchField(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    query: String,
    onQueryChange: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The background is applied before the padding, so the 8dp side and bottom gaps share the
    // surface color.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ConnectionsTheme.colors.backgroundSurface)
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
    ) {
        // Words capitalization capitalizes each word as it is typed. The Search IME action only
        // clears focus, because the query has already been sent on each change.
        SearchTextField(
            value = query,
            enabled = true,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            onValueChange = { onQueryChange(it) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
            placeholder = { SearchPlaceholder() },
            // The clear button is only shown while there is something to clear.
            trailingIcon = if (query.isNotEmpty()) {
                { SearchClearButton(onQueryChange, ConnectionsTheme.colors) }
            } else {
                null
            },
            leadingIcon = { SearchLeadingIcon() }
        )
    }
}

/**
 * A full-width section heading from a string resource, drawn in the section-title style.
 */
@Composable
internal fun SearchHintText(
    modifier: Modifier
) {
    Text(
        text = stringResource(2131952508),
        modifier = modifier.fillMaxWidth(),
        color = ConnectionsTheme.colors.textPrimary,
        style = ConnectionsTheme.typography.sectionTitle
    )
}
