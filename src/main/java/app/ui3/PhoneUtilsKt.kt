/*
 * Builds the composable pieces of a phone number input, plus a few process-wide helpers.
 * PhoneNumberScreen fills in defaulted arguments from the bits of changed1, turns the controller's
 * current error into text, and hands a PhoneSectionContent to StatusSection. PhoneNumberContent
 * collects six of the controller's flows and passes them to PhoneNumberFieldContent, laid out
 * left-to-right. Each composable builds a dirty bit set from its arguments and changed, and skips
 * its body when that set matches a mask and B() returns true. Afterwards it stores an update
 * object holding the same arguments on the d field of t()'s result. The other functions hand out
 * single shared executors, attach a suppressed exception and render a stack trace as text.
 */
package app.ui3

import android.os.Handler
import android.os.Looper
import app.actions.SwitchedFunction2
import app.concurrent.DelegatingExecutor
import app.concurrent.ExecutorHolder
import app.concurrent.HandlerExecutor
import app.concurrent.LazyExecutor
import app.concurrent.SharedExecutor
import app.content.ContentLambda
import app.focus.FocusRequesters
import app.state.StateInitializer
import app.ui.section.PhoneSectionContent
import app.ui.section.SwitchedComposableLambda
import app.ui4.FocusChangeEffect
import app.ui4.FormattedStringDescriptor
import app.ui4.InputFieldContent
import app.ui4.PhoneNumberContentUpdate
import app.ui4.PhoneNumberController
import app.ui4.PhoneNumberFieldContent
import app.ui4.PhoneNumberScreenUpdate
import app.ui4.RequestFocusEffect
import app.ui4.fieldColors
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays

/**
 * Shows controller.label through InputFieldContent with the given enabled flag; it has no
 * defaulted arguments, so only changed and the two argument checks feed dirty.
 */
fun PhoneNumberLabel(phoneNumberController: PhoneNumberController, enabled: Boolean, composer: D0.n_2?, changed: Int) {
    val composerImpl = composer as D0.r_2
    composerImpl.X(-1587728102)
    // The controller check adds 4 or 2 and the enabled check adds 32 or 16. For example, both
    // checks false with changed 0 gives 2 or 16 = 18.
    val dirty = (if (composerImpl.h(phoneNumberController)) 4 else 2) or changed or (if (composerImpl.g(enabled)) 32 else 16)
    // With dirty 18, 18 and 0x13 = 18, so the body is skipped when B() is true. With both checks
    // true, 36 and 0x13 = 0, so InputFieldContent runs.
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // The flags argument keeps only the enabled bits (dirty and 0x70, i.e. 32 or 16) and adds
        // 0x180.
        InputFieldContent(
            phoneNumberController.label,
            enabled,
            androidx.compose.foundation.layout.a_2.p(P0.o_2.b, 16f, 0f, 8f, 0f, 10),
            false,
            composerImpl,
            (dirty and 0x70) or 0x180,
            8
        )
    }
    val endRestartGroup = composerImpl.t()
    if (endRestartGroup != null) {
        // The update object carries the original changed value, not dirty, along with the same
        // controller and enabled flag.
        endRestartGroup.d = SwitchedFunction2(phoneNumberController, enabled, changed, 15)
    }
}

/**
 * Bits of changed1 mark which arguments take defaults: 4 modifier, 8 content, 0x10 enabled, 0x40
 * primary, 0x100 focus requester. For example, changed1 = 4 makes the modifier P0.o_2.b.
 */
fun PhoneNumberScreen(
    phoneNumberController: PhoneNumberController,
    outerModifier: P0.r_2?,
    innerModifier: L0.c_2?,
    enabled: Boolean,
    isPrimary: Boolean,
    focusRequester: U0.o_2?,
    imeAction: Int,
    composer: D0.n_2?,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as D0.r_2
    composerImpl.X(-1253532877)
    var modifier = outerModifier
    var content = innerModifier
    var isEnabled = enabled
    var primary = isPrimary
    var requester = focusRequester
    // Unlike the label, the controller's flags sit at 32/16 here, so bit 0 and bit 1 of dirty come
    // only from changed.
    val controllerDirty = (if (composerImpl.h(phoneNumberController)) 32 else 16) or changed
    val modifierDefault = changed1 and 4
    var modifierDirty = if (modifierDefault != 0) {
        controllerDirty or 0x180
    } else {
        controllerDirty or (if (composerImpl.f(outerModifier)) 256 else 128)
    }
    val contentDefault = changed1 and 8
    // A defaulted argument sets both of its flag bits (here 0xc00) instead of consulting the
    // composer.
    if (contentDefault != 0) {
        modifierDirty = modifierDirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        modifierDirty = modifierDirty or (if (composerImpl.h(innerModifier)) 2048 else 1024)
    }
    val enabledDefault = changed1 and 0x10
    val enabledDirty = if (enabledDefault != 0) {
        modifierDirty or 0x6000
    } else {
        modifierDirty or (if (composerImpl.g(enabled)) 16384 else 8192)
    }
    val primaryDefault = changed1 and 0x40
    val primaryDirty = if (primaryDefault != 0) {
        enabledDirty or 0x1b0000
    } else {
        0x30000 or enabledDirty or (if (composerImpl.g(isPrimary)) 1048576 else 524288)
    }
    val requesterDefault = changed1 and 0x100
    var dirty = if (requesterDefault != 0) {
        primaryDirty or 0x6c00000
    } else {
        0xc00000 or primaryDirty or (if (composerImpl.f(focusRequester)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.d(imeAction)) 536870912 else 268435456)
    }
    // 0x12492493 keeps bit 0 and one bit per argument group; equality with 306783378 needs bit 0
    // clear and bits 1, 4, 7, 10, 13, 16, 19, 22, 25 and 28 set. That means changed supplies the
    // value 2, and each checked argument reports its lower value (16, 128, 1024, 8192, 524288,
    // 33554432, 268435456) or is defaulted.
    if ((dirty and 0x12492493) == 306783378 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val emptyModifier = P0.o_2.b
        if (modifierDefault != 0) {
            modifier = emptyModifier
        }
        if (contentDefault != 0) {
            content = L0.d_2.b(1782499630, composerImpl, ContentLambda(16, phoneNumberController))
        }
        if (enabledDefault != 0) {
            isEnabled = false
        }
        // A defaulted primary flag resolves to false. The resolved value is handed to
        // PhoneSectionContent as requestFocus.
        val requestFocus = if (primaryDefault != 0) false else isPrimary
        if (requesterDefault != 0) {
            composerImpl.W(2009103548)
            val remembered = composerImpl.K()
            // A new requester is built only when K() returns the D0.m_2.a sentinel; otherwise the
            // value K() returned is reused.
            requester = (if (remembered === D0.m_2.a) FocusRequesters.create(composerImpl) else remembered) as U0.o_2?
            composerImpl.p(false)
        }
        // When controller.errors currently holds null, errorText stays null and StatusSection
        // receives no error text.
        val error = FlowStates.collectAsState(phoneNumberController.errors, composerImpl, 0).value as FormattedStringDescriptor?
        composerImpl.W(2009109341)
        var errorText: String? = null
        if (error != null) {
            composerImpl.W(2009110199)
            val resId = error.resId
            val args = error.args
            if (args != null) {
                // The arguments are copied into a fresh array of the same length before being
                // spread into the format call.
                errorText = StringResources.format(resId, Arrays.copyOf(args, args.size), composerImpl)
            }
            composerImpl.p(false)
            composerImpl.W(2009109769)
            // Without format arguments, or if formatting gave nothing, fall back to the plain resource.
            if (errorText == null) {
                errorText = StringResources.get(composerImpl, resId)
            }
            composerImpl.p(false)
        }
        composerImpl.p(false)
        // The flags shift enabled's 8192/16384 bit right by 3, giving 1024/2048, and mask with
        // 0x1c00 before adding 0x6186. The other dirty bits are not passed on.
        StatusSection(
            null,
            errorText,
            androidx.compose.foundation.layout.a_2.n(emptyModifier, 0f, 8f, 1),
            isEnabled,
            L0.d_2.b(
                -247884311,
                composerImpl,
                PhoneSectionContent(phoneNumberController, modifier, content, requestFocus, requester, imeAction)
            ),
            composerImpl,
            0x6186 or ((dirty shr 3) and 0x1c00),
            0
        )
        // Storing the resolved flag means the update object below carries false, not the caller's
        // value, when primary was defaulted.
        primary = requestFocus
    }
    val endRestartGroup = composerImpl.t()
    if (endRestartGroup != null) {
        // On the skip path, modifier, content, isEnabled, primary and requester still hold the
        // caller's arguments, because the default assignments never ran.
        endRestartGroup.d = PhoneNumberScreenUpdate(
            phoneNumberController, modifier, content, isEnabled, primary, requester, imeAction, changed, changed1
        )
    }
}

/**
 * A content wrapper for PhoneNumberController
 */
fun PhoneNumberContent(
    enabled: Boolean,
    controller: PhoneNumberController,
    modifier: P0.r_2?,
    submitted: pd.e_2?,
    secondaryAction: Boolean,
    manageFocus: Boolean,
    focusRequester: U0.o_2?,
    trailingContent: L0.c_2?,
    imeAction: Int,
    composer: D0.n_2?,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as D0.r_2
    composerImpl.X(63118860)
    // An argument's flags are checked only when changed supplies none of its bits, e.g. (changed
    // and 6) == 0 for enabled. Otherwise changed's bits are kept as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(enabled)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(controller)) 32 else 16)
    }
    var outerModifier = modifier
    val modifierDefault = changed1 and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    var icon = submitted
    val submittedDefault = changed1 and 8
    if (submittedDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(submitted)) 2048 else 1024)
    }
    var showSecondary = secondaryAction
    val secondaryDefault = changed1 and 0x10
    if (secondaryDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(secondaryAction)) 16384 else 8192)
    }
    var focusManaged = manageFocus
    val manageFocusDefault = changed1 and 0x20
    if (manageFocusDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(manageFocus)) 131072 else 65536)
    }
    var requester = focusRequester
    val requesterDefault = changed1 and 0x40
    if (requesterDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(focusRequester)) 1048576 else 524288)
    }
    val trailingDefault = changed1 and 0x80
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(trailingContent)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.d(imeAction)) 67108864 else 33554432)
    }
    val trailing: L0.c_2?
    if ((dirty and 0x2492493) == 38347922 && composerImpl.B()) {
        composerImpl.O()
        // Keeping the caller's trailingContent here lets the update object below replay the same
        // argument when the body was skipped.
        trailing = trailingContent
    } else {
        if (modifierDefault != 0) {
            outerModifier = P0.o_2.b
        }
        if (submittedDefault != 0) {
            // By default the icon is a SwitchedComposableLambda built from the controller and the
            // enabled flag.
            icon = L0.d_2.b(-1195815929, composerImpl, SwitchedComposableLambda(2, controller, enabled))
        }
        if (secondaryDefault != 0) {
            showSecondary = false
        }
        if (manageFocusDefault != 0) {
            focusManaged = false
        }
        val empty = D0.m_2.a
        if (requesterDefault != 0) {
            composerImpl.W(304096325)
            val remembered = composerImpl.K()
            requester = (if (remembered === empty) FocusRequesters.create(composerImpl) else remembered) as U0.o_2?
            composerImpl.p(false)
        }
        // A defaulted trailing slot becomes null rather than any content.
        val resolvedTrailing = if (trailingDefault != 0) null else trailingContent
        composerImpl.W(773894976)
        composerImpl.W(-492369756)
        val rememberedScope = composerImpl.K()
        // The holder is built from D0.e_2.B(composerImpl) only when K() returns the sentinel; its
        // w field is then read as the coroutine scope.
        val scopeHolder = if (rememberedScope === empty) {
            androidx.lifecycle.m0_2.k(D0.e_2.B(composerImpl), composerImpl)
        } else {
            rememberedScope
        }
        composerImpl.p(false)
        val coroutineScope = (scopeHolder as D0.A_2).w
        composerImpl.p(false)
        composerImpl.W(304103149)
        var rememberedRequester = composerImpl.K()
        // Unlike the focus requester above, this n0.c_2 instance is handed to f0 after creation,
        // and K() returns it on later passes.
        if (rememberedRequester === empty) {
            rememberedRequester = n0.c_2()
            composerImpl.f0(rememberedRequester)
        }
        val viewRequester = rememberedRequester as n0.c_2
        composerImpl.p(false)
        val focusManager = composerImpl.k(p1.g0_2.g) as U0.h_2
        val fieldValue = FlowStates.collectAsState(controller.fieldValue, composerImpl, 0)
        val hasFocusState = FlowStates.collectAsState(controller.hasFocus, composerImpl, 0)
        val errorState = FlowStates.collectAsState(controller.errors, composerImpl, 0)
        val fieldState = FlowStates.collectAsState(controller.fieldState, composerImpl, 0)
        val placeholder = FlowStates.collectAsState(controller.placeholder, composerImpl, 0)
        val transformation = FlowStates.collectAsState(controller.transformation, composerImpl, 0)
        val error = errorState.value as FormattedStringDescriptor?
        val colors = fieldColors(error != null, composerImpl, 0)
        val noInputs = arrayOf<Any>()
        composerImpl.W(304120929)
        var rememberedInit = composerImpl.K()
        if (rememberedInit === empty) {
            rememberedInit = StateInitializer(22)
            composerImpl.f0(rememberedInit)
        }
        val init = rememberedInit as pd.a_2
        composerImpl.p(false)
        // The StateInitializer(22) instance is created once, on the sentinel, and reused, so the
        // saved state call gets the same initializer on each pass, with no inputs.
        val savedState = SaveableState.rememberSaveable(noInputs, null, init, composerImpl, 3072, 6) as D0.f0_2
        composerImpl.W(304122105)
        // focusManaged defaults to false, so the focus change effect is installed only when the
        // caller passes manageFocus true.
        if (focusManaged) {
            val hasFocus = hasFocusState.value as Boolean
            composerImpl.W(304124269)
            val effectChanged = composerImpl.f(hasFocusState) or composerImpl.f(savedState) or composerImpl.h(focusManager)
            var rememberedEffect = composerImpl.K()
            // The effect is rebuilt when the focus state, the saved state or the focus manager
            // check reports a change, or when nothing has been remembered yet.
            if (effectChanged || rememberedEffect === empty) {
                rememberedEffect = FocusChangeEffect(focusManager, hasFocusState, savedState, null)
                composerImpl.f0(rememberedEffect)
            }
            val effect = rememberedEffect as pd.e_2
            composerImpl.p(false)
            D0.e_2.g(composerImpl, hasFocus, effect)
        }
        composerImpl.p(false)
        // The phone number field is always laid out left-to-right.
        D0.e_2.a(
            p1.g0_2.l.a(J1.k_2.Ltr),
            L0.d_2.b(
                1206588108,
                composerImpl,
                PhoneNumberFieldContent(
                    controller, outerModifier, viewRequester, requester, coroutineScope, savedState, enabled, icon,
                    resolvedTrailing, imeAction, focusManager, colors, fieldValue, fieldState, placeholder,
                    transformation
                )
            ),
            composerImpl,
            56
        )
        trailing = resolvedTrailing
        if (showSecondary) {
            val key = ad.A_2.a
            composerImpl.W(304201093)
            // 0x380000 keeps bits 19 to 21, and only the value 1048576 from f(focusRequester)
            // passes. A defaulted requester sets 0x180000 and a false check sets 524288, so
            // neither forces a rebuild.
            val requesterChanged = (dirty and 0x380000) == 1048576
            var rememberedRequest = composerImpl.K()
            if (requesterChanged || rememberedRequest === empty) {
                rememberedRequest = RequestFocusEffect(requester, null)
                composerImpl.f0(rememberedRequest)
            }
            val effect = rememberedRequest as pd.e_2
            composerImpl.p(false)
            // The key is the constant ad.A_2.a, so this effect is keyed on nothing that changes
            // between passes; rebuilding happens only through the check above.
            D0.e_2.g(composerImpl, key, effect)
        }
    }
    val endRestartGroup = composerImpl.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = PhoneNumberContentUpdate(
            enabled, controller, outerModifier, icon, showSecondary, focusManaged, requester, trailing, imeAction,
            changed, changed1
        )
    }
}

/**
 * Passing the same throwable twice does nothing, since Throwable.addSuppressed rejects
 * self-suppression with IllegalArgumentException.
 */
fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
    if (throwable !== exception) {
        // A null version takes the else branch and calls addSuppressed directly, like version 19
        // or newer.
        val sdkVersion = jd.a_2.a
        // Below API 19 Throwable.addSuppressed is only reachable through reflection.
        if (sdkVersion != null && sdkVersion < 19) {
            // If id.a_2.a is null on an old version, the exception is silently not attached.
            val addSuppressed = id.a_2.a
            if (addSuppressed != null) {
                addSuppressed.invoke(throwable, exception)
                return
            }
        } else {
            (throwable as java.lang.Throwable).addSuppressed(exception)
        }
    }
}

// The instance getters below create their instance lazily with double-checked locking.
fun delegatingExecutor(): DelegatingExecutor {
    // The unlocked read returns the existing instance without taking the lock on later calls.
    if (DelegatingExecutor.instance != null) {
        return DelegatingExecutor.instance
    }
    // The second null check inside the lock stops two threads that both saw null from creating two
    // instances.
    synchronized(DelegatingExecutor::class.java) {
        if (DelegatingExecutor.instance == null) {
            DelegatingExecutor.instance = DelegatingExecutor(0)
        }
    }
    return DelegatingExecutor.instance
}

fun lazyExecutor(): LazyExecutor {
    // Same pattern as above, locked on the LazyExecutor class object.
    if (LazyExecutor.instance != null) {
        return LazyExecutor.instance
    }
    synchronized(LazyExecutor::class.java) {
        if (LazyExecutor.instance == null) {
            LazyExecutor.instance = LazyExecutor()
        }
    }
    return LazyExecutor.instance
}

fun sharedExecutor(): SharedExecutor {
    // Same pattern, locked on the SharedExecutor class object.
    if (SharedExecutor.instance != null) {
        return SharedExecutor.instance
    }
    synchronized(SharedExecutor::class.java) {
        if (SharedExecutor.instance == null) {
            SharedExecutor.instance = SharedExecutor()
        }
    }
    return SharedExecutor.instance
}

fun mainThreadExecutor(): HandlerExecutor {
    // The instance is stored in ExecutorHolder, and the lock is taken on that class rather than on
    // HandlerExecutor.
    if (ExecutorHolder.instance != null) {
        return ExecutorHolder.instance
    }
    synchronized(ExecutorHolder::class.java) {
        if (ExecutorHolder.instance == null) {
            // The Handler is bound to the main Looper, so this executor is tied to the main
            // thread's message queue whichever thread first calls it.
            ExecutorHolder.instance = HandlerExecutor(Handler(Looper.getMainLooper()))
        }
    }
    return ExecutorHolder.instance
}

fun stackTraceString(throwable: Throwable): String {
    val writer = StringWriter()
    val printWriter = PrintWriter(writer)
    // The trace includes causes and suppressed exceptions, as printStackTrace writes them.
    throwable.printStackTrace(printWriter)
    // Flushing pushes everything the PrintWriter holds into the StringWriter before its text is
    // read.
    printWriter.flush()
    return writer.toString()
}
