/*
 * Resume point for BrivoLorRepository.delete: each resume stores the result and calls delete again
 * with a null argument and this object as continuation.
 */
package brivolor.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class DeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrivoLorRepository repository;

    public DeleteContinuation(BrivoLorRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit and keeps its lower bits; a returned suspension marker passes
        // through, anything else is boxed.
        label |= (1 << 31);
        result = repository.delete(null, this);
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ?
                result : ad.KotlinKt.boxResult(result);
    }
}
