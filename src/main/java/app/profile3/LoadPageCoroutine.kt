/*
 * Suspending call that forwards its stored state and page to z_2.f.
 */
package app.profile3

import j0.z_2
import j0.f

class LoadPageCoroutine(
    private val state: z_2,
    private val page: Int
) {
    suspend operator fun invoke(): kotlin.Unit {
        z_2.f(state, page)
    }
}
