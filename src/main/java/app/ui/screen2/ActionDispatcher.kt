/*
 * Turns an integer kind and a receiver object into one action, so a single ActionFunction type can
 * stand for many view-model calls. The receiver is cast to the view model the kind expects, then
 * either a coroutine is started through that view model's launchInContext or a click handler is
 * called directly. Any kind outside 0 to 28 falls to the receiver's callback, which is skipped
 * when null.
 */
package app.ui.screen2

import action.ActionFunction
import app.certificate.editor.CertificateViewModel
import app.selection.CallbackHolder
import app.certificates.addedit.AddEditCertificateViewModel
import app.reader.ReaderViewModel
import app.save.ui.SaveViewModel
import app.search.ui.SearchViewModel
import app.session2.SessionViewModel
import app.signupform.SignUpViewModel
import app.state3.StateViewModel

/**
 * The receiver must be of the type its kind selects; a mismatch is not caught at construction but
 * throws ClassCastException when invoke runs.
 */
class ActionDispatcher(
    private val kind: Int,
    val receiver: Any
) : ActionFunction {
    override fun invoke() {
        // Several kinds share one action (14 through 17 all call saveButtonClicked), so the number
        // selects a receiver type and call, not a distinct behavior per kind.
        when (kind) {
            // AccountViewModel here is this package's alias for SettingsViewModel, so kind 0 runs
            // the same coroutine as its logout().
            0 -> (receiver as AccountViewModel).launchInContext { fetchDataCoroutine() }
            1 -> (receiver as StateViewModel).launchInContext { verifyCodeCoroutine() }
            2 -> (receiver as StateViewModel).launchInContext { verifyCodeCoroutine() }
            3 -> (receiver as AddEditCertificateViewModel).launchInContext { loadInitialState() }
            4 -> (receiver as AddEditCertificateViewModel).launchInContext { loadInitialState() }
            5 -> (receiver as AddEditCertificateViewModel).launchInContext { loadInitialState() }
            6 -> (receiver as SearchViewModel).launchInContext { handleEvent() }
            7 -> (receiver as SearchViewModel).launchInContext { handleEvent() }
            8 -> (receiver as ReaderViewModel).launchInContext { fetchArgs() }
            9 -> (receiver as ReaderViewModel).launchInContext { fetchArgs() }
            // Fully qualified because the simple name AccountViewModel already means
            // SettingsViewModel in this package; this is a different class.
            10 -> (receiver as app.account5.AccountViewModel).launchInContext { observeStatus() }
            11 -> (receiver as app.account5.AccountViewModel).launchInContext { observeStatus() }
            12 -> (receiver as SaveViewModel).launchInContext { observeFormChanges() }
            13 -> (receiver as SaveViewModel).launchInContext { observeFormChanges() }
            // These handlers are called directly rather than wrapped in launchInContext like the
            // coroutine kinds.
            14 -> (receiver as SaveViewModel).saveButtonClicked()
            15 -> (receiver as SaveViewModel).saveButtonClicked()
            16 -> (receiver as SaveViewModel).saveButtonClicked()
            17 -> (receiver as SaveViewModel).saveButtonClicked()
            18 -> (receiver as SessionViewModel).launchInContext { loadSession() }
            19 -> (receiver as SessionViewModel).launchInContext { loadSession() }
            20 -> (receiver as SessionViewModel).launchInContext { submitCoroutine() }
            21 -> (receiver as SessionViewModel).launchInContext { submitCoroutine() }
            22 -> (receiver as CertificateViewModel).launchInContext { updateFieldState() }
            23 -> (receiver as CertificateViewModel).launchInContext { updateFieldState() }
            24 -> (receiver as SignUpViewModel).launchInContext { authCheckHandler() }
            25 -> (receiver as SignUpViewModel).signUpButtonClicked()
            26 -> (receiver as SignUpViewModel).signUpButtonClicked()
            27 -> (receiver as SignUpViewModel).signUpButtonClicked()
            28 -> (receiver as SignUpViewModel).signUpButtonClicked()
            else -> (receiver as CallbackHolder).callback?.invoke()
        }
    }

    /**
     * The function-reference form the Java callers use (arity, receiver, owner, name, signature,
     * flags, then the kind): only [kind] and [receiver] choose the action.
     */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(kind, receiver)
}
