package app.certificates;

import ad.n_2;

import coroutine.core.a_2;

import app.coroutine2.c_2;

// Continuation state of CertificateRepository.editCertificate.
public final class EditCertificateContinuation extends c_2 {
    public Object result;
    public int label;
    public final CertificateRepository this$0;

    public EditCertificateContinuation(CertificateRepository certificateRepository, c_2 completion) {
        super(completion);
        this.this$0 = certificateRepository;
    }

    @Override // gd.c_2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this call as a resumption of the suspended editCertificate.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.editCertificate(null, null, null, null, null, null, null, null, null, this);
        // A suspension marker is returned unwrapped so the caller suspends too; other outcomes are
        // wrapped.
        if (outcome == a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new n_2(outcome);
    }
}
