/*
 * Groups static helpers for three separate jobs: tag-safe logging gated by a tunable minimum
 * level, turning a next-action JSON object into a NextActionPayload, and mapping credential
 * DOM-exception type strings to CredentialResult values. Every log method truncates its tag first
 * and then asks isLoggable, which reads the shared mutable minLogLevel. The parsing and credential
 * methods keep no state. parseNextAction finds the action type by its code, picks a handler
 * through NextActionMapper, and hands that handler the nested object stored under the same code.
 */
package app.ui3;

import android.os.Build;
import android.util.Log;

import app.core.AppException;
import app.credentials.CredentialResult;
import app.credentials.errors.UnknownErrorException;
import app.domerrors.DomExceptionType;
import app.json.JsonActionParser;
import app.model.NextActionPayload;
import app.nextaction.NextActionHandler;
import app.nextaction.NextActionMapper;

import com.stripe.android.model.StripeIntent$NextActionType;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StripeHelper implements JsonActionParser {

    /**
     * Threshold for isLoggable: any level at or above it is logged without asking the platform.
     * With the default DEBUG, the debug, warning and error calls here all pass. Raising it to
     * ERROR makes warnings fall back to Log.isLoggable.
     */
    public static int minLogLevel = android.util.Log.DEBUG;

    // Older platforms reject log tags longer than 23 characters.
    public static String truncateTag(String tag) {
        // SDK_INT is tested first, so on API 26 and later the tag comes back untouched and length
        // is never called. A null tag therefore passes through on newer releases but throws
        // NullPointerException on older ones. Example: a 30-character tag on API 25 becomes its
        // first 23 characters.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.length() > 23 ?
                tag.substring(0, 23) : tag;
    }

    public static boolean isLoggable(int level, String tag) {
        // Returns true as soon as level reaches minLogLevel. Only below that threshold is the
        // platform's per-tag setting consulted, so Log.isLoggable can enable a lower level for a
        // tag but can never suppress one at or above the threshold.
        if (minLogLevel <= level) return true;
        return Log.isLoggable(tag, level);
    }

    /**
     * The tag is truncated before both the check and the write, so each sees the same string.
     * Debug output goes straight to Log.d, while the warning and error methods below route through
     * SentryLogcatAdapter.
     */
    public static void logDebug(String tag, String msg) {
        final String fixedTag = truncateTag(tag);
        if (isLoggable(android.util.Log.DEBUG, fixedTag)) {
            Log.d(fixedTag, msg);
        }
    }

    /**
     * Same order as logDebug but at WARN level, with the message handed to SentryLogcatAdapter.w.
     */
    public static void logWarning(String tag, String msg) {
        final String fixedTag = truncateTag(tag);
        if (isLoggable(android.util.Log.WARN, fixedTag)) {
            SentryLogcatAdapter.w(fixedTag, msg);
        }
    }

    /**
     * Like logWarning, but also forwards tr. When WARN is not loggable for the tag, nothing is
     * written and tr is dropped.
     */
    public static void logWarningWithThrowable(String tag, String msg, Throwable tr) {
        final String fixedTag = truncateTag(tag);
        if (isLoggable(android.util.Log.WARN, fixedTag)) {
            SentryLogcatAdapter.w(fixedTag, msg, tr);
        }
    }

    /**
     * ERROR-level counterpart of logWarning; under the default threshold its level check always
     * passes.
     */
    public static void logError(String tag, String msg) {
        final String fixedTag = truncateTag(tag);
        if (isLoggable(android.util.Log.ERROR, fixedTag)) {
            SentryLogcatAdapter.e(fixedTag, msg);
        }
    }

    /**
     * Like logError, but forwards tr only when the ERROR check passes.
     */
    public static void logErrorWithThrowable(String tag, String msg, Throwable tr) {
        final String fixedTag = truncateTag(tag);
        if (isLoggable(android.util.Log.ERROR, fixedTag)) {
            SentryLogcatAdapter.e(fixedTag, msg, tr);
        }
    }

    /**
     * Lets callers skip building a costly debug message. It applies the same truncation and DEBUG
     * check as logDebug, so for a given tag and threshold the two agree.
     */
    public static boolean isDebugEnabled(String tag) {
        return isLoggable(android.util.Log.DEBUG, truncateTag(tag));
    }

    /**
     * Returns null when no action type matches the "type" field, and throws AppException when a
     * matched type has no case below. Otherwise it returns the handler's parse result cast to
     * NextActionPayload. The declared JSONException can come only from parse, since optString and
     * optJSONObject do not throw. Example: {"type": X, X: {...}} selects the type whose code is X
     * and parses the inner object, while {"type": X} alone parses an empty object.
     */
    public static NextActionPayload parseNextAction(JSONObject callJson) throws JSONException {
        String actionCode = callJson.optString("type");
        // Find the action type whose code matches the "type" field.
        Iterator iterator = StripeIntent$NextActionType.p0.iterator();
        StripeIntent$NextActionType actionType = null;
        while (iterator.hasNext()) {
            StripeIntent$NextActionType candidate = (StripeIntent$NextActionType) iterator.next();
            // The first candidate whose code equals actionCode wins and the loop stops. The
            // comparison is exact and case-sensitive; with no match, actionType stays null.
            if (candidate.w.equals(actionCode)) {
                actionType = candidate;
                break;
            }
        }
        JsonActionParser nextAction;
        // An unmatched code ends here before any handler is built, so callers must expect null
        // rather than an exception.
        if (actionType == null) {
            return null;
        }
        // The switch indexes NextActionMapper's table by the enum ordinal, so cases 1 to 13 are
        // table values, not ordinals; a type whose entry is outside 1 to 13 reaches default. Each
        // case only picks the number given to NextActionHandler, so changing a number changes
        // which parser handles that type.
        switch (NextActionMapper.$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType[actionType.ordinal()]) {
            case 1:
                nextAction = new NextActionHandler(19);
                break;
            case 2:
                nextAction = new NextActionHandler(16);
                break;
            case 3:
                nextAction = new NextActionHandler(17);
                break;
            case 4:
                nextAction = new NextActionHandler(18);
                break;
            case 5:
                nextAction = new NextActionHandler(20);
                break;
            case 6:
                nextAction = new NextActionHandler(21);
                break;
            case 7:
                nextAction = new NextActionHandler(13);
                break;
            case 8:
                nextAction = new NextActionHandler(14);
                break;
            case 9:
                nextAction = new NextActionHandler(25);
                break;
            case 10:
                nextAction = new NextActionHandler(24);
                break;
            case 11:
                nextAction = new NextActionHandler(23);
                break;
            case 12:
                nextAction = new NextActionHandler(15);
                break;
            case 13:
                nextAction = new NextActionHandler(22);
                break;
            default:
                // A type that matched by code but has no case fails with an exception here. This
                // keeps it distinct from an unknown code, which returns null.
                throw new AppException(0);
        }
        // The nested object is read under the matched type's own code, the same string that
        // matched "type". optJSONObject yields null when that key is absent or holds a non-object,
        // and the empty replacement ensures parse always gets a JSONObject.
        JSONObject dynamicJson = callJson.optJSONObject(actionType.w);
        if (dynamicJson == null) {
            dynamicJson = new JSONObject();
        }
        // The cast throws ClassCastException if the chosen handler's parse returns anything other
        // than a NextActionPayload.
        return (NextActionPayload) nextAction.parse(dynamicJson);
    }

    /**
     * Maps a full credential type string to a CredentialResult built by DomErrorFactory. An
     * unrecognized string instead yields a CredentialResult holding the raw message and type.
     * Example: the public-key DOM-exception prefix plus "/androidx.credentials.TYPE_NETWORK_ERROR"
     * yields DomExceptionType(12). The bare "androidx.credentials.TYPE_NETWORK_ERROR" reaches the
     * fallback. A null credType throws NullPointerException at the first equals, and the catch
     * does not intercept it.
     */
    public static CredentialResult credentialErrorFor(String credType, String credMessage)
    {
        try {
            // Built on every call, even when nothing matches, and passed as the third argument to
            // each DomErrorFactory.create call. It uses DomExceptionType(26), the same value as
            // the TYPE_UNKNOWN_ERROR branch.
            CredentialResult undefinedError = new CredentialResult(new DomExceptionType(26), null);
            // Branches are tested in order, and the first equal string returns. A new type needs
            // its full prefixed string and its own DomExceptionType; without a branch, it reaches
            // the fallback.
            if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(0),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(1),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR"))
            {
                // Like the other string-built branches, this passes DomExceptionType the error
                // name after the slash rather than a number.
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_DATA_CLONE_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(3),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(4),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(10),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_NAMESPACE_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(12),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(14),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_NOT_FOUND_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(16),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(17),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_OPERATION_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_OPT_OUT_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_READ_ONLY_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(22),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_SYNTAX_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(24),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR"))
            {
                // Because undefinedError holds the same value, this call passes
                // DomExceptionType(26) both as the chosen type and as the third argument.
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType(26),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_VERSION_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else if (credType
                    .equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"))
            {
                return (CredentialResult) DomErrorFactory.create(
                        new DomExceptionType("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"),
                        credMessage,
                        undefinedError
                );
            } else throw new UnknownErrorException();
        } catch (UnknownErrorException e0) {
            // Reached when no string matched, or whenever anything inside the try throws
            // UnknownErrorException. The result stores credMessage first and credType second.
            return new CredentialResult(credMessage, credType);
        }
    }
}
