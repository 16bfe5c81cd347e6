/*
 * Renders a scrolling settings screen of headed groups of rows, two expandable panels and a
 * version label, and provides a lenient "%s" formatter. Row clicks either call a navigation lambda
 * supplied by the caller or pass the row's item to the view model's onSettingItemClick. The view
 * model's state flow decides when the Stripe and close-account panels show and supplies the
 * version text. SettingItem draws one row and gives haptic feedback before running its click
 * handler. lenientFormat is independent of the UI and does not throw when an argument's toString()
 * fails.
 */
@file:JvmName("SettingsScreenKt")

package settings.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings2.SettingItemViewEntity
import app.avatar.AvatarState
import app.navigation5.Dialog
import app.ui.screen2.SettingsViewModel
import app.ui.screen2.EventLauncher
import app.ui.screen2.StripeConnectInfo
import app.ui.screen2.CloseAccountInfo
import app.ui3.appColors
import app.ui3.appFontFamily
import app.ui.theme.arrowIconSize
import app.ui.theme.settingIconSize
import app.ui.theme.withScreenInsets
import app.ui.theme.withScreenScroll
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.settings.homeScreen.SettingItemType
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Builds the whole screen from the view model's state, which is collected as Compose state so that
 * each new emission recomposes the column, its panels and the version text.
 */
@Composable
fun SettingsContent(
  viewModel: SettingsViewModel,
  content: @Composable (Boolean) -> Unit,
  popBackStack: () -> Unit,
  openProfileSettingScreen: () -> Unit,
  openCurrenciesScreen: () -> Unit,
  openNotificationSettingScreen: () -> Unit,
  openIntegrationSettingScreen: () -> Unit,
  openAboutSettingScreen: () -> Unit,
  openBlockedUsersSettingScreen: () -> Unit,
  openChangePasswordSettingScreen: () -> Unit,
  openSplashScreen: () -> Unit,
  openDialogScreen: (Dialog) -> Unit,
  dialogConfirmButtonAction: (() -> Unit) -> Unit,
  dialogDismissButtonAction: (() -> Unit) -> Unit,
  showSnackBar: (AvatarState) -> Unit
) {

  val context = LocalContext.current
  val state by viewModel.state.collectAsState()

  // Calls the caller's composable slot with true on every composition of this function, before the
  // column is emitted.
  content(true)

  // Keyed on Unit, so the EventLauncher is built and invoked once when this composable enters
  // composition and is cancelled when it leaves. Later recompositions do not restart it, so it
  // keeps the lambdas and context captured the first time.
  LaunchedEffect(Unit) {
    EventLauncher(
      viewModel,
      openDialogScreen,
      context,
      dialogConfirmButtonAction,
      dialogDismissButtonAction,
      showSnackBar,
      openSplashScreen
    ).invoke()
  }

  // animateContentSize animates the column's size when the Stripe or close-account panel is
  // inserted or removed, instead of jumping.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(appColors().background)
      .withScreenInsets()
      .withScreenScroll()
      .animateContentSize()
  ) {
    // A 48dp button with 24dp corners forms a circle, and zero content padding keeps the arrow
    // icon centred in it.
    Button(
      onClick = popBackStack,
      modifier = Modifier
        .padding(start = 4.dp, top = 12.dp)
        .size(48.dp),
      enabled = true,
      shape = RoundedCornerShape(24.dp),
      colors = ButtonDefaults.buttonColors(
        containerColor = appColors().buttonBackground,
        contentColor = appColors().textPrimary
      ),
      contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    ) {
      Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
    Text(
      text = stringResource(R.string.settings),
      modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 16.dp),
      color = appColors().textPrimary,
      fontSize = 28.sp,
      fontStyle = FontStyle.Normal,
      fontWeight = FontWeight.Bold,
      fontFamily = appFontFamily
    )
    Text(
      text = stringResource(R.string.app_settings),
      modifier = Modifier.padding(16.dp, 27.dp, 16.dp, 8.dp),
      color = appColors().textSecondary,
      fontSize = 16.sp,
      fontStyle = FontStyle.Normal,
      fontWeight = FontWeight.Normal,
      fontFamily = appFontFamily
    )
    // First group: every row passes enabled = true, so each one shows the forward arrow.
    listOf(
      SettingItemViewEntity(
        SettingItemType.PROFILE,
        R.drawable.icon_sample,
        R.string.default_profile
      ),
      SettingItemViewEntity(
        SettingItemType.NOTIFICATIONS,
        R.drawable.diversity_3_,
        R.string.notifications
      ),
      SettingItemViewEntity(
        SettingItemType.ABOUT,
        R.drawable.info,
        R.string.about_the_app
      ),
      SettingItemViewEntity(
        SettingItemType.BLOCKED_USERS,
        R.drawable.stop_circle,
        R.string.blocked_users
      )
    ).forEach { item ->
      SettingItem(
        Modifier.fillMaxWidth(),
        item,
        true,
        {
          // Each type in this list has its own navigation branch, so none of these rows reaches
          // the view model from here.
          when (item.type) {
            SettingItemType.PROFILE -> openProfileSettingScreen()
            SettingItemType.NOTIFICATIONS -> openNotificationSettingScreen()
            SettingItemType.ABOUT -> openAboutSettingScreen()
            SettingItemType.BLOCKED_USERS -> openBlockedUsersSettingScreen()
            SettingItemType.STRIPE_CONNECT -> openIntegrationSettingScreen()
            else -> viewModel.onSettingItemClick(item)
          }
        }
      )
    }
    Text(
      text = stringResource(R.string.integration_tools),
      modifier = Modifier.padding(16.dp, 27.dp, 16.dp, 8.dp),
      color = appColors().textSecondary,
      fontSize = 16.sp,
      fontStyle = FontStyle.Normal,
      fontWeight = FontWeight.Normal,
      fontFamily = appFontFamily
    )
    // Extra content under the Stripe item slides in from this offset
    val stripeConnectOffset = remember { Animatable(-200f) }
    // Local mirror of the state flag, so the panel's visibility and its slide offset are updated
    // in the same effect.
    var stripeConnectInfoVisible by remember { mutableStateOf(false) }
    // Restarts whenever the flag changes. A null flag counts as hidden because of the comparison
    // with true. When the panel is shown, the offset animates from -200 to 0. When it is hidden,
    // the offset snaps back to -200, so the next reveal slides in from the same place while the
    // fade-out runs.
    LaunchedEffect(state.stripeConnectEditTextShouldBeVisible) {
      stripeConnectInfoVisible = state.stripeConnectEditTextShouldBeVisible == true
      if (stripeConnectInfoVisible) {
        stripeConnectOffset.animateTo(0f)
      } else {
        stripeConnectOffset.snapTo(-200f)
      }
    }
    listOf(
      SettingItemViewEntity(
        SettingItemType.STRIPE_CONNECT,
        R.drawable.shield_person,
        R.string.connect_your_score_via_stripe
      ),
      SettingItemViewEntity(
        SettingItemType.CURRENCY,
        R.drawable.currency,
        R.string.currency
      )
    ).forEach { item ->
      SettingItem(
        Modifier.fillMaxWidth(), item, enabled = true,
        {
          // In this group only CURRENCY navigates directly. A click on the Stripe row goes to the
          // view model, which can then set the flag that opens the panel below.
          if (item.type == SettingItemType.CURRENCY) {
            openCurrenciesScreen()
          } else {
            viewModel.onSettingItemClick(item)
          }
        }
      )
      // The panel is emitted inside the same forEach, straight after the Stripe row, so it appears
      // beneath that row and above the currency row.
      if (item.type == SettingItemType.STRIPE_CONNECT) {
        AnimatedVisibility(
          visible = stripeConnectInfoVisible,
          enter = fadeIn(tween(500)),
          exit = fadeOut(tween(500))
        ) {
          // The panel receives the shared Animatable and the current state, so the offset animated
          // by the effect above reaches its content.
          StripeConnectInfo(stripeConnectOffset, viewModel, state)
        }
      }
    }
    Text(
      text = stringResource(R.string.my_profile),
      modifier = Modifier.padding(16.dp, 40.dp, 16.dp, 8.dp),
      color = appColors().textSecondary,
      fontSize = 16.sp,
      fontStyle = FontStyle.Normal,
      fontWeight = FontWeight.Normal,
      fontFamily = appFontFamily
    )
    // Extra content under the close-account item slides in from this offset
    val closeAccountOffset = remember { Animatable(-200f) }
    // Same reveal logic as the Stripe panel, driven by closeAccountEditTextShouldBeVisible.
    var closeAccountInfoVisible by remember { mutableStateOf(false) }
    LaunchedEffect(state.closeAccountEditTextShouldBeVisible) {
      closeAccountInfoVisible = state.closeAccountEditTextShouldBeVisible == true
      if (closeAccountInfoVisible) {
        closeAccountOffset.animateTo(0f)
      } else {
        closeAccountOffset.snapTo(-200f)
      }
    }
    // Third group: enabled is true only for CHANGE_PASSWORD. That hides the arrow on the other
    // rows, but they stay clickable because SettingItem uses enabled only for the arrow.
    listOf(
      SettingItemViewEntity(
        SettingItemType.CHANGE_PASSWORD,
        R.drawable.lock,
        R.string.change_password
      ),
      SettingItemViewEntity(
        SettingItemType.CLOSE_ACCOUNT,
        R.drawable.ic_close,
        R.string.close_account,
      ),
      SettingItemViewEntity(
        SettingItemType.LOGOUT,
        R.drawable.icon_login,
        R.string.logout_new,
      )
    ).forEach { item ->
      SettingItem(Modifier.fillMaxWidth(), item, item.type == SettingItemType.CHANGE_PASSWORD, {
        // Close-account and logout clicks go to the view model, which is expected to react, for
        // example by setting the close-account flag.
        if (item.type == SettingItemType.CHANGE_PASSWORD) {
          openChangePasswordSettingScreen()
        } else {
          viewModel.onSettingItemClick(item)
        }
      })
      // Inserted straight after the close-account row, so the panel opens between it and the
      // logout row.
      if (item.type == SettingItemType.CLOSE_ACCOUNT) {
        AnimatedVisibility(
          visible = closeAccountInfoVisible,
          enter = fadeIn(tween(500)),
          exit = fadeOut(tween(500))
        ) {
          CloseAccountInfo(closeAccountOffset, viewModel, state)
        }
      }
    }
    // Fills the version_x resource template with state.appVersion using the device's default
    // locale. The label is centred horizontally within the column.
    Text(
      text = String.format(Locale.getDefault(), stringResource(R.string.version_x), state.appVersion),
      modifier = Modifier
        .padding(16.dp, 14.dp, 16.dp, 8.dp)
        .align(Alignment.CenterHorizontally),
      color = appColors().textSecondary,
      fontSize = 12.sp,
      fontStyle = FontStyle.Normal,
      fontWeight = FontWeight.Normal,
      fontFamily = appFontFamily
    )
  }
}

/**
 * Draws one tappable row: a round icon badge, a title that fills the free width, and an optional
 * forward arrow. Its minimum height is 64dp.
 */
@Composable
fun SettingItem(
  modifier: Modifier,
  item: SettingItemViewEntity,
  enabled: Boolean,
  onClick: () -> Unit
) {
  // Read during composition, because CompositionLocals cannot be read inside the click lambda.
  val hapticFeedback = LocalHapticFeedback.current
  // The click callback plays a LongPress haptic before calling onClick, so feedback comes first
  // even if onClick navigates away. Each row remembers its own interaction source, and the ripple
  // is tinted with the primary text colour.
  Row(
    modifier = modifier
      .heightIn(min = 64.dp)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(color = appColors().textPrimary),
        onClick = {
          hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
          onClick()
        }
      )
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A 46dp box with a 23dp corner radius gives a circular background behind the icon.
    Box(
      modifier = Modifier
        .size(46.dp)
        .background(appColors().iconBackground, RoundedCornerShape(23.dp))
    ) {

      // Tinted with the ambient content colour at this point, not with a colour from appColors.
      Icon(
        painterResource(id = item.icon),
        contentDescription = null,
        modifier = Modifier
          .settingIconSize()
          .align(Alignment.Center),
        tint = LocalContentColor.current
      )
    }

    // weight(1f) takes all width left after the badge and the arrow, which pushes the arrow to the
    // row's end.
    Text(
      text = stringResource(id = item.title),
      modifier = Modifier
        .weight(1f)
        .padding(start = 16.dp, end = 8.dp),
      color = appColors().textPrimary,
      fontSize = 17.sp,
      fontStyle = FontStyle.Normal,
      fontWeight = FontWeight.Medium,
      fontFamily = appFontFamily
    )

    // Only the arrow depends on enabled. Clickability and the ripple are unaffected.
    if (enabled) {
      Icon(
        painterResource(id = R.drawable.arrow_forward),
        contentDescription = null,
        modifier = Modifier.arrowIconSize(),
        tint = appColors().arrowTint
      )
    }
  }

}

/**
 * Replaces each "%s" in [template] with the next argument; arguments left over are
 * appended in square brackets. Arguments whose toString() throws are logged and
 * replaced by a description of the failure.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
  // Reuses the vararg array so each slot can be replaced in place by its string form. The second
  // pass then appends only strings.
  @Suppress("UNCHECKED_CAST")
  val values = args as Array<Any?>
  var index = 0
  while (index < values.size) {
    val value = values[index]
    values[index] = if (value == null) {
      "null"
    } else {
      try {
        value.toString()
      } catch (e: Exception) {
        // Builds an identity description from the class name and the hex identity hash, in the
        // form ClassName@hex, without calling the failing toString() again.
        val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
        Logger.getLogger("com.google.common.base.Strings")
          .logp(
            Level.WARNING,
            "com.google.common.base.Strings",
            "lenientToString",
            "Exception during lenientFormat for $objectToString",
            e
          )
        "<" + objectToString + " threw " + e.javaClass.name + ">"
      }
    }
    index++
  }
  // Only a starting capacity: template length plus 16 characters per argument, so 20 characters
  // and 2 arguments gives 52. The builder grows if that is too small.
  val builder = StringBuilder(template.length + values.size * 16)
  var templateStart = 0
  var argIndex = 0
  // Stops when the arguments run out or no "%s" remains. Any placeholders left over are copied
  // literally by the append after the loop, so lenientFormat("a%sb%s", 1) returns "a1b%s". With no
  // arguments, the template comes back unchanged.
  while (argIndex < values.size) {
    val placeholderStart = template.indexOf("%s", templateStart)
    if (placeholderStart == -1) {
      break
    }
    // Copies the text before the placeholder, then the argument. The start then moves two
    // characters past the placeholder, so "%s" itself is never copied.
    builder.append(template, templateStart, placeholderStart)
    builder.append(values[argIndex])
    argIndex++
    templateStart = placeholderStart + 2
  }
  builder.append(template, templateStart, template.length)
  // Extra arguments go in brackets separated by commas: lenientFormat("x=%s", 1, 2, 3) fills
  // "x=1", then appends " [2, 3]" to give "x=1 [2, 3]".
  if (argIndex < values.size) {
    builder.append(" [")
    builder.append(values[argIndex])
    for (rest in argIndex + 1 until values.size) {
      builder.append(", ")
      builder.append(values[rest])
    }
    builder.append(']')
  }
  return builder.toString()
}
