/*
 * Builds two Compose screens and a theme-attribute helper. ScreenWithSnackBar renders the caller's
 * content, forwards view-model events to a snackbar callback, and shows a top bar over an embedded
 * Android view with a square frame and hint drawn on top. AppUpdateCheck starts the update check
 * once, shows a pulsing image, and opens a bottom sheet when the account state asks for a forced
 * or suggested update. Navigation, dialogs and dismissal are handled by the callbacks and
 * coroutine helpers that both screens are given.
 */
package app.ui3

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState
import app.events3.EventsViewModel
import app.events3.collectEventsCoroutine
import app.account5.AccountViewModel
import app.account5.updateCheckCoroutine
import app.account5.onUpdateSheetDismissed
import errordialog.ErrorDialogData
import app.account5.UpdateScreenContent
import app.ui3.AppFonts

/**
 * Has no fields, so both screens depend only on their parameters and composition locals.
 */
object AppUpdateScreens {

	@Composable
	fun ScreenWithSnackBar(
		viewModel: EventsViewModel,
		content: @Composable (Boolean) -> Unit,
		showSnackBar: (String) -> Unit,
		popBackStack: () -> Unit,
	) {
		// Content is emitted first, with true, before the Column below, so it comes earlier in
		// composition order than the rest of this screen.
		content(true)
		val context = LocalContext.current
		val lifecycleOwner = LocalLifecycleOwner.current
		viewModel.state.collectAsState()
		// The Unit key starts event collection once when the screen enters composition. It is
		// cancelled when the screen leaves and restarts only if the screen is composed again.
		LaunchedEffect(key1 = Unit) {
			collectEventsCoroutine(viewModel, showSnackBar)
		}

		val themeColors = UiHelpers.createColorScheme()

		Column(
			modifier = UiHelpers.applyInsetsModifier(UiHelpers.applyTertiaryBackground(Modifier.fillMaxSize())),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// Top bar: back button and centered title
			Box(modifier = Modifier.fillMaxWidth()) {
				// A 48dp button with a 24dp corner radius is a circle. Zero content padding keeps
				// the arrow icon centred in it.
				Button(
					onClick = popBackStack,
					modifier = Modifier
						.padding(start = 4.dp)
						.size(48.dp)
						.align(Alignment.CenterStart),
					enabled = true,
					shape = RoundedCornerShape(24.dp),
					colors = ButtonDefaults.buttonColors(
						containerColor = themeColors.onPrimary,
						contentColor = themeColors.primary,
					),
					contentPadding = PaddingValues(all = 0.dp),
					content = {
						Icon(
							imageVector = Icons.AutoMirrored.Filled.ArrowBack,
							contentDescription = null,
						)
					},
				)
				// The title fills the whole bar width and centres its text, so it is centred on
				// the screen rather than in the space beside the back button.
				Text(
					modifier = Modifier
						.padding(horizontal = 8.dp)
						.fillMaxWidth()
						.align(Alignment.Center),
					text = stringResource(R.string.scan_qr_code),
					color = themeColors.primary,
					fontSize = 17.sp,
					fontStyle = FontStyle.Normal,
					fontWeight = FontWeight.Bold,
					fontFamily = AppFonts.fontFamily,
					textAlign = TextAlign.Center,
				)
			}
			// clipToBounds keeps the embedded view and the frame overlay from drawing outside this
			// box.
			Box(
				modifier = Modifier
					.clipToBounds()
					.fillMaxWidth(),
			) {
				// AndroidView calls the factory once when the view enters composition. The
				// remembered lambda captures the current lifecycle owner, view model and context.
				val viewFactory = remember(viewModel, context, lifecycleOwner) {
					{ _: Context ->
						SecondaryAdapter(lifecycleOwner, viewModel, context)
					}
				}
				AndroidView(factory = viewFactory, modifier = Modifier.fillMaxSize())
				// Square frame drawn over the native view, with a hint below it
				Column(
					modifier = Modifier
						.align(Alignment.Center)
						.padding(horizontal = 24.dp),
				) {
					// A full width with a 1:1 ratio gives a square. For example, a 360dp-wide box
					// minus 24dp padding on each side gives a 312dp frame.
					Spacer(
						modifier = Modifier
							.fillMaxWidth()
							.aspectRatio(1f)
							.clip(RoundedCornerShape(20.dp))
							.border(4.dp, themeColors.secondary, RoundedCornerShape(20.dp)),
					)
					Column(
						modifier = Modifier
							.padding(top = 16.dp)
							.fillMaxWidth(),
						horizontalAlignment = Alignment.CenterHorizontally,
					) {
						Image(
							painterResource(R.drawable.ic_info_24dp),
							contentDescription = null,
							colorFilter = ColorFilter.tint(themeColors.secondary),
							modifier = Modifier.size(48.dp),
						)
						Text(
							modifier = Modifier.padding(8.dp),
							text = stringResource(R.string.event_explanation_barcode),
							color = themeColors.secondary,
							fontSize = 16.sp,
							fontStyle = FontStyle.Normal,
							fontWeight = FontWeight.Bold,
							fontFamily = AppFonts.fontFamily,
						)
					}
				}
			}
		}
	}

	/**
	 * The opt-in is needed because ModalBottomSheet and its sheet state are experimental Material3
	 * APIs.
	 */
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	fun AppUpdateCheck(
		viewModel: AccountViewModel,
		openDialogScreen: (ErrorDialogData) -> Unit,
		dialogConfirmButtonAction: (() -> Unit) -> Unit,
		dialogDismissButtonAction: (() -> Unit) -> Unit,
		navigateToOnBoardingScreen: () -> Unit,
		navigateToNormalScreen: () -> Unit,
		navigateToMaintenanceBreakScreen: (String) -> Unit,
	) {
		val activity = LocalActivity.current
		val context = LocalContext.current
		val viewState by viewModel.state.collectAsState()
		// The update check runs once per entry into composition. It receives every navigation and
		// dialog callback, so the coroutine decides where the user goes next.
		LaunchedEffect(key1 = Unit) {
			updateCheckCoroutine(
				viewModel,
				openDialogScreen,
				context,
				dialogDismissButtonAction,
				navigateToOnBoardingScreen,
				navigateToNormalScreen,
				navigateToMaintenanceBreakScreen,
				dialogConfirmButtonAction,
				activity!!,
			)
		}

		val infInt = rememberInfiniteTransition()

		// The scale eases from 1 to 1.2 in 500 ms and back again, so one full pulse takes 1 s.
		// Through graphicsLayer, the 150dp image grows to about 180dp on screen without changing
		// the layout.
		val scale by infInt.animateFloat(
			initialValue = 1f,
			targetValue = 1.2f,
			animationSpec = infiniteRepeatable(
				tween(durationMillis = 500, easing = FastOutSlowInEasing),
				repeatMode = RepeatMode.Reverse,
			),
		)

		val themeColors = UiHelpers.createColorScheme()

		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(themeColors.primary),
			contentAlignment = Alignment.Center,
		) {
			// A null entity means no check result yet, and only the pulsing image is shown.
			val trimmedState = viewState.applicationCheckViewEntity
			if (trimmedState != null) {
				val applicationState = trimmedState
					.applicationState
				// Shows the warning about the application update if necessary
				if (applicationState == ApplicationState.FORCE_UPDATE_TO_NEW_VERSION
					|| applicationState == ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION
				) {
					// Because confirmValueChange always returns false, swipe or drag gestures
					// cannot change the sheet state. skipPartiallyExpanded opens the sheet
					// straight to full height.
					val sheetState = rememberModalBottomSheetState(
						skipPartiallyExpanded = true,
						confirmValueChange = { false },
					)
					// The lambda is remembered against the entity, activity and view model, so it
					// is rebuilt when any of them changes and always dismisses with the current
					// entity.
					val onDismiss = remember(trimmedState, activity, viewModel) {
						{
							viewModel.onUpdateSheetDismissed(trimmedState, activity)
						}
					}
					// Dismiss requests, such as a back press or a tap on the scrim, go to the view
					// model instead of closing the sheet here. With no drag handle, the sheet's
					// own content has to offer any further action.
					ModalBottomSheet(
						onDismissRequest = onDismiss,
						sheetState = sheetState,
						shape = RoundedCornerShape(
							topStart = 13.dp,
							topEnd = 13.dp,
							bottomEnd = 0.dp,
							bottomStart = 0.dp,
						),
						containerColor = UiHelpers.createColorScheme().onPrimary,
						dragHandle = null,
					) {
						// Sheet is called as a member of an UpdateScreenContent built from the
						// current entity, view model and context.
						with(UpdateScreenContent(
							trimmedState,
							viewModel,
							context,
						)) { Sheet() }
					}
				}
			}
			// The image sits outside the state checks, so it stays visible behind the sheet in
			// every state.
			Image(
				painter =
					painterResource(
						R.drawable.barcodescanner,
					),
				contentDescription = null,
				modifier = Modifier
					.size(150.dp)
					.graphicsLayer(scaleX = scale, scaleY = scale),
			)
		}
	}

	/**
	 * Looks up the attribute in the fixed Animation_Activity style rather than in the context's
	 * theme, and returns -1 if the attribute does not resolve to a resource.
	 */
	fun resolveThemeAttributeResourceId(
		context: Context,
		themeAttributeResourceId: Int,
	): Int {
		val typedArray = context
			.obtainStyledAttributes(
				android.R.style.Animation_Activity,
				intArrayOf(themeAttributeResourceId),
			)
		// Index 0 refers to the single attribute passed in the array. -1 is the fallback returned
		// when no resource id is found.
		val resourceId = typedArray.getResourceId(0, -1)
		// The id is already held as an Int, so the TypedArray can be recycled before returning.
		typedArray.recycle()
		return resourceId
	}
}
