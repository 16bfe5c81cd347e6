/*
 * Serves as the continuation for checkApplicationHealth on AppHealthCheckUseCase when that call
 * suspends. On resumption it stores the delivered result, flags state and calls the same method
 * again with itself, so the call picks up from where it stopped.
 */
package app.coroutine;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

   public AppHealthCheckUseCase owner;
   public Object result;
   public int state;
   public final AppHealthCheckUseCase worker;

   public ResumeContinuation(AppHealthCheckUseCase appHealthCheckUseCase, ContinuationImpl $completion) {
      super($completion);
      this.worker = appHealthCheckUseCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit marks this continuation as resumed and leaves the lower bits of state
      // unchanged.
      this.state = this.state | Integer.MIN_VALUE;
      Object outcome = this.worker.checkApplicationHealth(this);
      // COROUTINE_SUSPENDED is passed up untouched so the caller suspends too; any other outcome
      // is finished and goes through ad.KotlinKt.boxResult first.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ad.KotlinKt.boxResult(outcome);
   }
}
