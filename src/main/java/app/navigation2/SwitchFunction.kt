/*
 * Implements one four-argument function whose behaviour is chosen by caseIndex, with target cast
 * to a different type in each branch. Branch 0 navigates to a share screen, 1 folds four validity
 * flags into one Boolean, 2 builds a list through z7_2.b, 3 assembles a list from fields of
 * target, and any other index delegates to E2_2.a. Every argument and the target are cast without
 * a check, so a caller that passes a mismatched type gets a ClassCastException.
 */
package app.navigation2

import Jb.F_2
import Ra.j
import Ra.m_2
import U4.E0_2
import U4.z7_2
import Ua.q2_2
import Ub.f_2
import V4.E2_2
import androidx.navigation.NavController
import app.ui4.g_2
import app.ui4.h_2
import app.ui4.t0_2
import yb.g0_2
import yb.h0_2
import yb.o1_2

// Bodies of several four-argument lambdas, selected by caseIndex.
class SwitchFunction(
      val caseIndex: Int,
      val target: Any,
    ) : (Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
            when (caseIndex) {
                0 -> {
                    val incomingEventImageURL = p1 as String
                    val incomingEventTitle = p2 as String
                    val incomingEventDate = p3 as String
                    val incomingEventLocation = p4 as String
                    val t = target as NavController
                    // The four strings become the ShareEventScreen arguments in the order they
                    // arrive, and the branch returns Unit.
                    t.navigate(ShareEventScreen(incomingEventImageURL, incomingEventTitle, incomingEventDate, incomingEventLocation))
                    return Unit
                }
                1 -> {
                    val isEmailValid = p1 as Boolean
                    val isPasswordValid = p2 as Boolean
                    val isFirstNameValid = p3 as Boolean
                    val isLastNameValid = p4 as Boolean
                    val t = target as F_2
                    // When t.x.a is true, only the password flag counts; otherwise both flags must
                    // hold. For example, email false and password true gives true only when t.x.a
                    // is set.
                    val actualEmailValid = if (t.x.a) isPasswordValid else isEmailValid && isPasswordValid
                    // The name check fails only when an invalid first name meets t.M.x == Always
                    // or an invalid last name meets t.M.z == Full; an invalid name under any other
                    // setting passes.
                    val nameGood = if (!isFirstNameValid && t.M.x == h0_2.Always || !isLastNameValid && t.M.z == g0_2.Full) false else true
                    return actualEmailValid && nameGood
                }
                2 -> {
                    val state = p1 as Qb.b_2?
                    val isCityValid = p2 as Boolean?
                    val isPostalCodeValid = p3 as Boolean
                    val poBoxValidation = p4 as j?
                    val countryCode = state?.z ?: emptyList()
                    // postalRule is set only when poBoxValidation is non-null, its x is true and
                    // state is non-null; otherwise null goes to z7_2.b.
                    val postalRule = if (poBoxValidation != null && poBoxValidation.x && state != null) state.L else null
                    val t = target as f_2
                    // Both validity flags are ANDed with t.f first; a null isCityValid skips the
                    // call, and a null result also becomes an empty list.
                    return (if (isCityValid != null) z7_2.b(countryCode, isPostalCodeValid && t.f, isCityValid && t.f, t.e, t.g.invoke(), postalRule) else null) ?: emptyList<Any?>()
                }
                3 -> {
                    val errorMessage = p1 as String
                    val otherFields = p2 as List<*>
                    val hintText = p3 as Unit
                    val itemHelperText = p4 as Unit
                    val t = target as uc.b_2
                    // Both lists begin with t.h and, unless t.e is set, t.g, with nulls dropped;
                    // merged then adds t.i, while baseErrors adds otherFields.
                    val merged = listOfNotNull(t.h, if (t.e) null else t.g, t.i)
                    val baseErrors = listOfNotNull(t.h, if (t.e) null else t.g) + otherFields
                    val controllerError = t.c
                    // A g_2 error yields merged only when E0_2.c accepts it, an h_2 error always
                    // yields baseErrors, and any other type drops t.h.
                    val finalList = when (controllerError) {
                        is g_2 -> if (E0_2.c(controllerError, errorMessage, t.d)) merged else baseErrors
                        is h_2 -> baseErrors
                        else -> listOfNotNull(if (t.e) null else t.g) + otherFields
                    }
                    // t.j is appended unless the error's t() reports HIDDEN.
                    return if (controllerError.t() != t0_2.HIDDEN) finalList + t.j else finalList
                }
                else -> {
                    val canUseVault = p1 as Boolean?
                    val elementsSessionId = p2 as String?
                    val confirmationTokenId = p3 as Boolean
                    val customerState = p4 as m_2?
                    val useLink = customerState?.let { state: m_2 -> state.o0 } ?: false
                    val paymentMethods = customerState?.let { state: m_2 -> state.S() } ?: emptyList()
                    val t = target as o1_2
                    // The checkout callbacks are passed as method references bound to t, and the
                    // last argument is true only when customerState.w is a q2_2.
                    return E2_2.a(
                        canUseVault,
                        elementsSessionId,
                        useLink,
                        t.O0,
                        confirmationTokenId,
                        paymentMethods,
                        t.P0,
                        t::checkoutWithGooglePay,
                        t::checkoutWithLink,
                        customerState?.w is q2_2,
                    )
                }
            }
        }
    }
