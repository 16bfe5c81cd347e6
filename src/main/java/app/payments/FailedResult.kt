/*
 * A LoadResult carrying a failure message, with value equality: two instances are equal exactly
 * when their messages are equal, and hashCode follows the message.
 */
package app.payments

import app.text.DisplayText

class FailedResult(val message: DisplayText) : LoadResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FailedResult) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "Failed(message=$message)"
}
