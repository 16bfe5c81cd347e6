/*
 * Builds a Compose form for picking a photo and entering first name, last name, location and
 * username, reading everything from the ReaderViewModel state flow and writing back through its
 * callbacks. Permission state and a photo-picker launcher are created here and handed to
 * viewModel.run once, with the navigation, dialog and snackbar callbacks; the picked uri returns
 * through viewModel.onPicked. Two helpers follow: one forwards a transform to a DataStore update,
 * one reads a finished future despite interrupts.
 */
package app.ui3

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.core.DataStore
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.common.base.Strings
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import app.reader.ReaderViewModel

object MediaPickerHelpers {

	/**
	 * Every field read goes through state.value, so the screen recomposes on each state emission;
	 * content is invoked with true on every composition, before the screen's own layout.
	 */
	@OptIn(ExperimentalPermissionsApi::class)
	@Composable
	fun PickerScreen(
		viewModel: ReaderViewModel,
		content:
		@Composable
		(Boolean) -> Unit,
		popBackStack: () -> Unit,
		openLocationSelection: () -> Unit,
		openDialogScreen: ArgumentFunction,
		dialogConfirmButtonAction: ArgumentFunction,
		dialogDismissButtonAction: ArgumentFunction,
		showSnackBar: ArgumentFunction2
	) {

		val context = LocalContext.current

		val state = viewModel.state.collectAsState()

		content.invoke(true)

		// Image read permissions depend on the Android version
		val permissions = rememberMultiplePermissionsState(
			when {
				// API 34 and above yields two permissions, 33 yields only READ_MEDIA_IMAGES, and
				// older levels fall back to READ_EXTERNAL_STORAGE; the array becomes a list
				// because rememberMultiplePermissionsState takes a List.
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
					arrayOf(
						Manifest.permission.READ_MEDIA_IMAGES,
						Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
					)
				}
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
					arrayOf(
						Manifest.permission.READ_MEDIA_IMAGES
					)
				}
				else                                                   -> {
					arrayOf(
						Manifest.permission.READ_EXTERNAL_STORAGE
					)
				}
			}.toList()
		)

		// PickVisualMedia delivers a nullable Uri, null when the user leaves without choosing, and
		// both cases reach onPicked. The launcher is only registered here; nothing in this file
		// launches it.
		val launcher = rememberLauncherForActivityResult(PickVisualMedia()) { uri ->
			viewModel.onPicked(uri, context)
		}

		// Keyed on Unit, so run starts once when the screen enters composition and is cancelled
		// when it leaves; recompositions never restart it.
		LaunchedEffect(Unit) {
			viewModel.run(
				permissions = permissions, launcher = launcher,
				openDialogScreen = openDialogScreen,
				context = context,
				dialogConfirmButtonAction = dialogConfirmButtonAction,
				dialogDismissButtonAction = dialogDismissButtonAction,
				popBackStack = popBackStack,
				showSnackBar = showSnackBar
			)
		}

		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(appColors().background)
		) {
			// While informationFetcherLoading is true, a full-size, non-overlay loading view
			// replaces the whole form and the submit bar.
			if (state.value.informationFetcherLoading) {
				MediaPickerLoading(
					modifier = Modifier
						.fillMaxSize()
						.background(appColors().background),
					isOverlay = false
				)
			} else {
				Column(
					modifier = Modifier
						.fillMaxSize()
						.statusBarsInsetPadding()
						.verticalScrollable(),
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					Box(
						modifier = Modifier
							.fillMaxWidth()
							.padding(bottom = 24.dp)
					) {
						Button(
							onClick = popBackStack,
							modifier = Modifier
								.padding(start = 4.dp)
								.size(48.dp)
								.align(Alignment.CenterStart),
							enabled = true,
							shape = RoundedCornerShape(24.dp),
							colors = ButtonDefaults.buttonColors(
								containerColor = appColors().surface,
								contentColor = appColors().textPrimary
							),
							contentPadding = PaddingValues(0.dp),
							content = { BackButtonIcon() }
						)
						Text(
							text = stringResource(id = 2131952212),
							modifier = Modifier
								.padding(horizontal = 8.dp)
								.fillMaxWidth()
								.align(Alignment.Center),
							color = appColors().textPrimary,
							fontSize = 17.sp,
							fontStyle = FontStyle.Normal,
							fontWeight = FontWeight.SemiBold,
							fontFamily = appFontFamily,
							textAlign = TextAlign.Center
						)
					}
					// The disabled colours equal the enabled ones, so while photoLoading is true
					// the button looks unchanged and only stops taking clicks.
					Button(
						onClick = { viewModel.onPhotoClick() },
						modifier = Modifier
							.wrapContentSize(),
						enabled = !state.value.photoLoading,
						shape = RoundedCornerShape(10.dp),
						colors = ButtonColors(
							containerColor = appColors().surface,
							contentColor = appColors().textPrimary,
							disabledContainerColor = appColors().surface,
							disabledContentColor = appColors().textPrimary
						),
						elevation = null,
						contentPadding = PaddingValues(8.dp),
						content = { app.map.events2.CertificateScreenContent(mutableStateOf<Any?>(state.value), 11)(null) }
					)
					// Both name fields turn red when fullNameMessage.isSet() holds, but only the
					// last-name field prints the message and icon, so one shared error shows once
					// under the pair.
					TextFieldContent(
						modifier = Modifier
							.padding(start = 24.dp, top = 24.dp, end = 24.dp),
						label = stringResource(id = R.string.firstname),
						value = state.value.firstnameEditText,
						maxLines = 1,
						isError = state.value.fullNameMessage.isSet(),
						enabled = !state.value.isSaving,
						autoFocus = true,
						keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
						onValueChange = { viewModel.onFirstnameChanged(it) }
					)
					// Done clears focus here, ending the Next chain from the first-name field.
					TextFieldContent(
						modifier = Modifier
							.padding(start = 24.dp, end = 24.dp),
						placeholder = stringResource(id = R.string.lastname),
						value = state.value.lastnameEditText,
						maxLines = 1,
						isError = state.value.fullNameMessage.isSet(),
						enabled = !state.value.isSaving,
						clearFocusOnDone = true,
						keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
						errorMessage = if (state.value.fullNameMessage.isSet()) stringResource(state.value.fullNameMessage) else null,
						errorIcon = if (state.value.fullNameMessage.isSet()) painterResource(id = 2131230938) else null,
						onValueChange = { viewModel.onLastnameChanged(it) }
					)
					// A location counts as selected once it has a name and both coordinates
					val locationSelected = state.value.locationText.hasText() &&
						state.value.latitude != null &&
						state.value.longitude != null
					// The field is disabled, so typing is impossible; a tap on it or its action
					// text opens location selection, each guarded to do nothing while saving. A
					// name with latitude set but longitude null still counts as not selected.
					TextFieldContent(
						modifier = Modifier
							.padding(start = 24.dp, top = 24.dp, end = 24.dp),
						placeholder = if (locationSelected) stringResource(id = 2131951942) else stringResource(id = 2131951945),
						value = state.value.locationText,
						minLines = 1,
						maxLines = 1,
						isError = false,
						enabled = false,
						isClickable = true,
						keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
						actionText = if (locationSelected) stringResource(id = 2131951736) else stringResource(id = 2131951670),
						onActionClick = {
							if (!state.value.isSaving) openLocationSelection()
						},
						onClick = {
							if (!state.value.isSaving) openLocationSelection()
						},
						onValueChange = { _ ->
							if (!state.value.isSaving) openLocationSelection()
						}
					)
					TextFieldContent(
						modifier = Modifier
							.padding(start = 24.dp, top = 24.dp, end = 24.dp),
						label = stringResource(id = R.string.username),
						value = state.value.usernameEditText,
						maxLines = 1,
						isError = state.value.usernameMessage.isSet(),
						enabled = !state.value.isSaving,
						errorMessage = if (state.value.usernameMessage.isSet()) stringResource(state.value.usernameMessage) else null,
						errorIcon = if (state.value.usernameMessage.isSet()) painterResource(id = 2131230938) else null,
						onValueChange = { viewModel.onUsernameChanged(it) }
					)
				}
				// Declared after the scrolling Column in the same Box, so it is drawn over it,
				// pinned to the bottom; its background hides form content scrolling underneath.
				Column(
					modifier = Modifier
						.navigationBarsInsetPadding()
						.background(appColors().background)
						.align(Alignment.BottomCenter)
						.fillMaxWidth()
				) {
					HorizontalDivider(
						modifier = Modifier
							.fillMaxWidth(),
						thickness = 1.dp,
						color = appColors().divider
					)
					// enabled is fixed to true; isSaving only switches the button to its loading
					// look, and each tap calls onSubmit.
					AppButton(
						modifier = Modifier
							.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
							.fillMaxWidth(),
						text = stringResource(id = 2131952236),
						size = ButtonSize.LARGE,
						enabled = true,
						isLoading = state.value.isSaving,
						onClick = {
							viewModel.onSubmit()
						},
						backgroundColor = ButtonBackgroundColor.NEUTRAL10,
						contentColor = ButtonContentColor.NEUTRAL0
					)
				}
			}
		}
	}

	/**
	 * Runs action inside DataStore.updateData, which applies transforms one at a time to the
	 * latest stored value and returns what it stored; if action throws, stored data stays
	 * unchanged and the exception reaches the caller.
	 */
	suspend fun <T> DataStore<T>.invokeAndAwait(
		action: suspend (T) -> T
	): T = updateData { current ->
		action(current)
	}

	// Waits for an already completed future, retrying on interruption and restoring the interrupt flag afterwards
	@Throws(ExecutionException::class)
	fun <V : Any?> ListenableFuture<V>.getUninterruptibly(): V {
		// A pending future throws IllegalStateException here instead of blocking.
		if (!isDone) {
			throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", this))
		}
		var interrupted = false
		try {
			// Each InterruptedException only records the flag and loops; the future is done, so
			// the next get() returns at once. An ExecutionException leaves the loop, and the
			// finally block still runs.
			while (true) {
				try {
					return get()
				} catch (e: InterruptedException) {
					interrupted = true
				}
			}
		} finally {
			// Restoring the flag lets callers still see the interrupt swallowed during get().
			if (interrupted) {
				Thread.currentThread().interrupt()
			}
		}
	}
}
