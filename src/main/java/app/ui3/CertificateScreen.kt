/*
 * Shows a pull-to-refresh list of one type of certificate for a user, and turns Play services
 * Tasks into coroutines. CertificatesScreen collects the view model's state and starts one load,
 * handing every navigation, dialog and snackbar callback to the view model. It then shows a
 * loading view, an empty view, or one CertificateCategoryCard per certificate. Each card lays out
 * a type icon, text details, an optional description, up to three CertificateBadge thumbnails and
 * an optional link button, and it reports taps through callbacks instead of navigating itself.
 * Task.await suspends until a Task finishes, and ErrorLogger declares an abstract logging
 * contract.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.certificates2.CertificateGalleryViewEntity as CertificateInformationViewEntity
import app.certificates2.CertificateInformationViewEntity as CertificatesViewEntity
import app.avatar.AvatarState
import app.navigation5.Dialog
import coil.compose.AsyncImage
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.gms.tasks.Task
import components.ExpandableText
import components.formatCertificateDate
import app.ui3.nonScaledSp
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import theme.Fonts
import ui.certificate.CertificateViewModel

/**
 * Entry screen for the certificate list. Loading, refresh and dialog flow all live in the view
 * model, so this function only maps state to views and forwards user actions through the lambdas
 * it receives.
 */
@Composable
fun CertificatesScreen(
    viewModel: CertificateViewModel,
    userId: String?,
    certificateType: CertificateType,
    onBottom: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
    openCertificateDetailsScreen: (CertificatesViewEntity) -> Unit,
    openPhotoViewerScreen: (String) -> Unit
) {
    val context = LocalContext.current
    // State is read through .value inside the layout, so any emission from the view model
    // recomposes this screen.
    val uiState = viewModel.uiState.collectAsState()

    // Runs in the composition body, so it is invoked again on every recomposition rather than
    // once.
    onBottom(true)

    // Keyed on Unit, so the load starts once each time the screen enters composition. Later
    // changes to userId or certificateType do not start a new load while the screen stays
    // composed.
    LaunchedEffect(Unit) {
        viewModel.certificateSelected(
            userId = userId,
            type = certificateType,
            openDialogScreen = openDialogScreen,
            context = context,
            onConfirmAction = dialogConfirmButtonAction,
            onCancel = dialogDismissButtonAction,
            popBackStack = popBackStack,
            onShowMessage = showSnackBar,
        )
    }

    Box(
        modifier = Modifier.fillMaxSize().background(color = appColors().surface),
    ) {
        // A full-surface loading view replaces the whole list, including the swipe container,
        // while the first fetch is running.
        if (uiState.value.isInformationFetcherLoading) {
            LoadingView(
                modifier = Modifier.fillMaxSize().background(color = appColors().surface),
                isTransparent = false,
            )
        } else {
            val certificates = uiState.value.data?.certificateInformationSolmeNia
            // A null data object, a null list and an empty list all count as empty, so each of
            // them leads to CertificatesEmptyView.
            val isEmpty = certificates == null || certificates.isEmpty()
            // The swipe gesture is disabled while a refresh is running, so a second pull cannot
            // call refresh again before the first one ends.
            SwipeRefresh(
                state = rememberSwipeRefreshState(uiState.value.isRefreshing),
                onRefresh = { viewModel.refresh() },
                swipeEnabled = !uiState.value.isRefreshing,
            ) {
                if (isEmpty) {
                    CertificatesEmptyView(onBackClick = popBackStack)
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // orEmpty keeps the list non-null here, since the compiler does not narrow
                        // certificates through the isEmpty flag. For three items, only index 2
                        // equals lastIndex, so only that card gets the bottom padding and loses
                        // its divider.
                        itemsIndexed(certificates.orEmpty()) { index, certificate ->
                            CertificateCategoryCard(
                                certificate = certificate,
                                modifier = Modifier,
                                isLastChild = index == certificates.orEmpty().lastIndex,
                                onClick = openCertificateDetailsScreen,
                                onClickFeedback = openCertificateDetailsScreen,
                                onShow = { info -> openPhotoViewerScreen(info.url) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * In this file CertificateInformationViewEntity is the alias for the gallery entity, so a badge is
 * one gallery image. The whole tile is a 94dp square with 10dp corners that reports its info when
 * tapped.
 */
@Composable
fun CertificateBadge(
    info: CertificateInformationViewEntity,
    modifier: Modifier = Modifier,
    sportName: String?,
    onClick: (CertificateInformationViewEntity) -> Unit
) {
    val shape = RoundedCornerShape(10.dp)
    Box(
        modifier = modifier
            .size(94.dp)
            .clip(shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().ripple),
                onClick = { onClick(info) },
            )
    ) {
        // The placeholder resource is shown until the image at info.url loads, and it stays if
        // loading fails.
        AsyncImage(
            model = info.url,
            modifier = Modifier
                .size(94.dp)
                .align(Alignment.Center),
            contentDescription = null,
            placeholder = painterResource(2131231109),
        )
        // Overlay with the total attachment count
        if (sportName != null) {
            // The overlay is the same size and shape as the image and is drawn after it, so it
            // covers the thumbnail with a tinted layer and centers an icon and the text.
            Row(
                modifier = Modifier
                    .size(94.dp)
                    .align(Alignment.Center)
                    .clip(shape)
                    .background(color = appColors().overlay),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(2131230931),
                    contentDescription = null,
                    modifier = Modifier.iconSizeSmall(),
                    tint = appColors().surface,
                )
                Text(
                    text = sportName,
                    modifier = Modifier.padding(start = 4.dp),
                    color = appColors().surface,
                    fontSize = 15.nonScaledSp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Fonts.primary,
                )
            }
        }
    }
}

/**
 * CertificatesViewEntity is the alias for the information entity here. The card reads its gallery,
 * description, dates, hours and link to decide which optional sections to draw.
 */
@Composable
fun CertificateCategoryCard(
    certificate: CertificatesViewEntity,
    modifier: Modifier,
    isLastChild: Boolean,
    onClick: (CertificatesViewEntity) -> Unit,
    onClickFeedback: (CertificatesViewEntity) -> Unit,
    onShow: (CertificateInformationViewEntity) -> Unit
) {
    val attachmentsCount = certificate.certificateGallerySolmeNia.size
    val attachments = certificate.certificateGallerySolmeNia
    val hasNoAttachments = attachments.isEmpty()
    val description = certificate.description
    val hasDescription = !description.isNullOrBlank()
    val hasMoreThanThreeAttachments = attachmentsCount > 3
    // The when has no else branch, so adding a value to CertificateType stops compilation until
    // that value gets its own icon here.
    val certificateTypeIcon = when (certificate.type) {
        CertificateType.SPORT -> painterResource(2131230996)
        CertificateType.PERSONAL -> painterResource(2131230980)
        CertificateType.EDUCATIONAL -> painterResource(2131230935)
    }

    // Only the clickable variant adds a ripple and a click handler. Padding comes after clickable,
    // so the tap and ripple area includes the padded space inside the clipped 8dp corners.
    val cardModifier = if (certificate.shouldBeClickable) {
        modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().ripple),
                onClick = { onClick(certificate) },
            )
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = if (isLastChild) 16.dp else 0.dp)
    } else {
        modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = if (isLastChild) 16.dp else 0.dp)
    }

    Row(
        modifier = cardModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (hasNoAttachments && !hasDescription) Alignment.CenterVertically else Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(color = appColors().iconBackground)
        ) {
            Icon(
                painter = certificateTypeIcon,
                contentDescription = null,
                modifier = Modifier.iconSizeMedium().align(Alignment.Center),
                tint = appColors().onSurface,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = certificate.title,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().onSurface,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Fonts.primary,
            )
            Text(
                text = certificate.company,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().onSurface,
                fontSize = 15.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = Fonts.primary,
            )

            val context = LocalContext.current
            val expirationDate = certificate.endDate
            // A blank end date becomes null before formatting, so formatCertificateDate only
            // receives a non-blank string or null.
            val dateText = formatCertificateDate(
                context,
                certificate.startDate,
                if (expirationDate.isNullOrBlank()) null else expirationDate,
            )
            Text(
                text = dateText,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().onSurfaceVariant,
                fontSize = 13.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = Fonts.primary,
            )

            val hours = certificate.hours
            if (hours.toString().isNotBlank()) {
                // The hours value is turned into text and put into a localized format string using
                // the device's default locale.
                Text(
                    text = String.format(Locale.getDefault(), stringResource(2131951796), hours.toString()),
                    modifier = Modifier.fillMaxWidth(),
                    color = appColors().onSurfaceVariant,
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Fonts.primary,
                )
            }

            if (hasDescription) {
                // The description starts out limited to two lines. How it expands is handled by
                // ExpandableText.
                ExpandableText(
                    text = description,
                    modifier = Modifier.padding(top = 8.dp).fillMaxSize(),
                    maxLines = 2,
                )
            }

            if (attachments.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // At most three thumbnails are drawn. With five attachments, the badges at
                    // index 0 and 1 open the photo viewer through onShow, while the third shows
                    // "5", the total rather than the remaining count, and its tap opens the card
                    // through onClick. With exactly three, the third acts like the others.
                    attachments.take(3).forEachIndexed { index, info ->
                        // The third thumbnail shows the total count when there are more attachments
                        val showsCount = index == 2 && hasMoreThanThreeAttachments
                        CertificateBadge(
                            info = info,
                            sportName = if (showsCount) attachmentsCount.toString() else null,
                            onClick = { clicked ->
                                if (showsCount) onClick(certificate) else onShow(clicked)
                            },
                        )
                    }
                }
            }

            // The button is shown only for a non-blank link. It does not open the link itself but
            // passes the whole certificate to onClickFeedback.
            if (!certificate.link.isNullOrBlank()) {
                AppButton(
                    modifier = Modifier.padding(top = 8.dp),
                    size = ButtonSize.SMALL,
                    enabled = true,
                    style = ButtonStyle.INCLUDE_RIGHT_ICON,
                    contentColor = ButtonContentColor.NEUTRAL10,
                    backgroundColor = ButtonBackgroundColor.LIGHT_GRAY,
                    text = stringResource(2131952257),
                    icon = painterResource(2131230908),
                    onClick = { onClickFeedback(certificate) },
                )
            }

            // Dividers separate cards; the last card has none and uses its 16dp bottom padding
            // instead.
            if (!isLastChild) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    thickness = 1.dp,
                    color = appColors().divider,
                )
            }
        }
    }
}

/**
 * Turns a Play services Task into a suspending call that returns its result, rethrows its failure,
 * or cancels the caller.
 */
suspend fun <T> Task<T>.await(): T {
    // A finished task is resolved without registering a listener. The exception is checked before
    // the cancelled flag, so a task with an exception always throws that exception.
    if (isComplete) {
        val error = exception
        if (error != null) {
            throw error
        }
        if (isCanceled) {
            // This is the java.util.concurrent CancellationException, which kotlinx coroutines
            // treat as cancellation on the JVM rather than as a failure.
            throw CancellationException("Task $this was cancelled normally.")
        }
        return result
    }
    // The executor runs the listener on whatever thread completes the task, so the continuation
    // resumes without extra thread switching. The same checks are done in the same order as in the
    // branch for a finished task.
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(Executor { it.run() }) { completed ->
            val error = completed.exception
            if (error != null) {
                continuation.resumeWithException(error)
            } else if (completed.isCanceled) {
                // A cancelled task cancels the waiting coroutine instead of resuming it with a
                // value.
                continuation.cancel()
            } else {
                continuation.resume(completed.result)
            }
        }
    }
}

/**
 * Declares two abstract operations and holds no state, so a subclass must supply both logging and
 * flushing.
 */
abstract class ErrorLogger {
    abstract fun log(message: String, throwable: Throwable)

    abstract fun flush()
}
