/*
 * Turns one argument into a result by a case number fixed when the object is built, so one class
 * can serve as many small one-argument callbacks. Some branches build text: bold and link markup
 * from tuple entries, and country labels made of a flag emoji, a name and a dial code. Others turn
 * a list of H0_2 items into one combined flow. The rest act on the argument and return Unit. The
 * only state is caseIndex, so calls may come in any order.
 */
package app.ui.actions2

import A0.n3_2
import Eb.h_2
import Ed.i_2
import U2.X_2
import U4.i5_2
import U4.m7_2
import U4.o0_2
import bd.C_2
import bd.m_2
import bd.o_2
import n9.c_2
import app.ui4.H0_2
import app.ui4.K_2
import app.ui4.d1_2
import app.ui4.n0_2
import app.ui4.r0_2
import app.ui4.u1_2
import v1.k_2
import v1.r_2
import v1.u_2
import yd.j
import java.util.Locale

/**
 * caseIndex never changes after construction and picks one branch of invoke on each call; any
 * value outside 0..28 goes to the else branch, which calls m7_2.i().
 */
class DispatchLambda(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts arg to the type it expects, so a wrong argument type throws
     * ClassCastException, and branches using !! throw NullPointerException on null input.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            // The result of a() is indexed like a tuple, and entry 1 becomes the bold text.
            val tuple = (arg as j).a() as C_2
            val subType = tuple[1]
            "<b>$subType</b>"
        }
        1 -> {
            val tuple = (arg as j).a() as C_2
            // Entry 2 is the link target and entry 1 the visible text.
            val url = tuple[2]
            val text = tuple[1]
            "<a href=\"$url\">$text</a>"
        }
        2 -> Unit
        3 -> Unit
        4 -> m_2.P(arg as List<*>)
        5 -> {
            val listItems = arg as List<H0_2>
            // Each list item adds one flow, in list order, taken from item.f().d().
            val flowList = ArrayList<i_2>(o_2.o(listItems, 10))
            for (item in listItems) {
                flowList.add(item.f().d())
            }
            // An empty list takes the branch built from bd.u_2.w and wrapped by i5_2.i; otherwise
            // the flows go to h_2 as an array with tag 4.
            val combinedFlow = if (flowList.isEmpty()) {
                i5_2.i(m_2.I(m_2.E(bd.u_2.w)) as K_2)
            } else {
                h_2(m_2.g0(flowList).toTypedArray(), 4)
            }
            // Eb.i_2 gets the same flowList with tag 2; cases 6 to 8 repeat this shape, with each
            // tag one higher per case.
            Ec.c_2(combinedFlow, Eb.i_2(2, flowList))
        }
        6 -> {
            val listItems = arg as List<H0_2>
            val flowList = ArrayList<i_2>(o_2.o(listItems, 10))
            for (item in listItems) {
                // Cases 6 and 7 both read item.c() and differ only in their tags; case 8 reads
                // item.d().
                flowList.add(item.c())
            }
            val combinedFlow = if (flowList.isEmpty()) {
                i5_2.i(o_2.p(m_2.g0(bd.u_2.w)))
            } else {
                h_2(m_2.g0(flowList).toTypedArray(), 5)
            }
            Ec.c_2(combinedFlow, Eb.i_2(3, flowList))
        }
        7 -> {
            val listItems = arg as List<H0_2>
            val flowList = ArrayList<i_2>(o_2.o(listItems, 10))
            for (item in listItems) {
                flowList.add(item.c())
            }
            val combinedFlow = if (flowList.isEmpty()) {
                i5_2.i(o_2.p(m_2.g0(bd.u_2.w)))
            } else {
                h_2(m_2.g0(flowList).toTypedArray(), 6)
            }
            Ec.c_2(combinedFlow, Eb.i_2(4, flowList))
        }
        8 -> {
            val listItems = arg as List<H0_2>
            val flowList = ArrayList<i_2>(o_2.o(listItems, 10))
            for (item in listItems) {
                flowList.add(item.d())
            }
            val combinedFlow = if (flowList.isEmpty()) {
                i5_2.i(o_2.p(m_2.g0(bd.u_2.w)))
            } else {
                h_2(m_2.g0(flowList).toTypedArray(), 7)
            }
            Ec.c_2(combinedFlow, Eb.i_2(5, flowList))
        }
        9 -> o0_2.c(arg as String?)
        10 -> (arg as c_2?)!!.x
        11 -> {
            val countryInfo = arg as c_2?
            val countryCode = countryInfo!!.w.w
            // Only two-character codes get a flag. For example, "US" gives 85 + 127397 = 127482
            // and 83 + 127397 = 127480, the regional indicators U+1F1FA and U+1F1F8, which show as
            // the US flag. Any other length, including empty, gets the globe.
            val flagEmoji = if (countryCode.length == 2) {
                // Shifts 'A'..'Z' onto the regional indicator symbols
                val codePoint1 = Character.codePointAt(countryCode, 0) - -127397
                val codePoint2 = Character.codePointAt(countryCode, 1) - -127397
                String(Character.toChars(codePoint1) + Character.toChars(codePoint2))
            } else {
                "\uD83C\uDF10" // Globe emoji as fallback
            }
            "$flagEmoji ${countryInfo.x}"
        }
        12 -> {
            (arg as U0.j?)!!.c(false)
            Unit
        }
        13 -> {
            u_2.a(arg as k_2)
            Unit
        }
        14 -> {
            val countryInfo = arg as c_2?
            val countryCode = countryInfo!!.w.w
            val flagEmoji = if (countryCode.length == 2) {
                val codePoint1 = Character.codePointAt(countryCode, 0) - -127397
                val codePoint2 = Character.codePointAt(countryCode, 1) - -127397
                String(Character.toChars(codePoint1) + Character.toChars(codePoint2))
            } else {
                "\uD83C\uDF10"
            }
            // The code is upper-cased with Locale.ROOT, so "us" and "US" find the same r0_2.b
            // entry. If there is no entry, dialCodeInfo is null, and dialCodeString stays null
            // when either the entry or its a is missing.
            val dialCodeInfo = (r0_2.b as Map<*, *>)[countryInfo.w.w.uppercase(Locale.ROOT)] as n0_2?
            val dialCodeString = dialCodeInfo?.a?.let { "  $it  " }
            m_2.N(
                bd.k_2.r(arrayOf(flagEmoji, dialCodeString)),
                "", null, null, null, 62
            )
        }

        15 -> {
            val countryInfo = arg as c_2?
            val countryCode = countryInfo!!.w.w
            val flagEmoji = if (countryCode.length == 2) {
                val codePoint1 = Character.codePointAt(countryCode, 0) - -127397
                val codePoint2 = Character.codePointAt(countryCode, 1) - -127397
                String(Character.toChars(codePoint1) + Character.toChars(codePoint2))
            } else {
                "\uD83C\uDF10"
            }
            // Unlike case 14, the dial code is not padded; it comes after the country's x, and the
            // parts are joined with a single-space separator.
            val dialCodeInfo = (r0_2.b as Map<*, *>)[countryInfo.w.w.uppercase(Locale.ROOT)] as n0_2?
            m_2.N(
                bd.k_2.r(arrayOf(flagEmoji, countryInfo.x, dialCodeInfo?.a)),
                " ", null, null, null, 62
            )
        }

        // Cases 16 and 17 need a non-null r0_2 and return its b() or d().
        16 -> (arg as r0_2?)!!.b()
        17 -> (arg as r0_2?)!!.d()
        // Null input throws here instead of giving "null".
        18 -> (arg as Boolean?)!!.toString()
        19 -> zc.a_2(arg as String?, true)
        20 -> Unit
        // Sends r_2.h with a Unit payload through the argument's e method.
        21 -> {
            (arg as k_2).e(r_2.h, Unit)
            Unit
        }
        22 -> {
            val validationState = arg as d1_2?
            val contentType = u1_2.a
            Unit
        }
        23 -> {
            (arg as U0.j?)!!.c(false)
            Unit
        }
        24 -> {
            val autofillType = arg as String?
            // No reporter is installed by default, so the event is dropped
            val message = "LocalAutofillEventReporter $autofillType event not reported"
            Unit
        }
        25 -> Unit
        26 -> {
            val tabKind = arg as n3_2
            // This compares identity, so it is true for every tab kind except the Hidden instance
            // itself.
            n3_2.Hidden !== tabKind
        }
        27 -> true
        // Changes the argument by setting its b flag to true.
        28 -> {
            (arg as X_2?)!!.b = true
            Unit
        }
        else -> m7_2.i()
    }

}
