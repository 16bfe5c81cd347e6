/*
 * Keeps the arguments of a FormSectionsKt.OtpSection call and repeats that call on each invoke,
 * with the D0.n_2 taken from the first argument and the second argument ignored.
 */
package app.ui4;

public final class OtpFieldSection implements pd.e_2 {
    public final OtpFieldState $state;
    public final boolean $enabled;
    public final int $length;
    public final P0.r_2 $modifier;
    public final pd.c_2 $onComplete;
    public final U0.o_2 $focusRequester;
    public final boolean $showError;
    public final boolean $showLoading;
    public final int $$dirty;
    public final int $$dirty1;
    public final int $$changed;
    public final int $$default;

    /**
     * The two dirty masks, $$dirty and $$dirty1, arrive between the callback and the focus
     * requester, which is also where the call in invoke places them.
     */
    public OtpFieldSection(OtpFieldState otpFieldState, boolean z, int i, P0.r_2 oVar,
                           pd.c_2 function1, int i2, int i3,
                           U0.o_2 oVar2, boolean z2,
                           boolean z3, int i4, int i5) {
        this.$state = otpFieldState;
        this.$enabled = z;
        this.$length = i;
        this.$modifier = oVar;
        this.$onComplete = function1;
        this.$$dirty = i2;
        this.$$dirty1 = i3;
        this.$focusRequester = oVar2;
        this.$showError = z2;
        this.$showLoading = z3;
        this.$$changed = i4;
        this.$$default = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.n_2 nVar = (D0.n_2) obj;
        // Bit 0 of $$changed is set before D0.e_2.d0; $$default goes last and unchanged, after the
        // composer and the adjusted value.
        int iUpdateChangedFlags = D0.e_2.d0(this.$$changed | 1);
        boolean z = this.$showLoading;
        int i = this.$$default;
        FormSectionsKt.OtpSection(this.$state, this.$enabled, this.$length, this.$modifier, this.$onComplete, this.$$dirty, this.$$dirty1, this.$focusRequester, this.$showError, z, nVar, iUpdateChangedFlags, i);
        return ad.A_2.a;
    }
}
