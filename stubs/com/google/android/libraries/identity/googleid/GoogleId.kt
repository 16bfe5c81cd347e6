// Stand-in for Google sign-in's ID-token library (com.google.android.libraries.identity.googleid),
// a sign-in service that is not rebuilt here; androidx.credentials itself is the real library. It
// keeps only what the app's own code calls: the request option, the ID-token credential read from
// a CustomCredential's data, and its parsing error. No Google account is reached: a credential
// exists only where a test's own call builds one.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.GetCustomCredentialOption
import androidx.credentials.CustomCredential

/** Asks the credential manager for a Google ID token. */
class GetGoogleIdOption : GetCustomCredentialOption(
    GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
    Bundle(),
    Bundle(),
    false,
    true,
    emptySet(),
    CredentialOption.PRIORITY_OIDC_OR_SIMILAR
)

class GoogleIdTokenParsingException(cause: Throwable? = null) : Exception(cause)

/** The account a sign-in hands back: its id (the email) and its ID token. */
class GoogleIdTokenCredential(val id: String, val idToken: String) :
    CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, toBundle(id, idToken)) {

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        private const val BUNDLE_KEY_ID_TOKEN =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        private fun toBundle(id: String, idToken: String): Bundle = Bundle().apply {
            putString(BUNDLE_KEY_ID, id)
            putString(BUNDLE_KEY_ID_TOKEN, idToken)
        }

        /** Reads a credential's data; throws [GoogleIdTokenParsingException] when a field is missing. */
        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val id = data.getString(BUNDLE_KEY_ID)
            val idToken = data.getString(BUNDLE_KEY_ID_TOKEN)
            if (id == null || idToken == null) {
                throw GoogleIdTokenParsingException(IllegalArgumentException("missing id or id token"))
            }
            return GoogleIdTokenCredential(id, idToken)
        }
    }
}
