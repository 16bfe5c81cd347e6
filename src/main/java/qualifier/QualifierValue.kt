/*
 * A Koin qualifier wrapping a string, which toString returns unchanged.
 */
package qualifier

import org.koin.core.qualifier.Qualifier

/**
 * Simple String qualifier
 */
data class QualifierValue(override val value: String) : Qualifier {
    override fun toString(): String {
        return value
    }
}
