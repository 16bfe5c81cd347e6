/*
 * Hosts the Compose UI and routes deep links. Both onCreate and onNewIntent pass intents to
 * handleIntent, where a create_stripe_connect_account link starts account creation on
 * PaymentViewModel and any other link goes to deepLinkHandler, with exceptions reported to Sentry.
 * Two composables set status and navigation bar icon appearance when their flag changes.
 */
package org.lannera.viwin.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import app.main.MainActivityContent
import app.main.PaymentViewModel
import io.sentry.Sentry
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.logDebug

class MainActivity : ComponentActivity() {
  val stripeConnectViewModel: PaymentViewModel by viewModel()
  /**
   * While this is null, any link that is not a Stripe redirect is dropped without navigation.
   */
  var deepLinkHandler: NavController? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs before setContent, so a navigation link here reaches deepLinkHandler only if it
    // was assigned earlier.
    handleIntent(intent = Intent(intent))

    setContent {
      MainActivityContent(activity = this, kind = 2)()
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }
  private fun handleIntent(intent: Intent) {
    val data = intent.data ?: return
    try {
      logDebug("check-> $data")
      // Check if this is the Stripe Connect redirect
      if (data.host == "create_stripe_connect_account") {
        // Both parameters are needed; if either is missing, no account call is made, but the
        // intent is still cleared.
        val id = data.getQueryParameter("id")
        val type = data.getQueryParameter("country")
        if (id != null && type != null) {
          val model = stripeConnectViewModel
          model.launchInContext(EmptyCoroutineContext) {
            model.createStripeConnectAccount(id, type)
          }
        }
        // Sets the activity's intent to null so getIntent no longer returns the redirect.
        setIntent(null)
        return
      }
      // Forward other links to NavController
      deepLinkHandler?.navigate(data)
      setIntent(intent)
    } catch (e: Exception) {
      Sentry.captureException(e)
    }
  }

  // Reruns whenever the flag changes
  @Composable
  fun ViewEffect(disposeBehavior: Boolean) {
    val view = LocalView.current
    LaunchedEffect(key1 = disposeBehavior) {
      // A true flag turns off light status bar appearance, so the icons are drawn light.
      WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !disposeBehavior
    }
  }

  // Reruns whenever the flag changes
  @Composable
  fun WindowEffect(windowToken: Boolean) {
    val view = LocalView.current
    LaunchedEffect(key1 = windowToken) {
      // The view's context must be the Activity itself for this cast to succeed.
      val activityWindow = (view.context as Activity).window
      WindowCompat.getInsetsController(activityWindow, view).isAppearanceLightNavigationBars = !windowToken
    }
  }
}
