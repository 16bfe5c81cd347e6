/*
 * Returns a value chosen by kind. For 0, source is cast to MainActivity and Koin resolves a
 * PaymentViewModel in that activity's store, extras and scope. For any other kind, source is cast
 * to a list of StateFlows and a list of their current values is returned.
 */
package app.main

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.StateFlow
import org.lannera.viwin.ui.MainActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ViewModelFactory<T>(private val kind:Int,val source:T) {
    operator fun invoke(): Any {
      return  when(kind){
            0->{
                val activity: ComponentActivity = source as MainActivity
                resolveViewModel(
                    PaymentViewModel::class,
                    activity.viewModelStore,
                    extras = activity.defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = activity.getKoinScope(),
                    parameters = null
                )
            }
            else-> {
                // Snapshot of the current value of every flow
                val x = (source as List<StateFlow<*>>).map {
                    it.value
                }
                return x.toList()
            }

        }
    }

}
