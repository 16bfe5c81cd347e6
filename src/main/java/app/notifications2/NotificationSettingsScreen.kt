/*
 * Renders the notification settings screen in Compose, together with a few standalone helpers for
 * building query strings and rounding numbers. On entering the screen, one LaunchedEffect starts
 * SettingsLoadCoroutine, handing it the screen's callbacks. After that, what shows depends on the
 * view model's store: a spinner while isInformationFetcherLoading is set, otherwise a header and,
 * once notificationSettingViewEntity exists, five NotificationSettingItem rows. Each row reads its
 * checked value from that entity. A tap builds a NotificationToggleHandler with the view model and
 * a fixed integer, then calls it with the row's type, and every row is disabled while
 * isSettingChangingLoading is set.
 */
package app.notifications2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.net.URLEncoder as QueryEncoder
import app.state3.StateViewModel
import app.state3.NotificationToggleHandler
import app.state3.SettingsLoadCoroutine
import app.ui3.CircularLoading
import app.ui3.appColors
import app.ui3.withNavigationBarPadding
import app.ui3.withStatusBarPadding
import app.ui3.appFontFamily
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.settings.notificationSettings.NotificationSettingType

@Composable
fun NotificationSettingsContent(
    viewModel: StateViewModel,
    setBarsVisible: @Composable (Boolean) -> Unit,
    openDialogScreen: (Any?) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (Any?) -> Unit,
    dialogDismissButtonAction: (Any?) -> Unit,
    showSnackBar: (Any?) -> Unit
) {
    val context = LocalContext.current
    // Reading the store through collectAsState makes this composable recompose whenever the store
    // emits, so every branch below reflects the latest state.
    val state by viewModel.store.collectAsState()

    // Called on every composition, not just the first, because setBarsVisible is itself a
    // composable lambda.
    setBarsVisible(true)

    // The Unit key starts this block once when the screen enters composition. Recompositions do
    // not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        // The loader is built and then invoked right away through the trailing (). It receives the
        // screen's callbacks under its own parameter names: showSnackBar as onEvent,
        // dialogConfirmButtonAction as onUpdate, dialogDismissButtonAction as onRefresh,
        // popBackStack as onDismiss and openDialogScreen as onLoad.
        SettingsLoadCoroutine(
            viewModel = viewModel,
            onEvent = showSnackBar,
            context = context,
            onUpdate = dialogConfirmButtonAction,
            onRefresh = dialogDismissButtonAction,
            onDismiss = popBackStack,
            onLoad = openDialogScreen
        )()
    }

    Box(Modifier.fillMaxSize().background(appColors().background)) {
        // While loading, only the spinner is composed, so the header and its back button are
        // absent until loading ends.
        if (state.isInformationFetcherLoading) {
            CircularLoading(
                modifier = Modifier.fillMaxSize().background(appColors().background),
                showBackground = false
            )
        }
        else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .withStatusBarPadding()
                    .withNavigationBarPadding()
            ) {
                // Both children sit in one Box. The button is pinned to the start, while the title
                // fills the full width with centred text, so the title stays centred on the screen
                // and not in the space beside the button.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Button(
                        onClick = popBackStack,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterStart),
                        enabled = true,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors().buttonBackground,
                            contentColor = appColors().textPrimary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    Text(
                        text = stringResource(id = R.string.notification_settings),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = appColors().textPrimary,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                    )
                }

                // If the entity is still null after loading, only the header is shown and no
                // toggles appear.
                state.notificationSettingViewEntity?.let { notificationSetting ->
                    Text(
                        text = stringResource(id = R.string.notifications_settings_description),
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                        color = appColors().textSecondary,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                    )
                    // Every row gets the same enabled flag, so while any setting change is in
                    // flight all five rows and switches ignore input. The checked value comes only
                    // from state, so a switch flips only after the store updates.
                    NotificationSettingItem(
                        NotificationSettingType.PUSH_NOTIFICATION,
                        !state.isSettingChangingLoading,
                        notificationSetting.pushNotificationEnabled
                    ) {
                        // The lambda ignores the type passed in by the row and uses its own
                        // constant instead. A new handler is built on each tap, and each row
                        // passes a different integer from 0 to 4.
                        NotificationToggleHandler(viewModel, 3)(NotificationSettingType.PUSH_NOTIFICATION)
                    }
                    NotificationSettingItem(
                        NotificationSettingType.EMAIL_NOTIFICATION,
                        !state.isSettingChangingLoading,
                        notificationSetting.emailNotificationEnabled
                    ) {
                        NotificationToggleHandler(viewModel, 1)(NotificationSettingType.EMAIL_NOTIFICATION)
                    }
                    Text(
                        text = stringResource(id = R.string.notification_activity_settings),
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                        color = appColors().textSecondary,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                    )
                    NotificationSettingItem(
                        NotificationSettingType.PROFILE_ACTIVITY_NOTIFICATION,
                        !state.isSettingChangingLoading,
                        notificationSetting.profileActivityEnabled
                    ) {
                        NotificationToggleHandler(viewModel, 4)(NotificationSettingType.PROFILE_ACTIVITY_NOTIFICATION)
                    }
                    NotificationSettingItem(
                        NotificationSettingType.CHAT_NOTIFICATION,
                        !state.isSettingChangingLoading,
                        notificationSetting.chatNotificationEnabled
                    ) {
                        NotificationToggleHandler(viewModel, 2)(NotificationSettingType.CHAT_NOTIFICATION)
                    }
                    NotificationSettingItem(
                        NotificationSettingType.EVENT_NOTIFICATION,
                        !state.isSettingChangingLoading,
                        notificationSetting.eventNotificationEnabled
                    ) {
                        NotificationToggleHandler(viewModel, 0)(NotificationSettingType.EVENT_NOTIFICATION)
                    }
                }
            }
        }
    }
}


/**
 * Draws one setting row: a round icon badge, a one-line title and a switch. Both the row click and
 * the switch report the same type through onCheckedChange, and the caller decides the new value.
 */
@Composable
fun NotificationSettingItem(
    type: NotificationSettingType,
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: (NotificationSettingType) -> Unit
) {
    // Both when expressions list every enum value with no else branch. Adding a
    // NotificationSettingType value therefore requires a new icon and title branch here before
    // this compiles.
    val icon = when (type) {
        NotificationSettingType.PUSH_NOTIFICATION -> painterResource(id = R.drawable.ic_outline_mobile_notifications_24)
        NotificationSettingType.EMAIL_NOTIFICATION -> painterResource(id = R.drawable.ic_outline_email_24)
        NotificationSettingType.PROFILE_ACTIVITY_NOTIFICATION -> painterResource(id = R.drawable.icons8_appointment_reminders_24)
        NotificationSettingType.CHAT_NOTIFICATION -> painterResource(id = R.drawable.icons8_agenda_24)
        NotificationSettingType.EVENT_NOTIFICATION -> painterResource(id = R.drawable.ic_outline_event_24)
    }
    val title = when (type) {
        NotificationSettingType.PUSH_NOTIFICATION -> stringResource(id = R.string.notification_push_notification)
        NotificationSettingType.EMAIL_NOTIFICATION -> stringResource(id = R.string.notification_email_notification)
        NotificationSettingType.PROFILE_ACTIVITY_NOTIFICATION -> stringResource(id = R.string.notification_profile_activity)
        NotificationSettingType.CHAT_NOTIFICATION -> stringResource(id = R.string.notification_chat_notification)
        NotificationSettingType.EVENT_NOTIFICATION -> stringResource(id = R.string.notification_event_notification)
    }
    // The whole row toggles the setting only while it is enabled
    val rowModifier = if (enabled) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = appColors().textPrimary),
            onClick = { onCheckedChange(type) }
        )
    } else {
        Modifier
    }
    // Padding comes after clickable in the chain, so the click and ripple area also covers the
    // padded space.
    Row(
        modifier = rowModifier
            .padding(top = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(appColors().surface),
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
            )
        }
        // weight(1f) gives the title all the width left after the badge and switch, which keeps
        // the switch at the end. A long title is cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp, end = 8.dp)
                .weight(1f),
            color = appColors().textPrimary,
            fontSize = 18.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The switch's new value is discarded and only the type is forwarded. The displayed state
        // is therefore always the checked argument, never a local toggle.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(type) },
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = appColors().primary,
                uncheckedTrackColor = appColors().surface
            )
        )
    }
}

// Joins the entries as encoded key=value pairs separated by '&'
fun buildQueryString(params: Map<String, String>): String {
    // An empty map yields an empty string. Pairs appear in the map's iteration order.
    val builder = StringBuilder()
    for ((key, value) in params) {
        // The separator goes before every pair except the first, so there is never a leading or
        // trailing '&'. For example, {a=1, b=x y} gives "a=1&b=x+y".
        if (builder.length > 0) {
            builder.append("&")
        }
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'. Keys and values are encoded the same way, so '=' or '&' inside them cannot
        // break the pair structure.
        builder.append(QueryEncoder.encode(key))
        builder.append("=")
        builder.append(QueryEncoder.encode(value))
    }
    return builder.toString()
}

/**
 * Unlike Math.round, which returns 0 for NaN, this rejects NaN with an exception. Values outside
 * the Int range, including both infinities, clamp to the nearest bound, so 3e10 gives 2147483647.
 */
fun roundToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    if (value > Int.MAX_VALUE) {
        return Int.MAX_VALUE
    }
    if (value < Int.MIN_VALUE) {
        return Int.MIN_VALUE
    }
    // The range checks above make the Long-to-Int conversion lossless here. Halves round toward
    // positive infinity, so 2.5 gives 3 and -2.5 gives -2.
    return Math.round(value).toInt()
}

/**
 * No explicit clamping is needed because Math.round(Float) already returns an Int that saturates
 * at Int.MIN_VALUE and Int.MAX_VALUE. NaN is still rejected instead of becoming 0.
 */
fun roundToInt(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Math.round(Double) returns a Long that saturates at the Long bounds, so infinities give
 * Long.MAX_VALUE or Long.MIN_VALUE. Only NaN needs the explicit check.
 */
fun roundToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}
