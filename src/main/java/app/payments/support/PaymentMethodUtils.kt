/*
 * Turns payment selections and event parts into analytics strings, turns lists of HTTP protocols
 * into names or a length-prefixed byte encoding, and reports whether the VM is Dalvik, all through
 * static companion functions. An instance implements several one-method interfaces. Only read()
 * depends on caseIndex; apply, construct and create ignore it. The secondary constructor fixes
 * caseIndex at 8, which read() handles in its else branch.
 */
package app.payments.support

import bytes.ByteQueue

import clients.DependentClient

import components.ServiceFactory

import container.ServiceContainer

import deps.Dependency

import flags.FlagDefaults
import flags.FlagReader

import functions.Mapper

import gesture.GestureHandler

import http.HttpProtocol

import mapping.ValueTransform

import reflect.InstanceConstructor

import selection.GooglePaySelection
import selection.LinkInlineSelection
import selection.LinkSelection
import selection.NewCardSelection
import selection.NewPaymentSelection
import selection.PaymentSelection
import selection.SavedSelection

import touch.TouchConfig

import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration

import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u3_2
import com.stripe.android.paymentsheet.analytics.EventReporter

import java.io.EOFException
import java.util.concurrent.ConcurrentHashMap

/**
 * Payment-method and protocol string helpers, plus several small implementations selected by
 * [caseIndex].
 */
class PaymentMethodUtils(
    val caseIndex: Int,
) : Mapper, ServiceFactory, InstanceConstructor, ValueTransform, FlagReader {
    /**
     * Each branch first evaluates one or two expressions and discards their results, then returns
     * its last expression cast to Long, Int, Boolean or String?. A cast that does not match the
     * runtime type throws ClassCastException. Cases 16 to 28 are listed explicitly. Any other
     * caseIndex, including the 8 set by the secondary constructor, falls to the else branch.
     */
    override fun read(): Any? {
        return when (caseIndex) {
            // Cases 16, 21 and 25 and the else branch narrow their Long with toInt(), which keeps
            // only the low 32 bits. Cases 22, 23, 24 and 26 return the Long unchanged, and case 28
            // returns a nullable String.
            16 -> {
                FlagDefaults.list
                U2_2.x.get()
                (W2_2.o0.b() as Long).toInt()
            }

            17 -> {
                FlagDefaults.list
                W3_2.x.w.w as X3_2
                Y3_2.a.b() as Boolean
            }

            18 -> {
                FlagDefaults.list
                c4_2.x.get()
                e4_2.a.b() as Boolean
            }

            19 -> {
                FlagDefaults.list
                N3_2.x.w.w as O3_2
                P3_2.a.b() as Boolean
            }

            // Unlike every other branch, case 20 does not touch FlagDefaults.list before its
            // casts.
            20 -> {
                s3_2.x.w.w as t3_2
                u3_2.a.b() as Boolean
            }

            21 -> {
                FlagDefaults.list
                U2_2.x.get()
                (W2_2.n0.b() as Long).toInt()
            }

            22 -> {
                FlagDefaults.list
                U2_2.x.get()
                W2_2.G.b() as Long
            }

            23 -> {
                FlagDefaults.list
                U2_2.x.get()
                W2_2.y.b() as Long
            }

            24 -> {
                FlagDefaults.list
                U2_2.x.get()
                W2_2.S.b() as Long
            }

            25 -> {
                FlagDefaults.list
                U2_2.x.get()
                (W2_2.m.b() as Long).toInt()
            }

            26 -> {
                FlagDefaults.list
                H3_2.x.get()
                J3_2.b.b() as Long
            }

            27 -> {
                FlagDefaults.list
                d3_2.x.w.w as e3_2
                f3_2.b.b() as Boolean
            }

            28 -> {
                FlagDefaults.list
                U2_2.x.get()
                W2_2.t0.b() as String?
            }

            else -> {
                // Reached for caseIndex 8 and for any value outside 16 to 28.
                FlagDefaults.list
                U2_2.x.get()
                (W2_2.t.b() as Long).toInt()
            }
        }
    }

    /**
     * Identity mapping: returns its argument unchanged, null included.
     */
    override fun apply(o: Any?): Any? = o

    /**
     * Each call builds a new, empty concurrent map, so no map is shared between calls.
     */
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()

    /**
     * Looks up the container's provider for Dependency on every call and wraps it in a new
     * DependentClient.
     */
    override fun create(container: ServiceContainer): Any = DependentClient(container.getProvider(Dependency::class.java))

    /**
     * Delegates with caseIndex 8, so read() on an instance built this way takes its else branch.
     */
    constructor(context: Context, touchConfig: TouchConfig) : this(8) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureHandler(0, this))
    }

    companion object {
        /**
         * Chooses the name by runtime class: both Link kinds give "link", and both new-card and
         * new-payment selections give "newpm".
         */
        @JvmStatic
        fun paymentMethodTypeName(uiDefinition: PaymentSelection?): String =
            when (uiDefinition) {
                is GooglePaySelection -> "googlepay"
                is SavedSelection -> "savedpm"
                is LinkSelection, is LinkInlineSelection -> "link"
                is NewCardSelection, is NewPaymentSelection -> "newpm"
                // A null selection yields "unknown" rather than throwing.
                null -> "unknown"
            }

        /**
         * The mode is interpolated through its toString(). For a mode whose string form is
         * "custom" and the event "init", the result is "mc_custom_init".
         */
        @JvmStatic
        fun buildEventName(mode: EventReporter.Mode, event: String): String = "mc_${mode}_$event"

        /**
         * Removes every HTTP_1_0 entry and keeps the order and any duplicates of the rest,
         * returning each one's protocolName.
         */
        @JvmStatic
        fun filterProtocolNames(protocols: List<HttpProtocol>): List<String> =
            protocols
                .filter { it != HttpProtocol.HTTP_1_0 }
                .map(HttpProtocol::protocolName)

        /** Encodes each protocol name as a length byte followed by its UTF-8 text. */
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray =
            ByteQueue()
                .also { buffer ->
                    filterProtocolNames(protocols).forEach { protocol ->
                        buffer.writeByte(protocol.length)
                        // A two-character name "h2" is written as the bytes 2, 'h', '2'. After all
                        // names are written, the whole buffer is read out as one array of
                        // buffer.size bytes, so an empty or all-HTTP_1_0 list gives an empty
                        // array.
                        buffer.writeUtf8(protocol)
                    }
                }.let { buffer -> buffer.readByteArray(buffer.size) }

        /**
         * True only when the java.vm.name system property equals "Dalvik" exactly; an unset
         * property gives null and therefore false. The property is read again on every access.
         */
        @JvmStatic
        val isDalvik: Boolean
            get() = System.getProperty("java.vm.name") == "Dalvik"
    }
}
