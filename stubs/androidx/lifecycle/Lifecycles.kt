// Stands in for the R8-renamed surface of AndroidX Lifecycle (androidx.lifecycle) that the app's
// code calls, and hands on to it. The R8 outline class m0_2 parked in this package (Compose
// runtime boilerplate) is the Java class beside this file.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** LifecycleOwner. */
typealias E_2 = LifecycleOwner

/** ViewModelStoreOwner. */
typealias t0_2 = ViewModelStoreOwner

/** ViewModelKt: `j(viewModel)` is viewModel.viewModelScope. */
object i0_2 {
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** LifecycleOwner.getLifecycle(). */
fun LifecycleOwner.j(): Lifecycle = lifecycle

/** Lifecycle.removeObserver(observer). */
fun Lifecycle.d(observer: LifecycleObserver) = removeObserver(observer)

/** Lifecycle.State. */
typealias t_2 = Lifecycle.State
