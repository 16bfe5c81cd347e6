/*
 * Builds the list of payment-sheet items for a view model, and passes a node's coordinates on to a
 * parent found from that node. buildPaymentSheetItems takes one of two paths. If the metadata
 * offers exactly one payment method type and the customer has no saved methods, it returns a
 * single form item. Otherwise it returns a Tb.p_2 interactor wrapped in Hb.q_2, optionally
 * followed by a form item for the currently selected method. Both paths share the pricing text
 * from the view model's state and the getCountryCode value, and form items come from
 * FormInteractorFactory.create. awaitFormReady acts on a node only when that node's w.n0 flag is
 * set.
 */
package app.core2

import androidx.lifecycle.viewModelScope

object PaymentFormFactory {

    fun buildPaymentSheetItems(
        vm: Ub.e_2,
        paymentMethodMetadata: Ra.m_2,
        customerStateHolder: yb.c_2,
    ): List<Any> {
        val paymentMethodTypes = paymentMethodMetadata.S()

        val customerPaymentMethods = customerStateHolder.c
        // state is null when vm.Y.value is null, and that null is passed straight into Aa.d_2.
        val state = vm.Y.value?.t0

        val pricingText = Aa.d_2(state)

        val getCountryCode = Tb.a_2(vm::updateSelection, pricingText)

        // Example: metadata listing one type with an empty customerPaymentMethods.x() returns a
        // one-item list; two types, or any saved method, fall through to the full list.
        if (paymentMethodTypes.size == 1 && customerPaymentMethods.x().isEmpty()) {
            val initialPaymentMethodType = paymentMethodTypes.first()

            // The second argument to Hb.r_2 is true here and false for the optional
            // selected-method item below.
            return listOf(
                Hb.r_2(
                    FormInteractorFactory.create(
                        initialPaymentMethodType,
                        vm,
                        paymentMethodMetadata,
                        customerStateHolder,
                        getCountryCode
                    ),
                    true
                )
            )
        }

        return buildList<Any> {
            // formHelper is shared by the interactor, through Ak.h_2 and its
            // onFormFieldValuesChanged reference, and by the Tb.o_2 passed to Bd.F_2.v.
            val formHelper = yb.e_2.b(vm, paymentMethodMetadata)
            val formValuesFlow = U4.i5_2.i(null)

            val interactor = Tb.p_2(
                paymentMethodMetadata,
                vm.n0,
                formValuesFlow,
                vm.m0,
                pricingText,
                Ak.h_2(27, formHelper),
                formHelper::onFormFieldValuesChanged,
                Ec.f_2(vm, paymentMethodMetadata, customerStateHolder, 7),
                Ck.V_2(vm, paymentMethodMetadata, customerStateHolder, getCountryCode, 7),
                customerPaymentMethods,
                customerStateHolder.d,
                vm.x0.m,
                vm.w0.e,
                Jb.q_2(vm, 3),
                vm.l(),
                !vm.Q,
                vm::updateSelection,
                U4.i5_2.h(vm.Z.g, Nk.c_2(27)),
                vm.y::onSelectPaymentMethod,
                vm.y::onPaymentMethodFormShown,
                Jb.q_2(vm, 4)
            )
            // Receives vm.viewModelScope, so the Tb.o_2 built from interactor, formHelper and vm
            // is tied to the view model's coroutine scope; the interactor item is added after this
            // call.
            Bd.F_2.v(vm.viewModelScope, null, Tb.o_2(interactor, formHelper, vm, null), 3)
            add(Hb.q_2(interactor))

            // A second item is appended only when the current selection is a Gb.q_2 and c on its
            // selection returns yb.s_2.b; otherwise the list holds just the interactor item.
            val selectedPaymentMethod = vm.m0.value
            (selectedPaymentMethod as? Gb.q_2)?.let { screen ->
                val selection = screen.p().w
                // yb.e_2.b is called again here instead of reusing formHelper.
                val openState = if (yb.e_2.b(vm, paymentMethodMetadata).c(selection) == yb.s_2.b) {
                    FormInteractorFactory.create(
                        selection,
                        vm,
                        paymentMethodMetadata,
                        customerStateHolder,
                        getCountryCode
                    )
                } else {
                    null
                }
                openState?.let {
                    add(
                        Hb.r_2(
                            it,
                            false
                        )
                    )
                }
            }
        }
    }

    suspend fun awaitFormReady(node: o1.m_2, bounds: V0.d_2?) {
        // The cast to P0.q_2 throws if node is of another type; when the flag is false the method
        // returns without doing anything.
        val isAttached = (node as P0.q_2).w.n0
        if (isAttached) {
            val coordinates = o1.f_2.u(node)
            val parent = if (!(node as P0.q_2).w.n0) {
                null
            } else {
                // Falls back to n0.j(node) only when the lookup returns null.
                o1.f_2.j(node, n0.i_2.q0) as n0.a_2? ?: n0.j(node)
            }
            // Nothing is passed on when parent is null; bounds may be null and is forwarded as is
            // inside A0.n2_2.
            parent?.z(coordinates, A0.n2_2(14, bounds, coordinates))
        }
    }
}
