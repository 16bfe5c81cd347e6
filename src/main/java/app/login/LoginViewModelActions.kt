package app.login

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

// The sign-up (complete profile) screen's actions, as it calls them on its view model.

/** Keeps the route's e-mail and sign-in provider in the form ([SetTwoFieldsJob]). */
@Suppress("UNCHECKED_CAST")
fun LoginViewModel.onStart(enteredEmail: String, providerId: String?) =
    launchOnMain(EmptyCoroutineContext, SetTwoFieldsJob(this, enteredEmail, providerId, null) as suspend CoroutineScope.() -> Unit)

fun LoginViewModel.onFirstnameChanged(text: String) = TextChangeHandler(this, 0)(text)

fun LoginViewModel.onLastnameChanged(text: String) = TextChangeHandler(this, 1)(text)

/** Also checks, after a pause in typing, that the username is free ([EmailChangeCoroutine]). */
fun LoginViewModel.onUsernameChanged(text: String) = TextChangeHandler(this, 2)(text)

fun LoginViewModel.onPasswordChanged(text: String) = TextChangeHandler(this, 3)(text)

fun LoginViewModel.onReEnterPasswordChanged(text: String) = TextChangeHandler(this, 4)(text)

/** A picked avatar: [LoadFileJob] makes it a JPEG in the cache for the upload. */
@Suppress("UNCHECKED_CAST")
fun LoginViewModel.onPhotoPicked(context: Context, uri: Uri) =
    launchInContext(EmptyCoroutineContext, LoadFileJob(this, context, uri, null) as suspend CoroutineScope.() -> Unit)

/** The submit button: checks the form, uploads the avatar and sends the profile ([ValidateFormCoroutine]). */
fun LoginViewModel.onSubmit() = launchInContext { ValidateFormCoroutine(this@onSubmit).run() }
