/*
 * Builds the update sheet for an application check result. It shows a title and message chosen by
 * the state, then a centered flow row of buttons. The suggest-update state adds a "later" button
 * that runs checkUserInformation through the view model's doWork and ignores errors. Every state
 * gets a button that opens this app's store page. Sheet must be called from a ColumnScope, and it
 * calls Buttons inside its FlowRow.
 */
package app.account5

import org.lannera.viwin.R

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import appversion.ApplicationCheckViewEntity
import components.MainButton
import components.String
import app.ui3.appColors
import app.ui3.appFontFamily
import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor

/**
 * Keeps the check result, view model and context as fields so both composables read them without
 * extra parameters.
 */
@OptIn(ExperimentalLayoutApi::class)
class UpdateScreenContent(
		private val state: ApplicationCheckViewEntity,
		private val viewModel: AccountViewModel,
		private val context: Context
	) {
		@Composable
		fun FlowRowScope.Buttons() {
			when (state.applicationState) {
				ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION -> {
					MainButton(
						modifier = Modifier.padding(end = 16.dp),
						size = ButtonSize.MEDIUM,
						color = ButtonBackgroundColor.NEUTRAL0,
						strokeColor = ButtonStrokeColor.GRAY,
						contentColor = ButtonContentColor.NEUTRAL10,
						text = String(R.string.update_to_new_version_later_button_text),
						onClick = remember(viewModel) {
							{
								// The click lambda is remembered per viewModel, so recomposition
								// reuses the same instance. The empty onError drops any failure
								// from the task.
								viewModel.doWork(
									onError = { _, _ -> },
									task = { viewModel.checkUserInformation() }
								)
							}
						}
					)
				}
	
				else -> Unit
			}
			MainButton(
				size = ButtonSize.MEDIUM,
				color = ButtonBackgroundColor.NEUTRAL10,
				contentColor = ButtonContentColor.NEUTRAL0,
				text = String(R.string.update_to_new_version_social_media_button_text),
				onClick = remember(context) {
					{
						val packageName: String = context.packageName
				
						try {
							val marketIntent: Intent = Intent(
								ACTION_VIEW,
								"market://details?id=$packageName".toUri()
							)
				
							context.startActivity(marketIntent)
						} /*If Google play market is not installed on device, intent will throw this exception and
               catch block will jump in*/ catch (ignored: ActivityNotFoundException) {
							// The web fallback uses the same id. If nothing handles this intent
							// either, the exception from this startActivity is not caught.
							context.startActivity(
								Intent(ACTION_VIEW, "http://play.google.com/store/apps/details?id=$packageName".toUri())
							)
						}
					}
				}
			)
		}
	
		@Composable
		fun ColumnScope.Sheet() {
			// Only the top corners are rounded, by 13dp, so the bottom edge stays square.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.clip(RoundedCornerShape(13.dp, 13.dp, 0.dp, 0.dp))
					.background(appColors().backgroundPrimary)
					.padding(16.dp)
			) {
				// Any state other than the two update states gets an empty title and message. In
				// these files the entity is emitted only for the two update states.
				val title = when (state.applicationState) {
					ApplicationState.FORCE_UPDATE_TO_NEW_VERSION -> String(R.string.update_to_new_version_too_old_version_title)
					ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION -> String(R.string.update_to_new_version_title)
					else -> ""
				}
				val message = when (state.applicationState) {
					ApplicationState.FORCE_UPDATE_TO_NEW_VERSION -> String(R.string.update_to_new_version_too_old_version_message)
					ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION -> String(R.string.update_to_new_version_message)
					else -> ""
				}
				Text(
					text = title,
					modifier = Modifier.fillMaxWidth(),
					color = appColors().textPrimary,
					fontSize = 20.sp,
					fontStyle = FontStyle.Normal,
					fontWeight = FontWeight.SemiBold,
					fontFamily = appFontFamily,
					textAlign = TextAlign.Center
				)
				Text(
					text = message,
					modifier = Modifier
						.padding(top = 8.dp)
						.fillMaxWidth(),
					color = appColors().textSecondary,
					fontSize = 16.sp,
					fontStyle = FontStyle.Normal,
					fontWeight = FontWeight.Medium,
					fontFamily = appFontFamily,
					textAlign = TextAlign.Center
				)
				// FlowRow wraps the buttons onto a new line when both do not fit the width. The
				// later button's end padding keeps them apart when they share a row.
				FlowRow(
					modifier = Modifier
						.fillMaxWidth()
						.padding(top = 16.dp),
					horizontalArrangement = Arrangement.Center
				) { Buttons() }
			}
		}
	}
