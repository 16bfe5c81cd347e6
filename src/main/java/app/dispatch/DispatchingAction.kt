/*
 * Bundles many unrelated actions into one function object: each instance stores an integer kind, a
 * target and an optional argument, and invoke casts both to the types that kind expects before
 * acting. Most kinds launch a coroutine on a view model or pass the argument to a stored callback
 * and return Unit, while kinds 4, 7 and 15 return a computed value. A target or argument of the
 * wrong type for its kind fails with a ClassCastException on invoke, not at construction.
 */
package app.dispatch

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.actions2.SignInViewModel
import app.alerts.AlertViewModel
import app.alerts.FilterItemsCoroutine
import app.certificate.editor.CertificateViewModel
import app.certificate.editor.RemovePhotoJob
import app.certificate.entity.CertListArgs
import app.certificate.entity.CertificatePhoto
import app.certificates2.CertificateGalleryViewEntity
import app.hobby.HobbyInformation
import app.login.actions.ProfileViewModel
import app.login.actions.SubmitCredentials
import app.save.ui.SaveViewModel
import app.save.ui.ToggleSkillContinuation
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import event.entity.TicketInformationViewEntity
import org.lannera.viwin.data.solmeNia.settings.notificationSettings.NotificationSettingType
import skill.entity.SkillInformationViewEntity
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.EmptyCoroutineContext
import U2.j
import U2.u

/** Runs one of several captured actions, chosen by [kind], on [target] and [argument]. */
class DispatchingAction(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 through 17 are handled explicitly; any other value, including negative ones,
        // falls to the else branch.
        return when (kind) {
            0 -> {
                val c = target as AuthViewModel
                c.launchInContext(EmptyCoroutineContext) { GoogleSignInCoroutine(c, argument as Context)() }
                Unit
            }

            1 -> {
                (target as (NotificationSettingType) -> Unit)(argument as NotificationSettingType)
                Unit
            }

            2 -> {
                val c = target as FinancialConnectionsSheetNativeActivity
                val viewModel = c.t()
                val state = argument as U2.I_2
                // The pane is computed only when state.j() is non-null; otherwise null is passed
                // on to ma.o_2.
                val pane = state.j()?.let { ia.B_2.b(it) }
                Bd.F_2.v(viewModel.viewModelScope, null, ma.o_2(pane, null, viewModel), 3)
                // This second call runs only when state.u() is false, after the coroutine launch
                // above.
                if (!state.u()) ma.t_2.o(c.t(), null, null, 1)
                Unit
            }

            3 -> {
                val c = target as SignInViewModel
                c.launchInContext(EmptyCoroutineContext) { app.actions2.GoogleSignInCoroutine(c, argument as Context).invoke() }
                Unit
            }

            4 -> {
                val metrics = target as q9.v_2
                val request = argument as q9.T_2
                val configureConnection = om.d_2(2)
                val url = request.f()
                // The URL from request.f() must use https, because the opened connection is cast
                // to HttpsURLConnection.
                val connection = URL(url).openConnection() as HttpsURLConnection
                configureConnection.invoke(connection, request)
                val stripeConnection = q9.P_2(connection)
                val requestUrl = request.f()
                val logger = metrics.e
                // On success the response is logged and returned as this kind's result; on failure
                // it is logged, an IOException is rethrown wrapped together with the request URL,
                // and other exceptions are rethrown unchanged.
                runCatching {
                    stripeConnection.a().also { logger.c(it.toString()) }
                }.getOrElse { ex ->
                    logger.b("Exception while making Stripe API request", ex)
                    throw if (ex is IOException) V4.H3_2.q(ex, requestUrl) else ex
                }
            }

            5 -> {
                val c = target as qa.j
                // Ignores calls arriving within 500 ms of the previous one
                if (System.currentTimeMillis() - c.a >= 500L)
                    (argument as () -> Unit).invoke()
                // The timestamp is refreshed even when the call is skipped, so calls at 0, 300 and
                // 600 ms run only the first: 300 is 300 ms after 0, and 600 is 300 ms after the
                // skipped 300.
                c.a = System.currentTimeMillis()
                Unit
            }

            6 -> {
                val c = target as AlertViewModel
                c.launchInContext(EmptyCoroutineContext, FilterItemsCoroutine(c, argument as HobbyInformation, null))
                Unit
            }

            7 -> {
                val defaultAuthenticators = (target as tb.a_2).d
                var authenticators: Map<*, *> = emptyMap<Any?, Any?>()
                // When d is false, no lookup happens and the empty map is returned.
                if (defaultAuthenticators)
                    try {
                        // The handler map is read by reflection through the INSTANCE field and its
                        // get method; any failure, including a missing field or method or a failed
                        // cast, is reported with the argument Context and leaves the map empty.
                        val instance = PaymentSheetNextActionHandlers::class.java
                            .getDeclaredField("INSTANCE").get(null)
                        authenticators = instance.javaClass.getDeclaredMethod("get").invoke(instance)
                                as Map<*, *>
                    } catch (e: Exception) {
                        U4.D0_2.c(
                            sb.a_2.a(argument as Context),
                            sb.e_2.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                            V4.J3_2.b(e),
                            null,
                            4
                        )
                    }
                authenticators
            }

            8 -> {
                (target as (app.ui4.S0_2) -> Unit)(argument as app.ui4.S0_2)
                Unit
            }

            9 -> {
                val c = target as SaveViewModel
                c.launchCoroutine(ToggleSkillContinuation(c, argument as SkillInformationViewEntity, null))
                Unit
            }

            10 -> {
                val c = target as CertificateViewModel
                c.launchInContext(EmptyCoroutineContext, RemovePhotoJob(c, argument as CertificatePhoto, null))
                Unit
            }

            11 -> {
                (target as (TicketInformationViewEntity) -> Unit)(argument as TicketInformationViewEntity)
                Unit
            }

            12 -> {
                (target as (CertificateGalleryViewEntity) -> Unit)(argument as CertificateGalleryViewEntity)
                Unit
            }

            13 -> {
                val args = argument as yb.V_2
                val value = args.m0.value as Gb.u_2?
                (target as Bb.c_2).h(value)
                args.s()
                Unit
            }

            14 -> {
                val args = argument as yb.o1_2
                val m0 = args.m0
                (target as Bb.c_2).h((m0.w as Ed.n0_2).value as Gb.u_2?)
                val item = (m0.w as Ed.n0_2).value as Gb.u_2?
                if (item is Gb.t_2) {
                    val value = args.Y.value as Ra.m_2?
                    if (value != null) {
                        val exposureConfig = args.z0.w
                        val paymentMethod = args.E0
                        if (paymentMethod.c(value.w, item.w, exposureConfig) &&
                            args.x.q0 != yb.E0_2.Horizontal &&
                            args.Z.g.x.invoke() !is Hb.i_2
                        ) {
                            paymentMethod.b(item.w, yb.Z0_2(args, 2))
                            return Unit
                        }
                    }
                }
                // Reached when any of those conditions fails, including when item is null, and
                // passes the item along with SheetBottomBuy.
                args.v(item, yb.c1_2.SheetBottomBuy)
                Unit
            }

            // Returns whatever a yields for the character sequence rather than Unit.
            15 -> (target as yd.l_2).a(argument as CharSequence)

            16 -> {
                (target as (String) -> Unit).invoke((argument as CertListArgs).link)
                Unit
            }

            17 -> {
                val c = target as zb.C_2
                Bd.F_2.v(c.viewModelScope, null, zb.B_2(c, argument as oc.e_2, null), 3)
                Unit
            }

            else -> {
                (target as e1.a_2).a(0)
                val c = argument as ProfileViewModel
                c.launchInContext(EmptyCoroutineContext, SubmitCredentials(c, null))
                Unit
            }
        }
    }
}
