/*
 * Turns a stored case number into one concrete action on the receiver held by
 * FunctionReferenceImpl, so a single class can stand in for many no-argument callbacks. invoke
 * casts receiver to the type that case expects, so each caseIndex must be paired with a receiver
 * of that type or the cast throws ClassCastException. Most cases call one method, update a state
 * flow with copy, or start a coroutine task in the receiver's scope. Case 22 runs three scans over
 * node sets held by its receiver, each feeding the next, and ends by invoking a callback on it.
 * Any caseIndex above 28 or below 0 falls through to the else branch.
 */
package app.paymentsheet

import V4.O3_2
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.viewModelScope
import app.alerts.NotificationsController
import app.analytics.AnalyticsEvent
import app.bankaccount.BankAccountTask
import app.bankaccount.BankAccountViewModel
import app.checkout.CheckoutTask
import app.checkout.CheckoutViewModel
import app.core.Launcher
import app.email.EmailImportTask
import app.email.EmailImportViewModel
import app.events.details.ActionInvoker
import app.events.details.DetailsViewModel
import app.input.InputController
import app.mapping.SelectionMapper
import app.navigation.NavigationSupport
import app.notifications.NotificationsTask
import app.notifications.NotificationsViewModel
import app.payment.ImportStepHolder
import app.payment.PaymentTask
import app.paymentdetails.PaymentHolder
import app.requests.RequestData
import app.requests.RequestHolder
import app.results.PayAnotherWay
import app.results.PayAnotherWayKind
import app.results.SheetAction
import app.routes.Destinations
import app.routes.RouteBuilder
import app.shape.SheetViewModel
import app.state.StateHolder
import app.ui.FormViewModel
import com.stripe.android.paymentsheet.ui.SepaMandateActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import D0.S
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.m
import F0.b
import F0.m
import F0.o
import F0.y

/**
 * caseIndex is the only state this class adds; the other six constructor values go unchanged to
 * FunctionReferenceImpl, and receiver is read back from it in invoke. caseIndex is fixed for the
 * life of the instance, so an instance always performs the same action.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Returns nothing; each case reports its effect through callbacks, state flow updates or
     * launched coroutines. The when has branches for 0 through 28, and any other value, negative
     * ones included, takes the else branch.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val model = receiver as PaymentSheetViewModel
                // prepareToLeave runs before onDismiss fires, and the Dismissed analytics event is
                // tracked only after both, with null as its second argument.
                model.prepareToLeave()
                model.onDismiss.invoke()
                model.analytics.track(AnalyticsEvent.Dismissed, null)
            }
            1 -> {
                val model = receiver as PaymentSheetViewModel
                // Same order as case 0 up to the callback, but after onCancel returns a CancelTask
                // coroutine is started in viewModelScope, so its work runs asynchronously and ends
                // if that scope is cancelled.
                model.prepareToLeave()
                model.onCancel.invoke()
                model.viewModelScope.launch(block = CancelTask(model, null))
            }
            2 -> {
                val model = receiver as PaymentSheetViewModel
                // isSendingNewCode is set before sendNewCode is called, so collectors of stateFlow
                // can already see it when the request starts; update retries the copy against the
                // latest value, so a concurrent write to another field is not lost.
                model.stateFlow.update { state ->
                    state.copy(isSendingNewCode = true)
                }
                model.sendNewCode()
            }
            3 -> {
                (receiver as DetailsViewModel).setVisible(false)
            }
            4 -> {
                (receiver as DetailsViewModel).setVisible(false)
            }
            5 -> {
                val model = receiver as NotificationsViewModel
                // Cases 5, 20 and 24 hand their task to Launcher.launchSafely along with an
                // ActionInvoker instead of calling launch on viewModelScope directly.
                Launcher.launchSafely(model, NotificationsTask(model, null), ActionInvoker(5))
            }
            6 -> {
                val model = receiver as ImportStepHolder
                val uiState = model.uiState
                // The selected item is read once and passed to PaymentTask, so the task works on
                // the item seen at this moment; when nothing is selected the whole case does
                // nothing and isProcessing stays as it was.
                val item = uiState.value.selectedItem
                if (item != null) {
                    // isProcessing is set to true before the launch call, so the flag is already
                    // raised by the time PaymentTask runs.
                    uiState.update { state ->
                        state.copy(isProcessing = true)
                    }
                    model.viewModelScope.launch(block = PaymentTask(model, item, null))
                }
            }
            7 -> {
                val model = receiver as ImportStepHolder
                // The result pairs PayAnotherWayKind.PayAnotherWay with the mapped current
                // selection and goes to onResult, while case 8 reports through onAction instead.
                val r = PayAnotherWay(PayAnotherWayKind.PayAnotherWay, SelectionMapper.map(model.selection))
                model.onResult.invoke(r)
            }
            8 -> {
                val model = receiver as ImportStepHolder
                val r = SheetAction.Back
                model.onAction.invoke(r)
            }
            9 -> {
                val model = receiver as ImportStepHolder
                // Only isAlertShown changes; copy keeps every other field of the current state.
                model.uiState.update { state ->
                    state.copy(isAlertShown = false)
                }
            }
            10 -> {
                val model = receiver as StateHolder
                model.refresh()
            }
            11 -> {
                val model = receiver as PaymentHolder
                // Cases 11 and 17 build their route the same way from Destinations.main and the
                // DESTINATION constant of the receiver's class, then pass it to
                // NavigationSupport.navigate on the receiver's navController with the same null
                // and 6 arguments.
                val r = RouteBuilder.create(Destinations.main, PaymentHolder.DESTINATION)
                NavigationSupport.navigate(model.navController, r, null, 6)
            }
            12 -> {
                val model = receiver as SheetViewModel
                model.controller.close()
            }
            13 -> {
                val form = receiver as FormViewModel
                form.submit()
            }
            14 -> {
                val input = receiver as InputController
                input.clear()
            }
            15 -> {
                val form = receiver as FormViewModel
                form.cancel()
            }
            16 -> {
                // The receiver in this case is an Activity, not a view model; finish ends it
                // through the normal Android activity lifecycle.
                val activity = receiver as SepaMandateActivity
                activity.finish()
            }
            17 -> {
                val model = receiver as EmailImportViewModel
                val r = RouteBuilder.create(Destinations.main, EmailImportViewModel.DESTINATION)
                NavigationSupport.navigate(model.navController, r, null, 6)
            }
            18 -> {
                val model = receiver as EmailImportViewModel
                // EmailImportTask is launched directly in viewModelScope, so it is cancelled along
                // with that scope.
                model.viewModelScope.launch(block = EmailImportTask(model, null))
            }
            19 -> {
                val holder = receiver as RequestHolder
                // A new RequestData is built on every call from 0, the holder's configuration, the
                // value currentValue() returns right now and the holder's extras, and is then
                // emitted back through the same holder.
                val request = RequestData(
                    0,
                    holder.configuration,
                    holder.currentValue(),
                    holder.extras
                )
                holder.emit(request)
            }
            20 -> {
                val model = receiver as CheckoutViewModel
                Launcher.launchSafely(model, CheckoutTask(model, null), ActionInvoker(20))
            }
            21 -> {
                val input = receiver as InputController
                input.clear()
            }
            22 -> {
                // Applies pending focus invalidations: property nodes first, then event nodes, then target nodes.
                val manager = receiver as U0.f_2
                // Each of the three node sets is read through two arrays: a metadata array of
                // longs, a, and an element array, b. One long covers eight slots, one per byte, so
                // slot s of group g is element (g shl 3) + s; for g = 2 and s = 5 that is element
                // 21.
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // The last group index is the metadata size minus 2: with 3 longs, groups 0 and 1
                // are scanned, and with fewer than 2 longs the value is negative and the scan is
                // skipped entirely.
                val propertiesLast = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLast >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var group = propertiesMetadata[groupIndex]
                        // This bit test on the whole long lets a group be passed over without
                        // checking its eight bytes one at a time.
                        if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before the last and 7 for the last.
                            // With propertiesLast 1: at groupIndex 0, 0 - 1 = -1, inv gives 0 and
                            // ushr 31 gives 0, so 8; at groupIndex 1 the difference is 0, inv
                            // gives -1 and ushr 31 gives 1, so 7.
                            val slotCount = 8 - ((groupIndex - propertiesLast).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot's element is read only when the group's low byte is below
                                // 128; the shift by 8 after each slot brings the next slot's byte
                                // into the low position.
                                if ((group and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(groupIndex shl 3) + slot] as P0.q_2
                                    val selfNode = propertiesNode.w
                                    // Nodes whose w has n0 false are skipped, so neither their own
                                    // chain nor their children are visited.
                                    if (selfNode.n0) {
                                        // Collect focus targets on the node itself and its delegates.
                                        var current: P0.q_2? = selfNode
                                        // pending is created only when a node has two or more
                                        // delegates with bit 0x400 in y, and then with room for 16
                                        // entries; each U0.s_2 node met is handed to
                                        // targetNodes.a, and o1.f_2.f(pending) supplies the next
                                        // node once the current one is done.
                                        var pending: F0.d_2<P0.q_2>? = null
                                        while (current != null) {
                                            if (current is U0.s_2) {
                                                targetNodes.a(current)
                                            } else if ((current.y and 0x400) != 0 && current is o1.n_2) {
                                                var delegate: P0.q_2? = current.p0
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.y and 0x400) != 0) {
                                                        // The first matching delegate replaces current
                                                        // directly. From the second match on, current and
                                                        // every further match go into pending and current
                                                        // becomes null. For delegates A and C with the bit
                                                        // and B without, current moves to A, then pending
                                                        // holds A and C, and matches ends at 2.
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = F0.d_2(arrayOfNulls<P0.q_2>(16))
                                                            }
                                                            if (current != null) {
                                                                pending.b(current)
                                                                current = null
                                                            }
                                                            pending.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.L_2
                                                }
                                                // With exactly one match, current already points at
                                                // that delegate and the loop restarts on it; with
                                                // zero or several, the next node comes from
                                                // o1.f_2.f(pending).
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = o1.f_2.f(pending)
                                        }
                                        // Collect focus targets among the children.
                                        val parent = propertiesNode.w
                                        if (!parent.n0) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // branches starts from the first L_2 of parent when there
                                        // is one; otherwise o1.f_2.b is called with branches and
                                        // parent. Each round removes the entry at index branches.y
                                        // - 1, and the loop runs while branches.m() holds.
                                        val branches = F0.d_2(arrayOfNulls<P0.q_2>(16))
                                        val firstChild = parent.L_2
                                        if (firstChild == null) {
                                            o1.f_2.b(branches, parent)
                                        } else {
                                            branches.b(firstChild)
                                        }
                                        while (branches.m()) {
                                            val popped = branches.o(branches.y - 1)
                                            // A popped node whose z lacks bit 0x400 is not walked;
                                            // o1.f_2.b is called with it instead, and the loop
                                            // goes on with whatever branches holds next.
                                            if ((popped.z and 0x400) == 0) {
                                                o1.f_2.b(branches, popped)
                                                continue
                                            }
                                            var branch: P0.q_2? = popped
                                            // Along the L_2 chain of the popped node, only the
                                            // first node whose y has bit 0x400 is walked, with the
                                            // same delegate handling as the node's own chain, and
                                            // break then ends that chain.
                                            while (branch != null) {
                                                if ((branch.y and 0x400) != 0) {
                                                    var branchPending: F0.d_2<P0.q_2>? = null
                                                    while (branch != null) {
                                                        if (branch is U0.s_2) {
                                                            targetNodes.a(branch)
                                                        } else if ((branch.y and 0x400) != 0 && branch is o1.n_2) {
                                                            var delegate: P0.q_2? = branch.p0
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.y and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchPending == null) {
                                                                            branchPending = F0.d_2(arrayOfNulls<P0.q_2>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.b(branch)
                                                                            branch = null
                                                                        }
                                                                        branchPending.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.L_2
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = o1.f_2.f(branchPending)
                                                    }
                                                    break
                                                }
                                                branch = branch.L_2
                                            }
                                        }
                                    }
                                }
                                group = group shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == propertiesLast) {
                            break
                        }
                        groupIndex++
                    }
                }
                // propertiesNodes.b() runs once its scan ends and before the event scan;
                // eventNodes and targetNodes get the same call after their own scans.
                propertiesNodes.b()

                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLast = eventMetadata.size - 2
                // invalidatedTargets is filled during the event scan and read in the target scan
                // that follows, so the two scans must stay in this order.
                val invalidatedTargets = manager.f
                if (eventLast >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var group = eventMetadata[groupIndex]
                        if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((groupIndex - eventLast).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((group and 0xffL) < 128L) {
                                    val eventNode = eventElements[(groupIndex shl 3) + slot] as U0.c_2
                                    val eventModifierNode = eventNode as P0.q_2
                                    val selfNode = eventModifierNode.w
                                    val inactive = U0.r_2.Inactive
                                    // An event node whose w has n0 false receives Inactive at
                                    // once, and none of its nodes are walked.
                                    if (!selfNode.n0) {
                                        eventNode.S(inactive)
                                    } else {
                                        var lastTarget: U0.s_2? = null
                                        var pending: F0.d_2<P0.q_2>? = null
                                        // These values summarise the U0.s_2 nodes met on the event
                                        // node's own chain and below it: the last one seen,
                                        // whether more than one was seen, and whether any of them
                                        // passed targetNodes.c. The walks match those of the
                                        // properties scan, except that each target is tested here
                                        // instead of handed to targetNodes.a.
                                        var needsUpdate = true
                                        var hasMultipleTargets = false
                                        var current: P0.q_2? = selfNode
                                        while (current != null) {
                                            if (current is U0.s_2) {
                                                val target = current
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // A target for which targetNodes.c holds goes into
                                                // invalidatedTargets and stops S from being called
                                                // for this event node here; the target scan below
                                                // checks invalidatedTargets.c for each target.
                                                if (targetNodes.c(target)) {
                                                    invalidatedTargets.a(target)
                                                    needsUpdate = false
                                                }
                                                lastTarget = target
                                            } else if ((current.y and 0x400) != 0 && current is o1.n_2) {
                                                var delegate: P0.q_2? = current.p0
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.y and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = F0.d_2(arrayOfNulls<P0.q_2>(16))
                                                            }
                                                            if (current != null) {
                                                                pending.b(current)
                                                                current = null
                                                            }
                                                            pending.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.L_2
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = o1.f_2.f(pending)
                                        }
                                        val parent = eventModifierNode.w
                                        if (!parent.n0) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = F0.d_2(arrayOfNulls<P0.q_2>(16))
                                        val firstChild = parent.L_2
                                        if (firstChild == null) {
                                            o1.f_2.b(branches, parent)
                                        } else {
                                            branches.b(firstChild)
                                        }
                                        while (branches.m()) {
                                            val popped = branches.o(branches.y - 1)
                                            if ((popped.z and 0x400) == 0) {
                                                o1.f_2.b(branches, popped)
                                            } else {
                                                var branch: P0.q_2? = popped
                                                while (branch != null) {
                                                    if ((branch.y and 0x400) != 0) {
                                                        var branchPending: F0.d_2<P0.q_2>? = null
                                                        while (branch != null) {
                                                            if (branch is U0.s_2) {
                                                                val target = branch
                                                                if (lastTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    invalidatedTargets.a(target)
                                                                    needsUpdate = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((branch.y and 0x400) != 0 && branch is o1.n_2) {
                                                                var delegate: P0.q_2? = branch.p0
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.y and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (branchPending == null) {
                                                                                branchPending = F0.d_2(arrayOfNulls<P0.q_2>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchPending.b(branch)
                                                                                branch = null
                                                                            }
                                                                            branchPending.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.L_2
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = o1.f_2.f(branchPending)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.L_2
                                                }
                                            }
                                        }
                                        // S is called only when no target passed targetNodes.c.
                                        // Two or more targets take the value from
                                        // U0.e_2.o(eventNode), exactly one takes that target's
                                        // y0(), and none gives Inactive; for example, a single
                                        // target T that targetNodes.c rejects makes the node
                                        // receive T.y0().
                                        if (needsUpdate) {
                                            eventNode.S(
                                                if (hasMultipleTargets) {
                                                    U0.e_2.o(eventNode)
                                                } else if (lastTarget != null) {
                                                    lastTarget.y0()
                                                } else {
                                                    inactive
                                                }
                                            )
                                        }
                                    }
                                }
                                group = group shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == eventLast) {
                            break
                        }
                        groupIndex++
                    }
                }
                eventNodes.b()

                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLast = targetMetadata.size - 2
                if (targetLast >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var group = targetMetadata[groupIndex]
                        if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((groupIndex - targetLast).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((group and 0xffL) < 128L) {
                                    val target = targetElements[(groupIndex shl 3) + slot] as U0.s_2
                                    // Only targets whose n0 is true are processed. y0() is read
                                    // before and after B0(), and U0.e_2.z is called when the two
                                    // differ or when the target is in invalidatedTargets, so a
                                    // target whose y0() stays the same still gets the call if the
                                    // event scan recorded it.
                                    if (target.n0) {
                                        val previousState = target.y0()
                                        target.B0()
                                        if (previousState != target.y0() || invalidatedTargets.c(target)) {
                                            U0.e_2.z(target)
                                        }
                                    }
                                }
                                group = group shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == targetLast) {
                            break
                        }
                        groupIndex++
                    }
                }
                // targetNodes and invalidatedTargets get b() only after the target scan has read
                // them, and manager.b is invoked after all three scans.
                targetNodes.b()
                invalidatedTargets.b()
                manager.b.invoke()
                // Each g() check runs after the three b() calls; for any set where g() returns
                // false, O3_2.c is called with a message naming that set.
                if (!propertiesNodes.g()) {
                    O3_2.c("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.g()) {
                    O3_2.c("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.g()) {
                    O3_2.c("Unprocessed FocusTarget nodes")
                }
            }
            23 -> {
                val owner = receiver as b_2
                // The callback c runs only when f.y0() equals U0.r_2.Inactive; for any other value
                // the case does nothing.
                if (owner.f.y0() == U0.r_2.Inactive) {
                    owner.c.invoke()
                }
            }
            24 -> {
                val model = receiver as BankAccountViewModel
                Launcher.launchSafely(model, BankAccountTask(model, null), ActionInvoker(29))
            }
            25 -> {
                // Fills the form with fixed bank account numbers before submitting.
                val model = receiver as BankAccountViewModel
                // The three values are assigned before launchSafely, so BankAccountTask starts
                // with them already set; the confirmation field receives the same value as
                // accountNumber.
                model.routingNumber.value = "110000000"
                model.accountNumber.value = "000123456789"
                model.confirmAccountNumber.value = "000123456789"
                Launcher.launchSafely(model, BankAccountTask(model, null), ActionInvoker(29))
            }
            // Cases 26, 27, 28 and the else branch all call reloadNotifications on a
            // NotificationsController receiver, so any index from 26 upward, or below 0, has the
            // same effect.
            26 -> {
                (receiver as NotificationsController).reloadNotifications()
            }
            27 -> {
                (receiver as NotificationsController).reloadNotifications()
            }
            28 -> {
                (receiver as NotificationsController).reloadNotifications()
            }
            else -> {
                (receiver as NotificationsController).reloadNotifications()
            }
        }
    }
}
