package app.map

import io.sentry.h0_2
import io.sentry.okhttp.c_2

class ProxyListConfigurer(
    private val items: List<*>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 26 treats the argument as options.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        26 -> {
            val options = p0 as h0_2
            // An empty list adds no "proxies" entry at all, not an empty one.
            if (items.isNotEmpty()) {
                options.n("proxies", items.joinToString(transform = c_2.y))
            }
            Unit
        }

        else -> {
            // Looks up the item at the index; no value is produced for it.
            items[(p0 as Number).toInt()]
            null
        }
    }
}
