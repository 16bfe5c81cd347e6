/*
 * Renders the field at position $index. It is invoked with a D0.n_2 and an int whose low bits
 * decide whether the work can be skipped. It reads that position's text from the view model
 * holder's flows list and builds a modifier chain: size, a Q0.j.SmsOtpCode handler, a focus-change
 * callback, key handling, a test tag and semantics. It then passes the text and the chain to
 * OtpTextFields.InputTextField. Each callback is built inside a W(...)/p(false) pair and is reused
 * from K() unless one of its inputs is reported changed.
 */
package app.ui4;

import U4.N4_2;
import U4.h5_2;
import U4.j6_2;

import components.OtpTextFields;

import java.util.ArrayList;
import java.util.List;

public final class OtpCodeFieldContent implements pd.e_2 {
    public final D0.j0_2 $onAutofill;
    public final boolean $readOnly;
    public final int $index;
    public final OtpViewModel $viewModel;
    public final boolean $enabled;
    public final U0.h_2 $focusManager;
    public final OtpFieldStyle $textStyle;
    public final String $otpValue;
    public final x1.J_2 $keyboardActions;
    public final U0.o_2 $focusRequester;

    public OtpCodeFieldContent(OtpViewModel v2Var, int i, boolean z, U0.h_2 hVar,
                               U0.o_2 oVar, x1.J_2 j2, boolean z2, OtpFieldStyle w2, String str, D0.j0_2 j0Var) {
        this.$viewModel = v2Var;
        this.$index = i;
        this.$enabled = z;
        this.$focusManager = hVar;
        this.$focusRequester = oVar;
        this.$keyboardActions = j2;
        this.$readOnly = z2;
        this.$textStyle = w2;
        this.$otpValue = str;
        this.$onAutofill = j0Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.n_2 composer = (D0.n_2) obj;
        // The work is skipped only when the low two bits equal 2 and B() returns true, and O() is
        // called instead. For example, 3 always renders, and 2 renders only when B() is false.
        if ((((Number) obj2).intValue() & 3) != 2 || !((D0.r_2) composer).B()) {
            OtpViewModel v2Var = this.$viewModel;
            ArrayList flows = v2Var.holder.flows;
            int index = this.$index;
            // index must lie within holder.flows, or ArrayList.get throws
            // IndexOutOfBoundsException; the value of f0Var is later cast to String.
            D0.f0_2 f0Var = h5_2.d((Ed.l0_2) flows.get(index), composer, 0);
            P0.r_2 sizeModifier = androidx.compose.foundation.layout.c_2.g(P0.o_2.b, 56);
            List contentTypes = j6_2.e(Q0.j.SmsOtpCode);
            D0.r_2 rVar = (D0.r_2) composer;
            rVar.W(448323188);
            OtpDigitsHolder holder = v2Var.holder;
            boolean zChanged = rVar.h(holder);
            Object objRememberedValue = rVar.K();
            D0.Z_2 obj3 = D0.m_2.a;
            // A new bound reference to holder.onAutofillDigit(String) replaces the stored one when
            // h reports that holder changed or K returned the D0.m_2.a marker; otherwise the
            // object from K is reused.
            if (zChanged || objRememberedValue == obj3) {
                objRememberedValue = new references.BoundFunctionReference(1, holder, OtpDigitsHolder.class, "onAutofillDigit", "onAutofillDigit(Ljava/lang/String;)V", 0, 8);
                rVar.f0(objRememberedValue);
            }
            wd.e_2 autofillFunction = (wd.e_2) objRememberedValue;
            rVar.p(false);
            P0.r_2 rVarAutofill = N4_2.a(sizeModifier, contentTypes, (pd.c_2) autofillFunction, rVar, 54);
            rVar.W(448326491);
            boolean zChanged2 = rVar.d(index);
            boolean enabled = this.$enabled;
            // The focus callback depends on index and enabled, so a change to either rebuilds the
            // OtpFocusLambda.
            boolean zChanged3 = zChanged2 | rVar.g(enabled);
            Object objRememberedValue2 = rVar.K();
            if (zChanged3 || objRememberedValue2 == obj3) {
                objRememberedValue2 = new focus.OtpFocusLambda(this.$onAutofill, enabled, index, 1);
                rVar.f0(objRememberedValue2);
            }
            pd.c_2 function12 = (pd.c_2) objRememberedValue2;
            rVar.p(false);
            P0.r_2 rVarOnFocusChanged = androidx.compose.ui.focus.a_2.c(rVarAutofill, function12);
            rVar.W(448337676);
            boolean zChanged4 = rVar.d(index) | rVar.f(f0Var);
            U0.h_2 hVar = this.$focusManager;
            // The key handler captures index, the text state, the focus manager and the view
            // model, so it is rebuilt when any of the four is reported changed.
            boolean zChanged5 = zChanged4 | rVar.h(hVar) | rVar.h(v2Var);
            Object objRememberedValue3 = rVar.K();
            if (zChanged5 || objRememberedValue3 == obj3) {
                objRememberedValue3 = new OtpKeyEventHandler(index, hVar, v2Var, f0Var);
                rVar.f0(objRememberedValue3);
            }
            pd.c_2 function13 = (pd.c_2) objRememberedValue3;
            rVar.p(false);
            // Key handling wraps the focus-change modifier and the tag is applied outside it;
            // index 2 gives the tag OTP-2.
            P0.r_2 rVarTestTag = androidx.compose.ui.platform.a_2.a(androidx.compose.ui.input.key.a_2.b(rVarOnFocusChanged, function13), "OTP-" + index);
            rVar.W(448360784);
            Object objRememberedValue4 = rVar.K();
            // No input is checked here, so the DispatchLambda is created only on a pass where K
            // returns the marker, and is reused afterwards.
            if (objRememberedValue4 == obj3) {
                objRememberedValue4 = new app.ui.actions2.DispatchLambda(13);
                rVar.f0(objRememberedValue4);
            }
            pd.c_2 function14 = (pd.c_2) objRememberedValue4;
            rVar.p(false);
            P0.r_2 rVarSemantics = v1.m_2.a(rVarTestTag, false, function14);
            // Only the first digit field takes the external focus requester.
            P0.r_2 rVarFocusRequester = index == 0 ? androidx.compose.ui.focus.a_2.b(rVarSemantics, this.$focusRequester) : rVarSemantics;
            String value = (String) f0Var.getValue();
            boolean readOnly = this.$readOnly;
            OtpFieldStyle textStyle = this.$textStyle;
            // The field's text comes from f0Var, while $otpValue is passed to InputTextField
            // separately.
            OtpTextFields.InputTextField(value, this.$enabled, this.$keyboardActions, this.$viewModel, this.$index, this.$focusManager, rVarFocusRequester, readOnly, textStyle, this.$otpValue, rVar, 0);
        } else {
            ((D0.r_2) composer).O();
        }
        return ad.A_2.a;
    }
}
