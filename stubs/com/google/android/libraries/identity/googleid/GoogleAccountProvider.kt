// Stand-in for the Google account behind the credential manager (the provider that Google Play
// services' credentials library registers in the manifest), a sign-in service that is not rebuilt
// here. androidx.credentials finds it through the manifest's CREDENTIAL_PROVIDER_KEY when the
// system's provider is not there. It hands back no account (NoCredentialException) unless a
// test's own call sets [account].
package com.google.android.libraries.identity.googleid

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import java.util.concurrent.Executor

class GoogleAccountProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val signedIn = account
        val asksForGoogle = request.credentialOptions.any { it is GetGoogleIdOption }
        executor.execute {
            if (signedIn != null && asksForGoogle) callback.onResult(GetCredentialResponse(signedIn))
            else callback.onError(NoCredentialException("no Google account on this device"))
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("sign-in only")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        account = null
        executor.execute { callback.onResult(null) }
    }

    companion object {
        /** The Google account signed in on this device; none unless a test sets one. */
        @JvmStatic
        var account: GoogleIdTokenCredential? = null
    }
}

/** The manifest entry whose meta-data names [GoogleAccountProvider]; it is never bound. */
class GoogleAccountProviderHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
