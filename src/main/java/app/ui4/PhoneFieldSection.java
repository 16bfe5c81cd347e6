/*
 * Keeps the seventeen arguments of a FormSectionsKt.PhoneSection call plus a changed mask. On each
 * invoke it repeats that call, appending the D0.n_2 from the first argument and the adjusted mask.
 * The second invoke argument is ignored, and no default mask is kept, unlike the other call
 * holders in this package.
 */
package app.ui4;

public final class PhoneFieldSection implements pd.e_2 {
    public final String $placeholder;
    public final FieldStatus $status;
    public final String $supportingText;
    public final D1.E_2 $state;
    public final P0.r_2 $modifier;
    public final pd.c_2 $onValueChange;
    public final pd.c_2 $onFocus;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final String $value;
    public final boolean $showError;
    public final boolean $isFocused;
    public final boolean $isRequired;
    public final D1.O_2 $transformation;
    public final q0.X_2 $keyboardOptions;
    public final J1.k_2 $textStyle;
    public final q0.W_2 $keyboardActions;
    public final int $$changed;

    /**
     * The fields are declared in a different order from these parameters. The PhoneSection call
     * follows the parameter order, so any reorder here needs the same reorder there.
     */
    public PhoneFieldSection(D1.E_2 w1Var, boolean z, boolean z2, String str,
                             String str2, FieldStatus fieldStatus, boolean z3, boolean z4,
                             String str3, boolean z5, P0.r_2 oVar,
                             D1.O_2 transformation, J1.k_2 textStyle, q0.X_2 keyboardOptions,
                             q0.W_2 keyboardActions, pd.c_2 function1, pd.c_2 function12, int i) {
        // str and str2 go to $value and $placeholder, and str3 goes to $supportingText. Swapping
        // two String or two boolean parameters still compiles, so positions must stay aligned with
        // PhoneSection.
        this.$state = w1Var;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$value = str;
        this.$placeholder = str2;
        this.$status = fieldStatus;
        this.$showError = z3;
        this.$isFocused = z4;
        this.$supportingText = str3;
        this.$isRequired = z5;
        this.$modifier = oVar;
        this.$transformation = transformation;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$onValueChange = function1;
        this.$onFocus = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.n_2 nVar = (D0.n_2) obj;
        // Setting bit 0 of $$changed before D0.e_2.d0 is the only change made to any stored value.
        int iUpdateChangedFlags = D0.e_2.d0(this.$$changed | 1);
        D1.E_2 w1Var = this.$state;
        q0.X_2 keyboardOptions = this.$keyboardOptions;
        q0.W_2 keyboardActions = this.$keyboardActions;
        pd.c_2 function1 = this.$onValueChange;
        pd.c_2 function12 = this.$onFocus;
        FormSectionsKt.PhoneSection(w1Var, this.$enabled, this.$readOnly, this.$value, this.$placeholder, this.$status, this.$showError, this.$isFocused, this.$supportingText, this.$isRequired, this.$modifier, this.$transformation, this.$textStyle, keyboardOptions, keyboardActions, function1, function12, nVar, iUpdateChangedFlags);
        return ad.A_2.a;
    }
}
