/*
 * Keeps what deleteCertificate needs across a suspension: the resumed value, its label and the
 * owning CertificateRepository. On resume it calls deleteCertificate again with one null argument
 * and itself, returning COROUTINE_SUSPENDED as it is and boxing any other outcome through
 * ad.KotlinKt.boxResult.
 */
package app.certificates;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of CertificateRepository.deleteCertificate.
public final class DeleteCertificateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CertificateRepository this$0;

    public DeleteCertificateContinuation(CertificateRepository certificateRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = certificateRepository;
    }

    @Override // gd.c_2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags the re-entry as a resume of this continuation and not a new
        // call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.deleteCertificate(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ad.KotlinKt.boxResult(outcome);
    }
}
