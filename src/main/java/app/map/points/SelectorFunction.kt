/*
 * Bundles many unrelated one-argument lambdas into one class, whose kind picks the branch on every
 * call. Most branches only cast the argument and return Unit, while a few build strings, keys,
 * flags or objects. Each branch casts the argument to its own expected type, so passing another
 * type throws ClassCastException.
 */
package app.map.points

import app.connection.ConnectionConfig
import app.content.ContentItem
import app.content.EmptyContent
import app.descriptors.DescriptorFunction
import app.entries.ListEntry
import app.list.ListItem
import app.list.OptionListItem
import app.status.CompletedStatus
import app.status.Status
import com.mapbox.maps.MapView

/** Runs one of several small callbacks, chosen by [kind]. */
class SelectorFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val Unit: Unit = Unit
        // Kinds not listed here, including negatives and values above 28, fall through to the else
        // branch.
        when (kind) {
            0 -> {
                arg as MapView
                return Unit
            }
            1 -> {
                arg as ConnectionConfig
                return Unit
            }
            2 -> {
                // Unlike kind 1, a null argument passes this cast.
                arg as ConnectionConfig?
                return Unit
            }
            // Registers five JSON element names on the builder, each paired with a
            // DescriptorFunction of kinds 5 through 9 in that order.
            3 -> {
                val builder = arg as Nd.a_2
                Nd.a_2.a(builder, "JsonPrimitive", Qd.p_2(DescriptorFunction(5)))
                Nd.a_2.a(builder, "JsonNull", Qd.p_2(DescriptorFunction(6)))
                Nd.a_2.a(builder, "JsonLiteral", Qd.p_2(DescriptorFunction(7)))
                Nd.a_2.a(builder, "JsonObject", Qd.p_2(DescriptorFunction(8)))
                Nd.a_2.a(builder, "JsonArray", Qd.p_2(DescriptorFunction(9)))
                return Unit
            }
            // Formats a map entry as key:value. The key is written by Rd.A_2.a into the builder,
            // then ':' and the value's text are appended.
            4 -> {
                arg as Map.Entry<*, *>
                val key: String = arg.key as String
                val value: Qd.m_2 = arg.value as Qd.m_2
                val builder = StringBuilder()
                Rd.A_2.a(key, builder)
                return builder.append(':').append(value).toString()
            }
            5 -> {
                arg as R3.o_2
                return true
            }
            // Accepts null and returns a new J1.e_2 built from 56, whatever the input.
            6 -> {
                arg as J1.e_2?
                return J1.e_2(56)
            }
            7 -> {
                arg as V0.c_2?
                return Unit
            }
            8 -> {
                arg as String
                return arg
            }
            9 -> {
                arg as v1.k_2
                v1.t_2.g(arg, 1)
                return Unit
            }
            10 -> {
                arg as v1.k_2
                arg.e(v1.r_2.m, Unit)
                return Unit
            }
            11 -> {
                arg as b0.k_2
                return EmptyContent
            }
            12 -> {
                arg as Int
                return arg
            }
            // Builds a list key from the item id and, for option items that have an option, the
            // option name. For example, id 7 with option "Red" gives "7-Red", and other items give
            // just "7". A null id is dropped, and with neither value the result is empty.
            13 -> {
                arg as ListItem
                val optionItem: OptionListItem? = arg as? OptionListItem
                var optionName: String? = null
                if (optionItem != null) {
                    val option = optionItem.option
                    if (option != null) {
                        optionName = option.name
                    }
                }

                return listOfNotNull(arg.id, optionName).joinToString("-")
            }
            14 -> {
                arg as ContentItem
                return arg.key
            }
            15 -> {
                arg as String
                return Unit
            }
            // Seven kinds share this cast-only branch.
            16, 17, 18, 22, 23, 24, 28 -> {
                arg as Y0.d_2
                return Unit
            }
            19 -> {
                arg as v1.k_2
                v1.u_2.a(arg)
                return Unit
            }
            // Kinds 20 and 21 both return the entry's key.
            20, 21 -> {
                arg as ListEntry
                return arg.key
            }
            25 -> {
                arg as String
                return Unit
            }
            26 -> {
                arg as T9.i_2
                return T9.i_2.a(arg, null, null, null, 3)
            }
            // Returns true only for CompletedStatus instances; any other Status gives false.
            27 -> {
                arg as Status
                return arg is CompletedStatus
            }
            else -> {
                // The result comes from V4.B3_2.a(2) wrapped in k0.b_2.
                arg as k0.r_2
                val span: Long = V4.B3_2.a(2)
                return k0.b_2(span)
            }
        }
    }
}
