/*
 * Connects composable content to a ScreenViewModel and formats dates with cached patterns. One
 * owner object is provided as the view model store, lifecycle and saved-state owner. The view
 * model is then fetched from it and linked to a state holder, which renders the content from the
 * view model's state. Date formatting looks up a best-fit pattern per skeleton and locale, then
 * formats with the API 26 or legacy path.
 */
package app.ui3

import android.os.Build
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.events2.ScreenViewModel
import app.state.holder.BasicStateHolder
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.Locale

@Composable
public fun <T> provideViewModelStore(vmOwner: T, stateHolder: BasicStateHolder, content: @Composable () -> Unit)
  where T : ViewModelStoreOwner, T : LifecycleOwner, T : SavedStateRegistryOwner {
  // Giving one owner for all three locals makes viewModel(), lifecycle-aware and saved-state code
  // inside all resolve to the same object.
  CompositionLocalProvider(LocalViewModelStoreOwner provides vmOwner,
    LocalLifecycleOwner provides vmOwner,
    LocalSavedStateRegistryOwner provides vmOwner) {
    bindViewModel(stateHolder, content)
  }
}

@Composable
public fun bindViewModel(stateHolder: BasicStateHolder, content: @Composable () -> Unit) {
  val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
  // Default creation extras are used when the owner has them, otherwise Empty.
  val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
    viewModelStoreOwner.defaultViewModelCreationExtras
  } else {
    CreationExtras.Empty
  }
  // The same owner returns the same instance across recompositions.
  val viewModel: ScreenViewModel = viewModel(viewModelStoreOwner, extras = extras)
  // A weak reference keeps the view model from holding the state holder alive. It is reassigned on
  // every composition.
  viewModel.stateHolderRef = WeakReference(stateHolder)
  stateHolder.bind(stateFlow = viewModel.state, content = content)
}

public fun formatDateTime(millis: Long, skeleton: String, locale: Locale, cache: LinkedHashMap<String, Any>): String {
  // The key joins skeleton and language tag. For example, "yMMMd" with en-US gives "S:yMMMden-US".
  val skeletonLanguageTag = "S:" + skeleton + locale.toLanguageTag()
  // The pattern is computed once per key, and later calls read it from the cache.
  val pattern = cache.getOrPut(skeletonLanguageTag) { DateFormat.getBestDateTimePattern(locale, skeleton) }.toString()
  val formatted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    val zone = ZoneHolder.javaZone
    formatDateTimeApi26(millis, pattern, locale, cache)
  } else {
    val zone = LegacyZoneHolder.timeZone
    formatDateTimeLegacy(millis, pattern, locale, cache)
  }
  return formatted
}
