package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.actions.CollectFlowCoroutine
import app.actions.OnlineIndicator
import app.actions.ScreenLambda
import app.actions.SearchViewModel
import app.actions.UnreadIndicator
import app.actions2.EmailSubmitCoroutine
import app.actions2.SignInViewModel
import app.chat2.MessageInformationViewEntity
import app.ui3.AppButton
import app.ui3.AppUtilsKt
import app.ui3.BackButton
import app.compose.TextBasic
import app.ui3.UiHelpers
import app.core2.TextFieldHelpers
import login.state.LoginState
import app.ui3.appFontFamily
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle as ThemeButtonStyle
import app.navigation5.DialogInfo

@Composable
fun ChatDetailScreen(
    viewModel: SearchViewModel,
    hideBottomNav: @Composable (Boolean) -> Unit,
    openDialogScreen: (DialogInfo) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (DialogInfo) -> Unit,
    dialogDismissButtonAction: (DialogInfo) -> Unit,
    showSnackBar: (String) -> Unit,
    navigateToChatDetailScreen: (String) -> Unit
) {
    val context = LocalContext.current
    val state by viewModel.store.collectAsState()
    // This is called on every recomposition of this screen, always with true.
    hideBottomNav(true)
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. It does not restart on recomposition, so callbacks passed in later are not
    // seen by it.
    LaunchedEffect(Unit) {
       CollectFlowCoroutine(viewModel,openDialogScreen,context,dialogConfirmButtonAction,dialogDismissButtonAction,popBackStack,showSnackBar)
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(UiHelpers.createColorScheme().background)
    ) {
        // During the first load the list and its pull-to-refresh are replaced by a full-screen
        // loader with no text.
        if (state.chatsLoading) {
            TextBasic.Loading(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UiHelpers.createColorScheme().background),
                showText = false
            )
        } else {
            // The refresh indicator is shown exactly while state.chatsRefreshing is true. A pull
            // calls viewModel.refresh().
            SwipeRefresh(
                state = rememberSwipeRefreshState(state.chatsRefreshing),
                onRefresh = { viewModel.refresh() },
                swipeEnabled = state.chatsRefreshing
            ) {
                ScreenLambda(viewModel,navigateToChatDetailScreen,state)
            }
        }
    }
}
@Composable
fun LoginScreen(
    viewModel: SignInViewModel,
    enteredEmail:String,
    navigateToForgotPasswordScreen: (String) -> Unit,
    navigateToCompleteProfileInformationPage: (String) -> Unit,
    navigateToNormalScreen: () -> Unit,
    popBackStack: () -> Unit,
    showSnackBar: (String) -> Unit,
    openDialogScreen: (DialogInfo) -> Unit
) {
    val context = LocalContext.current
    val state by viewModel.store.collectAsState()
    // Keyed on Unit, this runs once with the enteredEmail of the first composition. A different
    // enteredEmail passed later does not restart it.
    LaunchedEffect(Unit) {
        EmailSubmitCoroutine(
            viewModel,
            enteredEmail,
            navigateToNormalScreen,
            openDialogScreen,
            context,
            navigateToCompleteProfileInformationPage,
            showSnackBar
        )
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(UiHelpers.createColorScheme().background)
    ) {
        Column(
            UiHelpers.screenModifier(UiHelpers.contentModifier(Modifier.fillMaxSize()))
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 9.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Like every input and button below, this is disabled while either sign-in request
                // is loading.
                BackButton(
                    enabled = isIdle(state),
                    onClick = { popBackStack() }
                )
                Text(
                    text = stringResource(R.string.login_signin),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    color = UiHelpers.createColorScheme().textPrimary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }
            // The error flag, text and icon all depend on emailMessage. It holds a string resource
            // id, and the !! is reached only after the null check.
            TextFieldHelpers.AppTextField(
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                labelText = stringResource(R.string.login_email),
                text = state.emailEditText,
                singleLine = 1,
                isError = AppUtilsKt.isNotNull(state.emailMessage),
                enabled = isIdle(state),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                errorText = if (AppUtilsKt.isNotNull(state.emailMessage)) stringResource(state.emailMessage!!) else null,
                errorIcon = if (AppUtilsKt.isNotNull(state.emailMessage)) painterResource(2131230938) else null,
                onChange = { viewModel.onEmailChange(it) }
            )
            // The password field follows the same rule, using passwordMessage. No imeAction is set
            // here, unlike the email field.
            TextFieldHelpers.AppTextField(
                modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                labelText = stringResource(R.string.signup_password),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                text = state.passwordEditText,
                enabled = isIdle(state),
                isError = AppUtilsKt.isNotNull(state.passwordMessage),
                singleLine = 1,
                errorText = if (AppUtilsKt.isNotNull(state.passwordMessage)) stringResource(state.passwordMessage!!) else null,
                errorIcon = if (AppUtilsKt.isNotNull(state.passwordMessage)) painterResource(2131230938) else null,
                onChange = { viewModel.onPasswordChange(it) }
            )
            AppButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                markup = stringResource(R.string.login),
                backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                contentColor = ButtonContentColor.NEUTRAL0,
                isLoading = state.loginButtonIsLoading,
                enabled = isIdle(state),
                onClick = { viewModel.login() }
            )
            // Align.End places this text button at the right edge of the column. The click passes
            // the email field's current text, which may be empty.
            AppButton(
                Modifier
                    .align(Alignment.End)
                    .wrapContentWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                backgroundColor = ButtonBackgroundColor.NON,
                contentColor = ButtonContentColor.NEUTRAL10,
                style = ThemeButtonStyle.JUST_TEXT,
                enabled = isIdle(state),
                markup = stringResource(R.string.login_forget_password),
                isLoading = false,
                textStyle = TextStyle(textDecoration = TextDecoration.LineThrough)
                    .merge(TextStyle(textDecoration = TextDecoration.Underline)),
                onClick = { navigateToForgotPasswordScreen(state.emailEditText) }
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
            ) {
                Divider(
                    Modifier.align(Alignment.Center),
                    thickness = 1.dp,
                    color = UiHelpers.createColorScheme().divider
                )
                // The first padding lies outside the background and the second inside it. The
                // background-coloured box therefore covers the divider around the text, and the
                // line looks broken on both sides of the label.
                Text(
                    text = stringResource(2131952166),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.Center)
                        .background(UiHelpers.createColorScheme().background)
                        .padding(horizontal = 8.dp),
                    color = UiHelpers.createColorScheme().textSecondary,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppButton(
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                    isLoading = state.googleButtonIsLoading,
                    enabled = isIdle(state),
                    style = ThemeButtonStyle.INCLUDE_LEFT_ICON,
                    markup = stringResource(2131951897),
                    icon = painterResource(2131230943),
                    contentColor = ButtonContentColor.NEUTRAL10,
                    isCompact = false,
                    onClick = { viewModel.signInWithGoogle(context) }
                )
            }
            // The weighted spacer takes all remaining column height, which pushes the final text
            // to the bottom of the screen.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            Text(
                text = stringResource(2131951699),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                color = UiHelpers.createColorScheme().textSecondary,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
    }
}
@Composable
fun InfoCard(
    modifier: Modifier,
    info: MessageInformationViewEntity,
    isLastItem: Boolean
) {
    Column(
        modifier
            .animateContentSize()
            .fillMaxWidth()
            .padding(top = 12.dp, end = 24.dp)
    ) {
        Row(
            Modifier
                .animateContentSize()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val lastMessage = info.lastMessage
            // Unread marker: the message is neither seen nor sent by the current user.
            val showUnread = !lastMessage.seen && !lastMessage.sentByMe
            // The marker fades in and out over 300ms. Once it has fully faded out it takes no
            // space, which is why the avatar padding below depends on showUnread.
            androidx.compose.animation.AnimatedVisibility(
                visible = showUnread,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(10.dp),
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                UnreadIndicator()
            }
            val user = info.user
            // When the unread marker is shown it takes 8dp padding plus 10dp width, so 8 + 10 + 6
            // = 24dp, the same as the padding used without it. The avatar stays at the same x
            // either way.
            Box(
                Modifier.padding(start = if (!showUnread) 24.dp else 6.dp)
            ) {
                AsyncImage(
                    model = user.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(45.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center),
                    placeholder = painterResource(2131231110),
                    error = painterResource(2131231110)
                )
                // The online dot sits at the avatar's bottom-end corner, on top of the image.
                AnimatedVisibility(
                    visible = user.isOnline,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(10.dp),
                    enter = fadeIn(tween(300)),
                    exit = fadeOut(tween(300))
                ) {
                    OnlineIndicator()
                }
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // First and last name are joined by one space. An empty part leaves a leading
                    // or trailing space.
                    Text(
                        text = user.firstName + " " + user.lastName,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        color = UiHelpers.createColorScheme().textPrimary,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The time and the name share one line. The name has weight 1f, so the name is
                    // what gets ellipsized when space is short.
                    Text(
                        text = lastMessage.time,
                        modifier = Modifier.padding(end = 8.dp),
                        color = UiHelpers.createColorScheme().textSecondary,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Icon(
                        painter = painterResource(2131230994),
                        contentDescription = null,
                        modifier = UiHelpers.iconModifier(Modifier),
                        tint = UiHelpers.createColorScheme().textTertiary
                    )
                }
                Text(
                    text = lastMessage.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = UiHelpers.createColorScheme().textTertiary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        // Non-last items end with 12dp padding plus a 1dp divider, 13dp in all. The last item gets
        // a spacer with only the 12dp padding, which keeps its bottom gap without a line.
        if(!isLastItem){
            Divider(
                Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp).fillMaxWidth(),
                thickness = 1.dp,
                color = UiHelpers.createColorScheme().listDivider
            )
        }else{
            Spacer(Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp).fillMaxWidth())
        }
    }
}
/**
 * For example, offset (10, 20) with size 30 x 40 gives Rect(10, 20, 40, 60). A negative width or
 * height yields right < left or bottom < top, and this is not normalized.
 */
fun toRect(offset: Offset, size: Size): Rect {
    val left = offset.x
    val top = offset.y
    val right = offset.x + size.width
    val bottom = offset.y + size.height
    return Rect(left, top, right, bottom)
}
// Inputs and buttons are enabled only while no sign-in request is running.
fun isIdle(state: LoginState) =
    !state.googleButtonIsLoading && !state.loginButtonIsLoading
@JvmField
var instance: Resolver? = null
// Lazily creates the shared resolver on first use.
@Synchronized
fun getInstance(key: ResolveRequest): ResolvedValue {
 // The null check and the creation run under the @Synchronized lock, so concurrent first calls
 // build only one Resolver. Because the field is a public var, setting it to null makes the next
 // call build a fresh one.
 if (instance == null) instance = Resolver(0)
 // The `as` cast throws if resolve returns another type or null; this function never returns null.
 return instance!!.resolve(key) as ResolvedValue
}
