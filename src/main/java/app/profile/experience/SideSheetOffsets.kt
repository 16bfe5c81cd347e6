/*
 * Shows one certificate's details screen in Compose and computes edge offsets for a side sheet
 * from a SideSheetBehavior and a mode flag. SideSheetOffsets reads the behavior's fields on every
 * access and keeps no state of its own. CertificationDetailsScreen collects the view model's
 * uiState and starts its event collection once. It then shows either a loading view or a header
 * with back and overflow buttons above the certificate content. CertificateDetailsContent lays
 * that content out in a two-column grid and adds file rows only when the certificate has a
 * non-blank file URL.
 */
package app.profile.experience

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.certificate.CertificateInformationViewEntity
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import app.geo.model.CoordinateInformationViewEntity
import app.geo.model.ReverseGeocodingItemViewEntity
import app.geo.model.ReverseGeocodingViewEntity
import app.geo.model.StructuredAddressInformationViewEntity
import app.geocoding.model.ReverseGeocodingResponseModel
import app.signupform.SignUpViewModel as CertificationDetailsViewModel
import app.signupform.certificate
import app.signupform.collectEvents
import app.signupform.fileUrl
import app.signupform.onMenuOptionSelected
import com.google.android.material.sidesheet.SideSheetBehavior
import menu.MenuOption
import menu.MenuOptions
import app.ui3.appFontFamily
import app.ui3.LoadingView as LoadingScreen
import menu.OptionsMenu
import app.ui3.appColors
import components.formatCertificateDate
import app.ui3.applyContentInsetsModifier as insetsPadding
import kotlin.math.max

/**
 * Derives offsets from the wrapped behavior each time a getter runs, so the results follow any
 * later change to behavior.l, behavior.m, behavior.n or behavior.o without recreating this object.
 */
class SideSheetOffsets(
    val behavior: SideSheetBehavior<*>,
    val mode: Int
) {

    // Mode 0 measures against the left edge, any other mode against the right edge.
    val maxOffset: Int
        get() = when (mode) {
            0 -> {
                // The sum is clamped at zero: with n = -20 and o = 8 the sum is -12, so maxOffset
                // is 0.
                max(0, behavior.n + behavior.o)
            }
            else -> {
                // With m = 400, l = 300 and o = 16 the result is 84; once l + o exceeds m, for
                // example l = 395, the raw value of -11 is clamped to 0.
                max(0, behavior.m - behavior.l - behavior.o)
            }
        }

    /**
     * Unlike maxOffset, no value here is clamped, so in mode 0 the result is negative whenever l +
     * o is positive, and in other modes it is m as is.
     */
    val minOffset: Int
        get() = when (mode) {
            0 -> {
                -behavior.l - behavior.o
            }
            else -> behavior.m
        }

    /**
     * Measures from the child's right edge in mode 0 and its left edge otherwise, moving outward
     * by o. A child with right = 200 and o = 8 gives 208 in mode 0; a child with left = 200 gives
     * 192 otherwise.
     */
    fun getEdgeOffset(child: View): Int {
        return when (mode) {
            0 -> child.right + behavior.o
            else -> child.left - behavior.o
        }
    }

    companion object {

        /**
         * Drives the screen from viewModel.uiState. isLoading picks between the loading view and
         * the content, and certificate decides whether a body is shown under the header.
         * Navigation, dialogs and snackbars go through the callbacks handed to collectEvents.
         */
        @Composable
        @JvmStatic
        fun CertificationDetailsScreen(
            viewModel: CertificationDetailsViewModel,
            brivoLorId: String,
            setBarsVisible: @Composable (Boolean) -> Unit,
            openDialogScreen: (Any?) -> Unit,
            showSnackBar: (Any?) -> Unit,
            popBackStack: () -> Unit,
            dialogConfirmButtonAction: (Any?) -> Unit,
            dialogDismissButtonAction: (Any?) -> Unit,
            openPhotoViewerScreen: (String) -> Unit,
            openAddEditCertificationScreen: (String) -> Unit
        ) {
            // Kept for the link intent below and passed to collectEvents.
            val context = LocalContext.current
            // collectAsState makes the screen recompose on each new uiState value, and state.value
            // is read afresh in each branch.
            val state = viewModel.uiState.collectAsState()
            // Called during composition, so it runs again on every recomposition of this screen.
            setBarsVisible(true)
            // With a Unit key this effect starts once per composition. A later
            // brivoLorId or callback is not picked up, because collectEvents keeps
            // the values from the first run.
            LaunchedEffect(Unit) {
                viewModel.collectEvents(
                    brivoLorId,
                    openDialogScreen,
                    context,
                    dialogConfirmButtonAction,
                    dialogDismissButtonAction,
                    popBackStack,
                    showSnackBar
                )
            }
            Box(modifier = Modifier.fillMaxSize().background(appColors().background)) {
                // While loading, the whole header and body are left out of composition, not just
                // covered.
                if (state.value.isLoading) {
                    LoadingScreen(
                        modifier = Modifier.fillMaxSize().background(appColors().background),
                        isTransparent = false
                    )
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize().insetsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // Remembered inside the non-loading branch, so the menu's open flag is
                            // reset to false whenever isLoading turns true and the branch leaves
                            // composition.
                            val showMenu = remember { mutableStateOf(false) }
                            // A 24dp corner on a 48dp button makes it circular, and zero content
                            // padding keeps the icon centred in that small size.
                            Button(
                                onClick = popBackStack,
                                modifier = Modifier.size(48.dp).align(Alignment.CenterStart),
                                enabled = true,
                                shape = RoundedCornerShape(24.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = appColors().surface,
                                    contentColor = appColors().onBackground
                                ),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                            // Children of this Box stack in declaration order, so the full-width
                            // title draws above the back button and below the overflow button.
                            Text(
                                text = stringResource(2131951731),
                                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth().align(Alignment.Center),
                                color = appColors().onBackground,
                                fontSize = 17.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily,
                                textAlign = TextAlign.Center
                            )
                            // Only opens the menu; the menu itself is composed below while
                            // showMenu is true.
                            Button(
                                onClick = { showMenu.value = true },
                                modifier = Modifier.size(48.dp).align(Alignment.CenterEnd),
                                enabled = true,
                                shape = RoundedCornerShape(24.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = appColors().surface,
                                    contentColor = appColors().onBackground
                                ),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                            }
                            if (showMenu.value) {
                                // Arguments are positional. The selection lambda passes the chosen
                                // option and the current state snapshot to onMenuOptionSelected
                                // and leaves showMenu unchanged. Only the dismiss lambda sets it
                                // back to false.
                                OptionsMenu(
                                    null,
                                    MenuOptions(
                                        listOf(
                                            MenuOption(0, 2131951823, 2131230934),
                                            MenuOption(1, 2131951808, 2131231004)
                                        )
                                    ),
                                    null,
                                    { option ->
                                        viewModel.onMenuOptionSelected(option, state.value, openAddEditCertificationScreen)
                                    },
                                    { showMenu.value = false }
                                )
                            }
                        }
                        // With no certificate in the state, only the header row is shown under the
                        // insets padding.
                        state.value.certificate?.let { certificate ->
                            CertificateDetailsContent(
                                certificate,
                                Modifier.fillMaxWidth(),
                                { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                                openPhotoViewerScreen
                            )
                        }
                    }
                }
            }
        }

        /**
         * Lays the certificate out in a two-column grid. Full-span rows hold the type icon and the
         * text block, and one shared row holds the file icon and the file URL when a file is
         * present.
         */
        @Composable
        @JvmStatic
        fun CertificateDetailsContent(
            certificate: CertificateInformationViewEntity,
            modifier: Modifier,
            openLink: (String) -> Unit,
            openPhotoViewerScreen: (String) -> Unit
        ) {
            // Computed once per composition and used to decide whether the two file cells are
            // added.
            val isFileUrlBlank = certificate.fileUrl.isBlank()
            // The when is used as a value and has no else, so every CertificateType needs its own
            // branch here or the code does not compile.
            val typeIcon = when (certificate.type) {
                CertificateType.SPORT -> painterResource(2131230996)
                CertificateType.PERSONAL -> painterResource(2131230980)
                CertificateType.EDUCATIONAL -> painterResource(2131230935)
            }
            // The grid builds its own modifier, and the caller's modifier reaches only the type
            // icon in the first row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Icon(painter = typeIcon, contentDescription = null, modifier = modifier)
                }
                // The certificate's title, issuer and dates, as its card in the list shows them.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Column {
                        Text(certificate.title, color = appColors().onBackground, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        Text(certificate.company, color = appColors().onBackground, fontSize = 15.sp)
                        // A blank endDate is passed as null, so "" or "  " both reach
                        // formatCertificateDate as no end date, while startDate is passed as is.
                        Text(formatCertificateDate(LocalContext.current, certificate.startDate, certificate.endDate.ifBlank { null }), color = appColors().onBackground, fontSize = 13.sp)
                    }
                }
                // A fileUrl of only spaces counts as blank, so neither file cell is added and the
                // grid ends after the text block.
                if (!isFileUrlBlank) {
                    // Without a span these two items take one column each and share a row: the
                    // icon opens the photo viewer and the text opens the link, both with the same
                    // fileUrl.
                    item {
                        Icon(
                            painter = typeIcon,
                            contentDescription = null,
                            modifier = Modifier.clickable { openPhotoViewerScreen(certificate.fileUrl) }
                        )
                    }
                    item {
                        Text(
                            text = certificate.fileUrl,
                            modifier = Modifier.clickable { openLink(certificate.fileUrl) }
                        )
                    }
                }
            }
        }
    }
}
