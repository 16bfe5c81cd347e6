package app.errors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CancelSignal
import app.coroutines.ResumeSignal
import app.coroutines.SpecificServerException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * State lives in the passed-in MutableStateFlow, so anyone holding that flow sees setState writes;
 * state is a read-only view of it.
 */
abstract class BaseViewModel<S, E>(private val repository: MutableStateFlow<S>) : ViewModel() {

    constructor(initialState: S) : this(MutableStateFlow(initialState))

    @JvmField
    val state: StateFlow<S> = repository

    /**
     * The same state under the names the screens and view models read (Java reads them as fields).
     */
    @JvmField
    val store: StateFlow<S> = repository

    @JvmField
    val uiState: StateFlow<S> = repository

    val currentState: S
        get() = repository.value
    /**
     * Default settings mean no replay and no buffer, so events emitted while nothing collects are
     * dropped.
     */
    private val eventChannel = MutableSharedFlow<E>()

    val events: SharedFlow<E> = eventChannel

    val ioDispatcher: CoroutineDispatcher by KoinJavaComponent.inject(CoroutineDispatcher::class.java, named("ioDispatcher"))

    private val mainDispatcher: CoroutineDispatcher by KoinJavaComponent.inject(CoroutineDispatcher::class.java, named("mainDispatcher"))

    /**
     * Each event goes out in its own coroutine, so callers need not suspend.
     */
    @JvmName("emitEvent")
    fun emit(event: E): Job = launchInContext {
        eventChannel.emit(event)
    }

    fun setState(newState: S) {
        repository.value = newState
    }

    /**
     * emit(state) replaces the state at once; an event given to emit or sendEvent goes out to
     * events instead.
     */
    fun emit(value: S) = setState(value)

    fun updateState(state: S) = setState(state)

    /**
     * The state under the names the map screen's jobs use.
     */
    @JvmField
    val screenData: StateFlow<S> = repository

    fun updateScreenData(state: S) = setState(state)

    /**
     * Reports a failure that escapes a launched job the way [showError] does, without a retry.
     */
    fun exceptionHandler(): CoroutineContext = CoroutineExceptionHandler { _, throwable ->
        showError(throwable, false, {}, {})
    }

    /** Runs one coroutine at a time, so that no job's copy of the state overwrites another's. */
    private val serialDispatcher by lazy { ioDispatcher.limitedParallelism(1) }

    /**
     * The context the map screen's jobs run in, one at a time (its two searches end at once), with
     * uncaught failures reported.
     */
    fun launchContext(): CoroutineContext = serialDispatcher + exceptionHandler()

    /**
     * Shows an error that the caller already mapped to its texts and buttons.
     */
    fun showError(message: ErrorMessage): Job = launchInContext {
        sendError(message)
    }

    private val backPressChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Requests to leave the screen (performBackPress); the screen pops its back stack on each. */
    val backPresses: SharedFlow<Unit> = backPressChannel
    fun performBackPress() {
        backPressChannel.tryEmit(Unit)
    }

    fun sendEvent(event: E): Job = launchInContext {
        eventChannel.emit(event)
    }

    /**
     * Errors that the screen shows as a dialog or, for a failed refresh of a screen that already
     * shows data, as a snackbar; its buttons run onTryAgain and onConfirm. They wait in the channel
     * until the screen collects, as screens start their load before they collect: a failure faster
     * than that would otherwise be lost.
     */
    private val errorChannel = Channel<ErrorMessage>(Channel.UNLIMITED)

    val errors: Flow<ErrorMessage> = errorChannel.receiveAsFlow()

    private fun sendError(message: ErrorMessage) {
        errorChannel.trySend(message)
    }

    fun showError(
        throwable: Throwable,
        isShowRetrySnackbar: Boolean,
        onRetryActionWrapper: () -> Unit,
        onFallbackActionWrapper: () -> Unit
    ): Job = launchInContext {
        sendError(ErrorMessage.of(throwable, isShowRetrySnackbar, onRetryActionWrapper, onFallbackActionWrapper))
    }

    fun showErrorSafely(
        throwable: Throwable,
        onRetryActionWrapper: () -> Unit,
        onFallbackActionWrapper: () -> Unit
    ): Job = showError(throwable, false, onRetryActionWrapper, onFallbackActionWrapper)

    /**
     * A server error that carries its own message goes to serverErrorHappened (message, button
     * text); any other error is shown with onTryAgain on its button.
     */
    fun showError(
        throwable: Throwable,
        isShowRetrySnackbar: Boolean,
        onTryAgain: () -> Unit,
        serverErrorHappened: (String, Int) -> Unit
    ) {
        showError(throwable, isShowRetrySnackbar, { title, description, button ->
            launchInContext {
                sendError(ErrorMessage(title, description, button, null, isShowRetrySnackbar, onTryAgain, onTryAgain))
            }
        }, serverErrorHappened)
    }

    /**
     * Maps the error like the companion's showError and hands it to the view model's own
     * callbacks: a normal error's title, description and button text to onTryAgain, a server
     * error's message and button text to onConfirm. showDialog picks the button text.
     */
    fun showError(
        throwable: Throwable,
        showDialog: Boolean,
        onTryAgain: (Int, Int, Int) -> Unit,
        onConfirm: (String, Int) -> Unit
    ) = Companion.showError(throwable, showDialog, onTryAgain, onConfirm)

    fun launchInContext(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // ioDispatcher is added last, so it replaces any dispatcher given in context; the job ends
        // when the view model is cleared.
        return viewModelScope.launch(context + ioDispatcher) {
            block()
        }
    }

    /** Like launchOnMain(block), with [context] added and the job returned. */
    fun launchOnMain(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context + Dispatchers.Main.immediate) {
            block()
        }

    fun launchOnMain(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Main.immediate runs block at once if already on the main thread instead of posting it.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            block()
        }
    }

    companion object {
        fun BaseViewModel<*, *>.showErrorSafely(
            throwable: Throwable,
            normalErrorHappened: (Int, Int, Int) -> Unit,
            serverErrorHappened: (String, Int) -> Unit
        ) {
            // Always passes false, so the second target id is used.
            showError(throwable, false, normalErrorHappened, serverErrorHappened)
        }

        /**
         * Maps an error to string resources and reports it through one of the callbacks;
         * a server error that carries its own message is reported with that message.
         */
        fun showError(
            throwable: Throwable,
            introduceLocalContext: Boolean = false,
            normalErrorHappened: (Int, Int, Int) -> Unit,
            serverErrorHappened: (String, Int) -> Unit
        ) {
            val errorTarget = if (introduceLocalContext) {
                2131952161
            } else {
                2131952782
            }

            var serverMessage: String? = null
            // CancelSignal gets its own title and never carries a server message.
            val errorTitle = if (throwable is CancelSignal) {
                2131952767
            } else {
                when (throwable) {
                    is SpecificServerException -> serverMessage = throwable.message
                    is ResumeSignal -> {}
                }

                2131952267
            }

            // A non-null server message takes precedence and the normal callback is skipped; a
            // null message falls through to it.
            if (serverMessage != null) {
                serverErrorHappened(serverMessage, errorTarget)
                return
            }
            normalErrorHappened(errorTitle, 2131952202, errorTarget)
        }
    }
}

/**
 * An error as the screen shows it: title, description and button text resources, or the server's
 * own message, and what the buttons do.
 */
class ErrorMessage(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val serverMessage: String?,
    val isShowRetrySnackbar: Boolean,
    val onTryAgain: () -> Unit,
    val onConfirm: () -> Unit
) {
    companion object {
        fun of(throwable: Throwable, isShowRetrySnackbar: Boolean, onTryAgain: () -> Unit, onConfirm: () -> Unit): ErrorMessage {
            var message: ErrorMessage? = null
            BaseViewModel.showError(throwable, isShowRetrySnackbar, { title, description, button ->
                message = ErrorMessage(title, description, button, null, isShowRetrySnackbar, onTryAgain, onConfirm)
            }, { serverMessage, button ->
                message = ErrorMessage(-1, -1, button, serverMessage, isShowRetrySnackbar, onTryAgain, onConfirm)
            })
            return message!!
        }
    }
}

/**
 * Maps an error to what a dialog shows: a normal error to its title and description resources, a
 * server error to the server's message.
 */
fun showError(
    throwable: Throwable,
    introduceLocalContext: Boolean,
    normalErrorHappened: (Int, Int) -> Unit,
    serverErrorHappened: (String) -> Unit
) {
    BaseViewModel.showError(throwable, introduceLocalContext, { title, description, _ ->
        normalErrorHappened(title, description)
    }, { message, _ -> serverErrorHappened(message) })
}

/**
 * showError under the names the event detail screen gives its arguments: [isRetriable] shows a
 * failed refresh as a snackbar.
 */
fun BaseViewModel<*, *>.showError(
    throwable: Throwable,
    isRetriable: Boolean,
    tryAgainButtonClick: () -> Unit,
    confirmButtonClick: () -> Unit
): Job = showError(throwable, isRetriable, onRetryActionWrapper = tryAgainButtonClick, onFallbackActionWrapper = confirmButtonClick)
