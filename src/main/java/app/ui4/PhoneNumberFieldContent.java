/*
 * Renders the phone number text field through v0.S1_2.a. It is invoked with a D0.n_2 and an int
 * whose low bits can make it skip. Text changes from the field and the callback given to N4_2.a
 * both go to PhoneNumberController.onValueChange through bound references. The shown text, the
 * error and placeholder inputs and the transformation come from D0.f0_2 values captured at
 * construction. Each callback is built inside a W(...)/p(false) pair and is reused from K() unless
 * an input it captures is reported changed.
 */
package app.ui4;

import U4.N4_2;
import U4.j6_2;

import java.util.List;

import v0.S1_2;

public final class PhoneNumberFieldContent implements pd.e_2 {
    public final PhoneNumberController $controller;
    public final P0.r_2 $modifier;
    public final n0.c_2 $bringIntoViewRequester;
    public final U0.o_2 $focusRequester;
    public final Gd.c_2 $scope;
    public final D0.f0_2 $isFocused;
    public final boolean $enabled;
    public final pd.e_2 $leadingIcon;
    public final pd.e_2 $trailingIcon;
    public final int $imeAction;
    public final U0.h_2 $focusManager;
    public final v0.e0_2 $colors;
    public final D0.f0_2 $value;
    public final D0.f0_2 $errorState;
    public final D0.f0_2 $onFocusState;
    public final D0.f0_2 $transformation;

    public PhoneNumberFieldContent(PhoneNumberController phoneNumberController, P0.r_2 oVar,
                                   n0.c_2 n0Var, U0.o_2 hVar, Gd.c_2 scope, D0.f0_2 ap1Var,
                                   boolean z, pd.e_2 e2Var, pd.e_2 e2Var2, int i, U0.h_2 hVar2,
                                   v0.e0_2 textFieldColors, D0.f0_2 ap1Var2, D0.f0_2 ap1Var3, D0.f0_2 ap1Var4, D0.f0_2 ap1Var5) {
        this.$controller = phoneNumberController;
        this.$modifier = oVar;
        this.$bringIntoViewRequester = n0Var;
        this.$focusRequester = hVar;
        this.$scope = scope;
        this.$isFocused = ap1Var;
        this.$enabled = z;
        this.$leadingIcon = e2Var;
        this.$trailingIcon = e2Var2;
        this.$imeAction = i;
        this.$focusManager = hVar2;
        this.$colors = textFieldColors;
        this.$value = ap1Var2;
        this.$errorState = ap1Var3;
        this.$onFocusState = ap1Var4;
        this.$transformation = ap1Var5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.n_2 nVar = (D0.n_2) obj;
        // The work is skipped, with O() called instead, only when the low two bits equal 2 and B()
        // is true.
        if ((((Number) obj2).intValue() & 3) != 2 || !((D0.r_2) nVar).B()) {
            String strInvoke = (String) this.$value.getValue();
            D0.r_2 rVar = (D0.r_2) nVar;
            rVar.W(135306272);
            PhoneNumberController controller = this.$controller;
            boolean zChanged = rVar.h(controller);
            Object objRememberedValue = rVar.K();
            D0.Z_2 obj3 = D0.m_2.a;
            // The reference is rebuilt when h reports that the controller changed or K returned
            // the D0.m_2.a marker; the result becomes the change callback of the text field.
            if (zChanged || objRememberedValue == obj3) {
                objRememberedValue = new references.BoundFunctionReference(1, controller, PhoneNumberController.class, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 9);
                rVar.f0(objRememberedValue);
            }
            wd.e_2 valueChangeFunction = (wd.e_2) objRememberedValue;
            rVar.p(false);
            pd.c_2 function1 = (pd.c_2) valueChangeFunction;
            P0.r_2 rVarFillMaxWidth = androidx.compose.foundation.layout.c_2.e(this.$modifier, 1.0F);
            n0.c_2 bringIntoViewRequester = this.$bringIntoViewRequester;
            // The wrapping order is $modifier, then c_2.e with 1.0F, then the bring-into-view
            // requester, then the focus requester; the N4_2.a handler and both focus callbacks are
            // added on top of that.
            P0.r_2 rVarFocusRequester = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.relocation.a_2.a(rVarFillMaxWidth, bringIntoViewRequester), this.$focusRequester);
            List listSingletonListOf = j6_2.e(Q0.j.PhoneNumberNational);
            rVar.W(135316800);
            PhoneNumberController controller2 = this.$controller;
            boolean zChanged2 = rVar.h(controller2);
            Object objRememberedValue2 = rVar.K();
            if (zChanged2 || objRememberedValue2 == obj3) {
                // A second reference to the same onValueChange, cached separately and handed to
                // N4_2.a with the PhoneNumberNational list, so both paths update the controller
                // the same way.
                references.BoundFunctionReference reference = new references.BoundFunctionReference(1, controller2, PhoneNumberController.class, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 10);
                rVar.f0(reference);
                objRememberedValue2 = reference;
            }
            wd.e_2 autofillFunction = (wd.e_2) objRememberedValue2;
            rVar.p(false);
            P0.r_2 rVarAutofill = N4_2.a(rVarFocusRequester, listSingletonListOf, (pd.c_2) autofillFunction, rVar, 48);
            rVar.W(135319345);
            Gd.c_2 scope = this.$scope;
            // The ActionDispatcher passed to focus.a_2.d captures $scope and the bring-into-view
            // requester, and is rebuilt if either is reported changed.
            boolean zChanged3 = rVar.h(scope) | rVar.h(bringIntoViewRequester);
            Object objRememberedValue3 = rVar.K();
            if (zChanged3 || objRememberedValue3 == obj3) {
                objRememberedValue3 = new app.reader.ActionDispatcher(5, scope, bringIntoViewRequester);
                rVar.f0(objRememberedValue3);
            }
            pd.c_2 function13 = (pd.c_2) objRememberedValue3;
            rVar.p(false);
            P0.r_2 rVarFocusEvent = androidx.compose.ui.focus.a_2.d(rVarAutofill, function13);
            rVar.W(135325871);
            D0.f0_2 isFocused = this.$isFocused;
            boolean zChanged4 = rVar.f(isFocused);
            PhoneNumberController controller3 = this.$controller;
            // ActionDispatcher 6 captures the controller and the $isFocused state object, so a new
            // state object or a new controller rebuilds it before it goes to focus.a_2.c.
            boolean zChanged5 = zChanged4 | rVar.h(controller3);
            Object objRememberedValue4 = rVar.K();
            if (zChanged5 || objRememberedValue4 == obj3) {
                objRememberedValue4 = new app.reader.ActionDispatcher(6, controller3, isFocused);
                rVar.f0(objRememberedValue4);
            }
            pd.c_2 function14 = (pd.c_2) objRememberedValue4;
            rVar.p(false);
            P0.r_2 rVarTestTag = androidx.compose.ui.platform.a_2.a(androidx.compose.ui.focus.a_2.c(rVarFocusEvent, function14), "PhoneNumberTextField");

            // The label lambda reads the controller and $errorState, and the placeholder lambda
            // reads $onFocusState. Both go through L0.d_2.b with a fixed int and are not wrapped
            // in a W/p pair.
            L0.c_2 labelLambda = L0.d_2.b(-2131848280, rVar, new controllers.ControllerLambda(21, controller3, this.$errorState));

            L0.c_2 placeholderLambda = L0.d_2.b(-454824953, rVar, new views.ViewLambda(this.$onFocusState, 2));
            // The transformation, like the shown text, is read from its state object on every pass
            // that is not skipped.
            D1.O_2 transformation = (D1.O_2) this.$transformation.getValue();
            q0.X_2 keyboardOptions = new q0.X_2(0, 4, this.$imeAction, 19);
            rVar.W(135366508);
            U0.h_2 focusManager = this.$focusManager;
            // Two FocusLambda objects, built with 3 and 4, depend only on focusManager and become
            // the first two actions of q0.W_2.
            boolean zChanged6 = rVar.h(focusManager);
            Object objRememberedValue5 = rVar.K();
            if (zChanged6 || objRememberedValue5 == obj3) {
                objRememberedValue5 = new keyboard.FocusLambda(focusManager, 3);
                rVar.f0(objRememberedValue5);
            }
            pd.c_2 function15 = (pd.c_2) objRememberedValue5;
            rVar.p(false);
            rVar.W(135362816);
            boolean zChanged7 = rVar.h(focusManager);
            Object objRememberedValue6 = rVar.K();
            if (zChanged7 || objRememberedValue6 == obj3) {
                objRememberedValue6 = new keyboard.FocusLambda(focusManager, 4);
                rVar.f0(objRememberedValue6);
            }
            pd.c_2 function16 = (pd.c_2) objRememberedValue6;
            rVar.p(false);
            q0.W_2 keyboardActions = new q0.W_2(function15, function16, null, 58);
            // $enabled, both icons and $colors come straight from the fields, and the trailing
            // ints are passed as written.
            S1_2.a(strInvoke, function1, rVarTestTag, this.$enabled, null, labelLambda, placeholderLambda, this.$leadingIcon, this.$trailingIcon, transformation, keyboardOptions, keyboardActions, true, 0, 0, null, this.$colors, rVar, 14155776, 24576, 492592);
        } else {
            ((D0.r_2) nVar).O();
        }
        return ad.A_2.a;
    }
}
