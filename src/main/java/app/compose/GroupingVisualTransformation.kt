/*
 * Formats text for display by cutting it to the length of settings.c and inserting settings.b
 * after two fixed positions. A single offset mapping, built once at construction, is returned with
 * every result.
 */
package app.compose

import U4.y6_2

class GroupingVisualTransformation(
    val settings: B0.z_2
) : D1.O_2 {
    val firstDelimiter: Int = yd.o_2.D(settings.a, settings.b, 0, 6)
    val lastDelimiter: Int = yd.o_2.I(settings.a, settings.b, 0, 6)
    val totalLength: Int = settings.c.length

    val offsetMapping = M6.c_2(1, this)

    override fun a(text: x1.f_2): D1.L {
        var cleaned = text.w
        if (cleaned.length > totalLength) {
            val range = y6_2.m(0, totalLength)
            cleaned = cleaned.substring(range.w, range.x + 1)
        }
        var formatted = ""
        var counter = 0
        for (char in cleaned) {
            val newPos = counter + 1
            formatted += char
            // Each separator follows character index counter. With firstDelimiter 2 and
            // lastDelimiter 5, "12345678" becomes "12-34-5678" when the separator is "-", since
            // inserts follow the 2nd and 4th characters.
            if (newPos == firstDelimiter || counter + 2 == lastDelimiter) {
                formatted = Util.newBuilderWith(formatted).append(settings.b).toString()
            }
            counter = newPos
        }
        return D1.L(x1.f_2(6, formatted, null), offsetMapping)
    }
}
