/*
 * Holds coroutinesIndex, fixed at 0, and a static initialiser that runs once at class load. It
 * builds a stack trace element named "_COROUTINE." plus a.a_2's simple name, then resolves two
 * class names with fixed fallbacks.
 */
package tracing;

import app.ui3.ResultUtils;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineDebug {
    public static final int coroutinesIndex;

    static {
        coroutinesIndex = 0;
        Throwable exception = new Exception();
        String simpleName = a.a_2.class.getSimpleName();
        // Frame 0 of a new Exception is the code that created it, this initialiser, so the element
        // takes this class's file name and line.
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // Class names are resolved reflectively, falling back to the known names when that fails
        Object baseContinuationName;
        try {
            baseContinuationName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable e) {
            // The failure is wrapped as a value rather than thrown, so class loading goes on and
            // the ad.n_2.a check below picks the fixed name.
            baseContinuationName = ResultUtils.createFailure(e);
        }
        String baseContinuationImplClass = (String) (ad.n_2.a(baseContinuationName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationName);
        Object recoveryName;
        try {
            recoveryName = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable e) {
            recoveryName = ResultUtils.createFailure(e);
        }
        String stackTraceRecoveryClass = (String) (ad.n_2.a(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
