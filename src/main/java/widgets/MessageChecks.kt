package widgets

object MessageChecks {
    /** Whether a field's message holds a string resource (-1 and 0 stand for none). */
    fun isMeaningful(messageRes: Int): Boolean = messageRes != -1 && messageRes != 0
}
