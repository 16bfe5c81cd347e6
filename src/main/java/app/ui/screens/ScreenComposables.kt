/*
 * Turns a position and a size into a rectangle, and keeps one lazily built resolver that answers
 * requests. toRect is a standalone pure helper. getInstance builds the resolver on its first call
 * and hands every request to it, so all callers share the resolver held in the instance property.
 */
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

/**
 * Treats offset as the top-left corner and adds the size to reach the bottom-right. For example,
 * offset (10, 20) with size 30 by 40 gives left 10, top 20, right 40 and bottom 60. Sizes are not
 * checked, so a negative width puts right to the left of left.
 */
fun toRect(offset: Offset, size: Size): Rect {
    val left = offset.x
    val top = offset.y
    val right = offset.x + size.width
    val bottom = offset.y + size.height
    return Rect(left, top, right, bottom)
}
@JvmField
var instance: Resolver? = null
// Lazily creates the shared resolver on first use.
@Synchronized
fun getInstance(key: ResolveRequest): ResolvedValue {
 // The check and the creation run inside the @Synchronized function, so concurrent first calls
 // through getInstance build only one resolver.
 if (instance == null) instance = Resolver(0)
 // The result of resolve is cast with as, so a result of any other type throws ClassCastException
 // instead of returning.
 return instance!!.resolve(key) as ResolvedValue
}
