/*
 * A dialog event holding one image url; two instances are equal, and hash alike, exactly when
 * their url strings match.
 */
package app.ui2

class PreLoadNextSlideImageEffect(
    val imageUrl: String,
) : DialogEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PreLoadNextSlideImageEffect) return false

        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return imageUrl.hashCode()
    }

    /**
     * Prints without the Effect suffix.
     */
    override fun toString(): String {
        return "PreLoadNextSlideImage(imageUrl=$imageUrl)"
    }

}
