/*
 * Bundles many small one-argument functions behind one class, picked by kind; GridContentLambda
 * uses kinds 0 to 5 as grid item spans. Kinds that read arg cast it to the type their branch needs
 * and throw ClassCastException on anything else.
 */
package app.map.events2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.event.details.EventDetailsScreenState
import app.map.layout.LayoutDimensions
import app.map.type.MapTypeComposable
import app.parcelable.NetworkType
import app.payment.PaymentDetail
import app.payment.PaymentSource
import app.payment.result.PaymentResult
import app.state.load.Empty
import app.state.load.LoadState
import app.state.load.Loaded
import app.text.StringConcat
import app.types.checks.TypeChecks
import app.types.lookup.TypeLookup
import app.types.model.TypeClass
import app.types.ref.EventTypeRef
import app.types.util.TypeUtils
import v1.t_2
import v1.u_2
import D0.k

internal class MiscLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 28 are matched one by one; any other value, negative ones included, takes the
        // final branch and needs a PaymentResult.
        return when (kind) {
            // Kinds 0 to 5 ignore the span scope, so the width never adapts to the grid's line
            // span.
            0 -> GridItemSpan(2)
            1 -> GridItemSpan(2)
            2 -> GridItemSpan(2)
            3 -> GridItemSpan(2)
            4 -> GridItemSpan(2)
            5 -> GridItemSpan(2)
            6 -> Unit
            7 -> true
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> {
                t_2.k(arg as SemanticsPropertyReceiver, "CircularProgressIndicator")
                Unit
            }
            // Tries the lookup first; only when it returns null and TypeChecks.isSupported(ref)
            // holds is a new TypeClass built, otherwise the result is null.
            14 -> (arg as EventTypeRef).let { ref ->
                TypeLookup.find(ref) ?: if (TypeChecks.isSupported(ref)) TypeClass(ref) else null
            }
            // Same lookup as kind 14, then TypeUtils.wrap on a non-null result; a null stays null
            // and wrap is not called.
            15 -> (arg as EventTypeRef).let { ref ->
                (TypeLookup.find(ref) ?: if (TypeChecks.isSupported(ref)) TypeClass(ref) else null)
                    ?.let(TypeUtils::wrap)
            }
            16 -> {
                u_2.a(arg as SemanticsPropertyReceiver)
                Unit
            }
            17 -> {
                u_2.a(arg as SemanticsPropertyReceiver)
                Unit
            }
            18 -> Unit
            19 -> Unit
            // A loaded content becomes Loaded with its value, and anything else becomes Empty.
            20 -> (arg as LoadState).content.let { if (it.isLoaded) Loaded(it.value) else Empty }
            21 -> true
            22 -> Unit
            23 -> Unit
            24 -> {
                arg as MapTypeComposable?
                // The size is only read, its value is not used
                LayoutDimensions.size
                Unit
            }
            25 -> Unit
            26 -> {
                u_2.a(arg as SemanticsPropertyReceiver)
                Unit
            }
            27 -> (arg as EventDetailsScreenState).copy()
            28 -> StringConcat.concat("payment_detail_", (arg as PaymentDetail).id())
            else -> (arg as PaymentResult).let { result ->
                (result.detail as? PaymentSource)?.networkType ?: NetworkType.Unknown
            }
        }
    }
}
