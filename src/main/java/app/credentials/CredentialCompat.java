/*
 * Static one-line wrappers that forward to Android platform calls for broadcast options,
 * credential requests, broadcasts and activity transitions, each returning what the platform call
 * returns, or nothing.
 */
package app.credentials;

import android.app.Activity;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class CredentialCompat {
    // Intentionally empty.
    public static void noOp() {
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static CredentialOption.Builder requireSystemProvider(CredentialOption.Builder builder) {
        return builder.setIsSystemProviderRequired(true);
    }

    public static GetCredentialRequest.Builder newGetCredentialRequestBuilder(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }

    public static CredentialOption.Builder newGoogleIdTokenOptionBuilder(Bundle bundle, Bundle bundle2) {
        // Builds an option for the Google ID token credential type, with bundle as request data
        // and bundle2 as candidate-query data.
        return new CredentialOption.Builder("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", bundle, bundle2);
    }

    public static void addCredentialOption(GetCredentialRequest.Builder builder, CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        // A null receiver permission means no permission is demanded of receivers; bundle carries
        // the broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }

    // Intentionally empty.
    public static void noOpAlternate() {
    }

    public static void overrideCloseTransition(Activity activity) {
        // The argument 1 selects the close transition; the other two are the enter and exit
        // animation resources.
        activity.overrideActivityTransition(1, 2130772018, 2130772019);
    }
}
