/*
 * Dispatches each value collected from a flow to one of many unrelated reactions, chosen by the
 * integer kind given at construction, with target cast to the type that reaction expects. emit is
 * the single entry point. Most branches act synchronously and return Unit, while kinds 0, 8 and 9
 * can return the coroutine suspension marker, which tells the caller to wait for resumption.
 * Several branches update shared state holders with compare-and-set retry loops, and kind 3 ends
 * collection by throwing. capture is the suspendable state machine behind kind 8: it records a
 * picture, renders it to a bitmap on a background dispatcher and completes a deferred result with
 * the image or a failure.
 */
package app.datastore

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.Uri
import android.os.Build
import android.view.View
import app.animation.ProgressHolder
import app.bankaccount.BankAccountEvent
import app.bankaccount.FinishWithResult
import app.bankaccount.OpenConnectionsFlow
import app.bankresult.CollectResult
import app.capture.CaptureRequest
import app.card.CardFormViewModel
import app.chat.ChatDetailViewEntity
import app.chat.MessageItemInformationViewEntity
import app.login.actions.ProfileViewModel as ChatDetailViewModel
import app.chat.state.ChatDetailScreenState
import app.collections.IterableUtils
import app.collections.MapUtils
import app.confirmation.ConfirmationResult
import app.connections.ConnectionsConfig
import app.coroutines.NoContext
import app.coroutines.Resumable
import app.cvc.CvcController
import app.cvc.CvcState
import app.errors.BaseViewModel
import app.fields.FieldSection
import app.fields.TextFormat
import app.fields.TrailingIcon
import app.fieldui.FieldViewModel
import app.fieldui.IconAction
import app.flow.Collector
import app.flow.MutableState
import app.flowcontrol.AbortSignal
import app.functions.Fn1
import app.googlepay.GooglePayMethodResult
import app.googlepay.GooglePayResult
import app.imaging.BitmapImage
import app.input.InputMethodCompat
import app.input.TextInputSession
import app.jobs.DeferredResult
import app.jobs.Dispatch
import app.jobs.FailedResult
import app.jobs.JobBase
import app.jobs.PendingResult
import app.jobs.Scopes
import app.jobs.UnmatchedBranchError
import app.lang.UnitValue
import app.lang.ValuePair
import app.launcher.ConnectionsLauncher
import app.map.CameraTracker
import app.methods.PaymentSelection
import app.methods.SavedSelection
import app.model.PaymentMethodType
import app.navigation.PaneEvent
import app.navigation.PaneStateUpdate
import app.navigation.PrimaryUpdate
import app.navigation.ResetEvent
import app.navigation.SecondaryUpdate
import app.notifications.LoadMoreNotificationsContinuation
import app.notifications.NotificationsViewModel
import app.pane.PaneState
import app.paymentsheet.PaymentSheetViewModel
import app.picker.SelectionEvent
import app.picker.SelectionState
import app.picker.SelectionViewModel
import app.rendering.CaptureContinuation
import app.rendering.PictureRecorder
import app.rendering.RenderBitmapBlock
import app.scan.ScanState
import app.selection.SelectionBinder
import app.selection.SelectionHandler
import app.session.SessionSnapshot
import app.session.SessionStore
import app.sheet.FinishAction
import app.sheet.OpenUrlAction
import app.sheet.SheetAction
import app.sheet.SheetPhase
import app.sheet.SheetState
import app.sheet.SheetViewModel
import app.style.StyleConfigNode
import app.suspension.SuspendMarker
import app.text.StringUtils
import app.time.TimeSpan
import app.ui.widget.StateHolder
import app.ui.widget.TimerState
import app.util.BundleUtils
import app.util.ListUtils
import app.util.Results
import com.mapbox.maps.CameraChanged
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import app.lang.INSTANCE
import app.coroutines.INSTANCE

/** Collector whose reaction to each value is chosen by [kind]; [target] is the object it acts on. */
class FlowCollector(@JvmField val kind: Int, @JvmField val target: Any?) : Collector {

    /**
     * Returns Unit unless a branch suspends, in which case the suspension marker is passed back
     * unchanged so the collecting coroutine resumes later; a target or value of the wrong type
     * fails with a cast exception.
     */
    override fun emit(value: Any?, continuation: Resumable): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val repository = target as SessionRepository
                // Refreshes only when the repository's current state is not ReadyState; a ready
                // repository ignores the value and returns Unit at once.
                if (repository.stateFlow.currentState() !is ReadyState) {
                    val refreshed = SessionRepository.refresh(repository, true, continuation)
                    // Only the suspension marker is propagated; any other refresh result is
                    // dropped and Unit is returned.
                    if (refreshed === SuspendMarker.COROUTINE_SUSPENDED) {
                        outcome = refreshed
                    }
                }
                return outcome
            }
            1 -> {
                val node = target as StyleConfigNode
                // The emitted value is not used: each emission just pushes the node's current
                // mapboxMap into its configFlow again.
                node.configFlow.accept(node.mapboxMap)
                return outcome
            }
            2 -> {
                val text = value as String
                val section = target as FieldSection?
                var formatted: String? = null
                if (section != null) {
                    val controller = section.controller
                    if (controller != null) {
                        // Joins the controller's raw text with the pattern of the current
                        // TextFormat; the emitted text itself is not part of this combination.
                        formatted = StringUtils.combine(
                            controller.rawText.getValue() as String,
                            (controller.formatSource.provider.invoke() as TextFormat).pattern()
                        )
                    }
                }
                // The listener hears the new text only when the combination is null or blank; a
                // non-blank combination suppresses the callback, and a null section or controller
                // skips both steps.
                if ((formatted == null || StringUtils.isBlank(formatted)) && section != null) {
                    val controller = section.controller
                    if (controller != null) {
                        val listener = controller.listener
                        if (listener != null) {
                            listener.onTextChanged(text)
                        }
                    }
                }
                return outcome
            }
            3 -> {
                (target as kotlin.jvm.internal.x_2).w = value
                // Collection stops after the first value: the value is stored on the target, then
                // AbortSignal is thrown with this collector as its argument.
                throw AbortSignal(this)
            }
            4 -> {
                // The flag is passed straight through to the card brand view's CBC eligibility.
                val booleanValue = value as Boolean
                (target as CardMultilineWidget).`getCardBrandView$payments_core_release`().setCbcEligible(booleanValue)
                return outcome
            }
            5 -> {
                // Only true hides the progress bar (8 is View.GONE); false leaves its visibility
                // unchanged.
                if (value as Boolean) {
                    val progressBar: View = (target as PaymentAuthWebViewActivity).u().progressBar
                    progressBar.setVisibility(8)
                }
                return outcome
            }
            6 -> {
                val event = value as SelectionEvent
                val state = (target as SelectionViewModel).uiState
                // Compare-and-set retry: reread and rebuild until no concurrent writer changed the
                // state in between, so the event is applied to the latest SelectionState rather
                // than a stale one.
                do {
                    val current = state.getValue()
                } while (!state.compareAndSet(current, SelectionState.copyWith(current as SelectionState, event, false, false, null, 254)))
                return outcome
            }
            7 -> {
                // Null text is ignored; non-null text goes to the text field's listener.
                val text = value as String?
                if (text != null) {
                    (target as CardFormViewModel).textField.listener.onTextChanged(text)
                }
                return outcome
            }
            // Delegates to capture, which may suspend; its result is returned as is.
            8 -> return capture(value as CaptureRequest, continuation)
            9 -> {
                val text = value as String?
                if (text != null) {
                    // Null emissions are skipped; otherwise the text is submitted and only a
                    // suspension marker is propagated.
                    val submitted = (target as PaymentSheetViewModel).submit(text, continuation)
                    if (submitted === SuspendMarker.COROUTINE_SUSPENDED) {
                        outcome = submitted
                    }
                }
                return outcome
            }
            10 -> {
                val booleanValue = value as Boolean
                val state = (target as CvcController).state
                // Same retry loop as the selection case; the stored flag is the inverse of the
                // emitted value, so true stores false.
                do {
                    val current = state.getValue()
                } while (!state.compareAndSet(current, CvcState.copyWith(current as CvcState, null, !booleanValue, 7)))
                return outcome
            }
            11 -> {
                // TimerState receives the raw value of the TimeSpan, not the TimeSpan object.
                val rawValue = (value as TimeSpan).rawValue
                val state = (target as StateHolder).state
                do {
                    val current = state.getValue()
                } while (!state.compareAndSet(current, TimerState.copyWith(current as TimerState, rawValue, null, 6)))
                return outcome
            }
            12 -> {
                // Overwrites the store's latest snapshot; no comparison with the previous one is
                // made.
                val snapshot = value as SessionSnapshot
                (target as SessionStore).latest.set(snapshot)
                return outcome
            }
            13 -> {
                // Every ScanState is forwarded to the target function without filtering.
                val scanState = value as ScanState
                (target as Fn1).invoke(scanState)
                return outcome
            }
            14 -> {
                // Each true emission launches a new load-more task on the view model; false does
                // nothing, and repeated true values launch repeated tasks.
                if (value as Boolean) {
                    val viewModel = target as NotificationsViewModel
                    val block = LoadMoreNotificationsContinuation(viewModel, null)
                    viewModel.launchTask(NoContext.INSTANCE, block)
                }
                return outcome
            }
            15 -> {
                val event = value as PaneEvent
                // Four event shapes are handled: the reset singleton moves the sheet to CLOSING,
                // primary and secondary updates go to SheetViewModel.update with the payload in
                // the first or second slot, and PaneStateUpdate merges into the per-pane map;
                // anything else throws UnmatchedBranchError.
                val isReset = event == ResetEvent.INSTANCE
                val viewModel = target as SheetViewModel
                if (isReset) {
                    do {
                        val state = viewModel.state
                        val expected = state.getValue()
                        val current = expected as SheetState
                    } while (!state.compareAndSet(expected, SheetState.copyWith(current, SheetPhase.CLOSING, null, 4094)))
                } else if (event is PrimaryUpdate) {
                    SheetViewModel.update(viewModel, event.payload, null, 2)
                } else if (event is SecondaryUpdate) {
                    SheetViewModel.update(viewModel, null, event.payload, 1)
                } else {
                    if (event !is PaneStateUpdate) {
                        throw UnmatchedBranchError(0)
                    }
                    // Null fields in the update fall back to the pane's current values for active
                    // and error, while content and visible are taken from the update as they are.
                    val update = event.update
                    val current = viewModel.paneState.getValue() as PaneState
                    val active = update.active
                    val isActive = active ?: current.active
                    val error = update.error
                    val resolvedError = error ?: current.error
                    val visible = update.visible
                    val updated = PaneState.copyWith(current, isActive, update.content, visible, false, resolvedError, 88)
                    val pane: FinancialConnectionsSessionManifest.Pane = update.pane
                    // The merged PaneState is keyed by the update's pane, so a later update for
                    // the same pane replaces this entry.
                    val entry = ValuePair(pane, updated)
                    val paneStates = viewModel.paneStates
                    // Retries until the swap succeeds; each attempt adds this entry to the latest
                    // map read.
                    do {
                        val map = paneStates.getValue()
                    } while (!paneStates.compareAndSet(map, MapUtils.plus(map as Map<Any?, Any?>, MapUtils.singleEntry(entry))))
                }
                return outcome
            }
            16 -> {
                // Publishes the camera state carried by each change event.
                val changed = value as CameraChanged
                (target as CameraTracker).cameraState.setValue(changed.getCameraState())
                return outcome
            }
            17 -> {
                // Any Number is accepted and narrowed to Float before reaching the delegate.
                val floatValue = (value as Number).toFloat()
                (target as ProgressHolder).delegate.onValue(floatValue)
                return outcome
            }
            18 -> {
                val action = value as SheetAction
                val activity = target as FinancialConnectionsSheetNativeActivity
                // An OpenUrlAction starts the intent the browser manager builds for the parsed URL
                // and leaves the activity open; a FinishAction sets RESULT_OK (-1) with the
                // action's result under the key "result" and finishes.
                if (action is OpenUrlAction) {
                    val browserManager = activity.browserManager
                    val uri = Uri.parse(action.url)
                    activity.startActivity(browserManager.intentFor(uri))
                } else {
                    if (action !is FinishAction) {
                        throw UnmatchedBranchError(0)
                    }
                    activity.setResult(-1, Intent().putExtra("result", action.result))
                    activity.finish()
                }
                // After either action the activity's view model state is rewritten through the
                // same retry loop, copying the current SheetState with two null arguments.
                val viewModel = activity.t()
                do {
                    val state = viewModel.state
                    val expected = state.getValue()
                    val current = expected as SheetState
                } while (!state.compareAndSet(expected, SheetState.copyWith(current, null, null, 4063)))
                return outcome
            }
            19 -> {
                val event = value as BankAccountEvent
                val activity = target as CollectBankAccountActivity
                // Builds a ConnectionsConfig from the event's client secret, publishable key and
                // account id, which is an order different from the event's field order, and
                // presents it with the session context.
                if (event is OpenConnectionsFlow) {
                    val proxy = activity.dordeVikPaymentsProxy
                    val clientSecret = event.clientSecret
                    val accountId = event.accountId
                    val sessionContext = event.sessionContext
                    val publishableKey = event.publishableKey
                    val config = ConnectionsConfig(clientSecret, publishableKey, accountId)
                    (proxy.launcher as ConnectionsLauncher).present(config, sessionContext)
                } else {
                    // Any other event type throws UnmatchedBranchError.
                    if (event !is FinishWithResult) {
                        throw UnmatchedBranchError(0)
                    }
                    val intent = Intent()
                    val result = event.result
                    // The result is wrapped in CollectResult and placed in the extras under the
                    // bank account contract's result key, with RESULT_OK, before the activity
                    // finishes.
                    val wrapped = CollectResult(result)
                    activity.setResult(
                        -1,
                        intent.putExtras(
                            BundleUtils.toBundle(
                                ValuePair(
                                    "com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_result",
                                    wrapped
                                )
                            )
                        )
                    )
                    activity.finish()
                }
                return outcome
            }
            20 -> {
                val session = target as TextInputSession
                // The input method manager is notified only on API 34 and later; on older versions
                // each emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    InputMethodCompat.INSTANCE.notifyView(session.inputMethodManager(), session.view as View)
                }
                return outcome
            }
            21 -> {
                // This case and the next two share one shape: null results are ignored and
                // non-null ones go to the activity's s method.
                val result = value as GooglePayResult?
                if (result != null) {
                    (target as GooglePayLauncherActivity).s(result)
                }
                return outcome
            }
            22 -> {
                val result = value as GooglePayMethodResult?
                if (result != null) {
                    (target as GooglePayPaymentMethodLauncherActivity).s(result)
                }
                return outcome
            }
            23 -> {
                val result = value as ConfirmationResult?
                if (result != null) {
                    (target as PaymentLauncherConfirmationActivity).s(result)
                }
                return outcome
            }
            24 -> {
                // The selection, null included, is passed to the handler's callback.
                val selection = value as PaymentSelection?
                (target as SelectionHandler).onSelected.invoke(selection)
                return outcome
            }
            25 -> {
                val selection = value as PaymentSelection?
                val binder = target as SelectionBinder
                // A null selection yields a null label; otherwise the label depends on the
                // binder's config and its current enabled flag.
                val label = if (selection != null) selection.describe(binder.config, binder.isEnabled.invoke() as Boolean) else null
                val saved = if (selection is SavedSelection) selection else null
                // The second argument is true only for a saved selection whose payment method type
                // is SepaDebit; other or null selections give false.
                binder.update(label, saved != null && saved.paymentMethod.type == PaymentMethodType.SepaDebit)
                return outcome
            }
            26 -> {
                // Only emptiness matters: an empty string clears the trailing icon to null, and
                // any other length installs a TrailingIcon whose action is an IconAction bound to
                // this view model.
                val length = (value as String).length
                val viewModel = target as FieldViewModel
                if (length == 0) {
                    val source = viewModel.field.trailingIcon
                    do {
                        val state = source as MutableState
                        val expected = state.getValue()
                    } while (!state.compareAndSet(expected, null))
                } else {
                    val source = viewModel.field.trailingIcon
                    do {
                        val state = source as MutableState
                        val expected = state.getValue()
                        // A fresh IconAction is built on each retry attempt, so a failed
                        // compare-and-set discards it.
                        val action = IconAction(viewModel, 2)
                    } while (!state.compareAndSet(expected, TrailingIcon(2131231164, true, action, 2)))
                }
                return outcome
            }
            else -> {
                // Every other kind, including any value outside 0 to 26, treats the value as a
                // chat message and the target as the chat view model.
                val incoming = value as MessageItemInformationViewEntity
                val viewModel: BaseViewModel<*, *> = target as ChatDetailViewModel
                val state = viewModel.state
                val chat = (state.getValue() as ChatDetailScreenState).chat
                // Without a loaded chat the message is dropped.
                if (chat != null) {
                    // Ids are compared as strings; the message counts as from another user when
                    // its sender differs from the chat owner, e.g. owner 5 and sender 7 gives
                    // true.
                    val fromOtherUser = chat.owner.id.toString() != incoming.senderId.toString()
                    val rawCreatedAt = incoming.rawCreatedAt
                    val messageId = incoming.messageId
                    val message = incoming.message
                    val room = incoming.room
                    val senderUsername = incoming.senderUsername
                    val status = incoming.status
                    val timestamp = incoming.timestamp
                    val details = incoming.details
                    val senderId = incoming.senderId
                    // Rebuilt from the incoming fields with one flag set to true and the computed
                    // fromOtherUser as the last argument.
                    val entry = MessageItemInformationViewEntity(
                        rawCreatedAt, messageId, details, status, message, timestamp, room, true, senderId, senderUsername, fromOtherUser
                    )
                    // A linear scan finds the first section labelled "Now"; the loop leaves index
                    // at its position or at -1.
                    val sections = IterableUtils.copyToList(chat.sections)
                    val iterator = sections.iterator()
                    // Position of the "Now" section, or -1 when there is none yet
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if ((iterator.next() as ValuePair).first == "Now") {
                            break
                        }
                        index++
                    }
                    // New messages go first: sections [("Now",[a,b]),("Earlier",[c])] become
                    // [("Now",[m,a,b]),("Earlier",[c])], and with no Now section [("Now",[m])] is
                    // inserted ahead of all others.
                    if (index != -1) {
                        val messages = IterableUtils.copyToList((sections.get(index) as ValuePair).second as Collection<*>)
                        messages.add(0, entry)
                        sections.set(index, ValuePair("Now", messages))
                    } else {
                        val messages = ListUtils.of(entry)
                        sections.add(0, ValuePair("Now", messages))
                    }
                    // The state is read again for copyWith rather than reusing the earlier read;
                    // its chat is replaced with the edited sections.
                    viewModel.setState(
                        ChatDetailScreenState.copyWith(
                            state.getValue() as ChatDetailScreenState, null, ChatDetailViewEntity.copyWith(chat, sections, null, 2), null, false, false,
                            false, false, false, null, false, false, 4093
                        )
                    )
                    return outcome
                }
                return outcome
            }
        }
    }

    /** Records a picture, renders it to a bitmap in the background and completes the request's result with it. */
    fun capture(request: CaptureRequest, continuation: Resumable): Any? {
        // Reuse the continuation when it is being resumed, otherwise start a new one
        val state: CaptureContinuation
        // The Int.MIN_VALUE bit of label marks a resumption into an existing state object and is
        // cleared before reuse; any other continuation gets a fresh CaptureContinuation wrapping
        // it.
        if (continuation is CaptureContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            state = continuation
        } else {
            state = CaptureContinuation(this, continuation)
        }
        var result: Any? = state.result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = request
        val owner: PendingResult
        var failure: Throwable? = null
        var rendered = false
        // label holds the resume point: 0 starts recording, 1 resumes after recording with the
        // picture in result, and 2 resumes after rendering with the bitmap in result.
        when (state.label) {
            0 -> {
                Results.throwOnFailure(result)
                val deferred = current.result
                owner = deferred
                try {
                    val recorder = target as PictureRecorder
                    // Request and deferred are saved on the state before a possible suspension,
                    // because the locals are lost when recordPicture returns the suspension
                    // marker.
                    state.pending = current
                    state.deferred = deferred
                    state.label = 1
                    result = PictureRecorder.recordPicture(recorder, state)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            // On resume the deferred and request come back from the state; a failed recording
            // result becomes failure.
            1 -> {
                owner = state.deferred
                val pending = state.pending as CaptureRequest
                try {
                    Results.throwOnFailure(result)
                    current = pending
                } catch (e: Throwable) {
                    failure = e
                }
            }
            2 -> {
                // At this point pending holds the deferred result stored before rendering, not the
                // request.
                owner = state.pending as PendingResult
                try {
                    Results.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
                // rendered skips the render step so the bitmap in result goes straight to
                // completion.
                rendered = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs after a successful recording, whether it finished at once or resumed at label 1.
        if (failure == null && !rendered) {
            try {
                val picture = result as Picture
                val dispatcher = Dispatch.background
                val block = RenderBitmapBlock(picture, current, null)
                // Before suspending again the deferred is moved into pending and deferred is
                // cleared, and label 2 routes the resume to completion.
                state.pending = owner
                state.deferred = null
                state.label = 2
                // RenderBitmapBlock runs on the background dispatcher with the picture and
                // request, and its result is cast to a Bitmap below.
                result = Scopes.runWithin(dispatcher, block, state)
                if (result === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure == null) {
            try {
                // A non-Bitmap result fails the cast and is reported through failure like any
                // other error.
                val bitmap = result as Bitmap
                val image = BitmapImage(bitmap)
                (owner as DeferredResult).complete(image)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Failures from recording, rendering or the casts complete the deferred with a
        // FailedResult instead of propagating to the caller.
        if (failure != null) {
            val job: JobBase = owner as DeferredResult
            job.complete(FailedResult(failure, false))
        }
        // Unit is returned once the deferred has been completed, with an image or a failure.
        return UnitValue.INSTANCE
    }
}
