package app.brand

import app.parcelable.NetworkType

/**
 * Holds no state, so the one shared instance behaves identically for every caller.
 */
object BrandParamChecker : CacheSaver {

    override fun checkBrand(brand: NetworkType) {
        // Nothing to do beyond accepting a non-null brand.
    }

}
