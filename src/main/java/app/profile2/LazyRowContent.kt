/*
 * Supplies a LazyListScope builder that emits one lazy-list entry per gallery item of the given
 * profile information. Kind 0 and all other kinds differ only in the numbers passed to
 * ProxyListConfigurer and SectionItemsContent.
 */
package app.profile2

import androidx.compose.foundation.lazy.LazyListScope
import app.items.SectionItemsContent
import app.map.ProxyListConfigurer
import app.profile.ProfileInformationViewEntity

class LazyRowContent(val information: ProfileInformationViewEntity, val kind: Int) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (this.kind) {
            0 -> {
                val list = this.information.galleryItems
                scope.items(list.size, null, ProxyListConfigurer(list, 22), L0.c_2(-632812321, SectionItemsContent(list, 1), true))
            }
            else -> {
                val list2 = this.information.galleryItems
                scope.items(list2.size, null, ProxyListConfigurer(list2, 25), L0.c_2(-632812321, SectionItemsContent(list2, 2), true))
            }
        }
    }
}
