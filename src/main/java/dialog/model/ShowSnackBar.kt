package dialog.model

data class ShowSnackBar(
    override val text: Int? = null,
    override val message: String? = null,
) : DialogState() {
    /**
     * As body properties, these are -1 on every instance and left out of equals, hashCode and
     * copy.
     */
    override val buttonText: Int? = -1
    override val leftIcon: Int = -1
    override val rightIcon: Int = -1
    override fun toString(): String {
        return "ShowSnackBar(leftIcon=$leftIcon, text=$text, message=$message, buttonText=$buttonText, rightIcon=$rightIcon)"
    }
}
