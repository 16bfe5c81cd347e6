package account

/**
 * Kotlin reads the Java getter getIsRegistered() as a property; callers that ask isRegistered()
 * get the same flag.
 */
fun CheckUserAccountExistenceResponseModel.isRegistered(): Boolean = getIsRegistered()
