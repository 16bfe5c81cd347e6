/*
 * Coroutine body that writes a new query into the authentication home state held by an
 * AuthViewModel. create makes a fresh instance bound to a new continuation, and invoke builds that
 * instance and runs it at once. invokeSuspend then updates the state without suspending.
 */
package app.dispatch;

import app.authstate.AuthenticationHomeState;
import app.ui3.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NeededInformationFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AuthViewModel owner;
   public final String query;

	public NeededInformationFetcher(AuthViewModel owner, String query, Continuation $completion) {
		super(2, $completion);
      this.owner = owner;
      this.query = query;
	}

   /**
    * The scope argument is not used; only the owner and the query carry over into the new
    * instance.
    */
   public final Continuation create(Object value, Continuation completion) {
      return new NeededInformationFetcher(this.owner, this.query, completion);
   }

   public final Object invoke(Object p1, Object p2) {
      return ((NeededInformationFetcher)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure($result);
      // Copies the current state with the new query.
      AuthenticationHomeState current = (AuthenticationHomeState)this.owner.store.getValue();
      // Keeps both button loading flags, puts this query in the third slot and passes -1 as the
      // last argument, then emits the copy through the owner.
      this.owner.emit(current.copy(current.getGoogleButtonIsLoading(), current.getContinueButtonIsLoading(), this.query, -1));
      // Returns Unit directly rather than the suspension marker, so the body finishes in a single
      // step.
      return Unit.INSTANCE;
   }
}
