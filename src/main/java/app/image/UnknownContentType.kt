/*
 * Wraps any content-type string as a ContentType, printed as Unknown(value=…).
 */
package app.image

data class UnknownContentType(override val value: String) : ContentType {
    override fun toString(): String = "Unknown(value=$value)"
}
