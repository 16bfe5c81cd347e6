// Stands in for the R8-renamed surface of Koin's view-model support (koin-core-viewmodel,
// org.koin.viewmodel, renamed to package qm) and hands on to it.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package qm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** org.koin.viewmodel.CreationExtrasExtKt. */
object a_2 {
    fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras = org.koin.viewmodel.defaultExtras(owner)
}

/** org.koin.viewmodel.GetViewModelKt. */
object b_2 {
    @Suppress("UNCHECKED_CAST")
    fun resolveViewModel(
        vmClass: KClass<out ViewModel>,
        viewModelStore: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: (() -> ParametersHolder)?,
    ): ViewModel = org.koin.viewmodel.resolveViewModel(vmClass as KClass<ViewModel>, viewModelStore, key, extras, qualifier, scope, parameters)
}
