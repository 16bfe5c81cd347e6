/*
 * Carries the resume state for SuspendOwner.runF. invokeSuspend stores the result, sets the sign
 * bit of label (label 1 becomes -2147483647) and re-enters runF with a null first argument and
 * itself.
 */
package app.continuations;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FContinuation extends ContinuationImpl {
    public final SuspendOwner owner;

    public Object result;

    public int label;

        public FContinuation(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
              Object outcome = this.owner.runF(null, this);
              // COROUTINE_SUSPENDED is returned unchanged, and any other outcome is handed to
              // ad.KotlinKt.boxResult.
              if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return outcome;
              }
            return ad.KotlinKt.boxResult(outcome);
          }
}
