/*
 * When invoked, calls z_2.j with the held data source and 0.
 */
package app.login.actions

import j0.z_2
import j0.j

class ReloadCoroutine(
    private val dataSource: z_2,
) {
    suspend operator fun invoke() {
        z_2.j(dataSource, 0)
    }
}
