/*
 * Login view model whose state flow starts with a new AuthModule and whose events are typed as
 * Any; each construction also calls Injector.inject for AppModule.
 */
package login.screen

import app.checkout.AppModule
import app.errors.BaseViewModel
import auth.AuthModule
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector

class LoginViewModel : BaseViewModel<AuthModule, Any>(
    MutableStateFlow(AuthModule())
) {

    init {
        Injector.inject(clazz = AppModule::class.java)
    }
}
