// Stands in for the 3-D Secure SDK's message errors (Stripe's Android SDK, not served here) under the
// names that the merged helpers in app/ui3/EventCapacityScreen.kt use: the error code enum and the
// exception carrying a protocol error code and the offending detail.
package app.protocol

enum class MessageErrorCode { UnrecognizedCriticalMessageExtensions }

class MessageParseException(message: String, val errorCode: Int, val errorDetail: String?) : Exception(message)
