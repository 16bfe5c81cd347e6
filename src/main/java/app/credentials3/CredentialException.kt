/*
 * Holds a credential error's description, numeric code and detail, and builds the exception
 * message from them as "code - description (detail)".
 */
package app.credentials3

class CredentialException(
    val description: String,
    val errorCode: Int,
    val detail: String
) : Exception("$errorCode - $description ($detail)") {
    companion object {
        const val DEFAULT_CODE = 0
    }

    constructor(e: CredentialErrorType, detail: String) : this(
        description = e.description,
        errorCode = e.errorCode,
        detail = detail
    )
}
