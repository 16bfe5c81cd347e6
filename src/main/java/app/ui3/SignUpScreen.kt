/*
 * Builds a Compose sign-up screen and converts between HTTP response and request types.
 * SignUpScreen reads the view model's state on each recomposition and passes it, three field
 * controllers and a click handler to SignUpForm. SignUpForm shows the email field and then
 * switches on the state's step: it shows an error area before the remaining-fields step and the
 * remaining fields at that step. toRequestParams folds response headers into a multi-value map
 * keyed by lowercase name. sendRequest copies a step request's url, method and headers into a
 * builder with no body. The two animate helpers return the float their block leaves in a FloatRef.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ScreenLambda
import app.http.Response
import app.http.StepInput
import app.image.BranchLambda
import app.map.events2.MiscLambda
import app.model.ExperienceTypeOption
import app.network.QueryParams
import app.network.RequestBody
import app.network.RequestParams
import app.network.StepRequest
import app.request.ComponentContainer
import app.signup.SignUpScreenState
import app.signup.SignUpStateLambda
import app.signup.SignUpStep
import app.signup.SignUpViewModel
import app.ui.cards.WalletComposeContent
import app.ui.compose2.ButtonState
import app.ui.compose2.SetupComponents
import app.ui.fields.EmailLambda
import app.ui.theme.FieldSection
import app.ui.theme.themeColors
import app.ui4.PhoneNumberController
import app.ui4.TextField
import app.ui4.TextFieldController2
import kotlin.jvm.internal.Ref
import D0.f
import D0.e
import D0.c

/**
 * Centers the email field in a Box and overlays a 32dp spinner on it. The default focusRequester
 * is remembered so the same instance survives recompositions, and it is handed to the validated
 * action along with the state and controller.
 */
@Composable
fun EmailVerificationContent(controller: TextFieldController2, state: SignUpScreenState, focusRequester: FocusRequester = remember { FocusRequester() }) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(0.dp),
        contentAlignment = Alignment.Center
    ) {
        TextField(
            modifier = Modifier.padding(0.dp, 8.dp),
            textFieldController = controller,
            onValidatedAction = ScreenLambda(focusRequester, state, controller, 3)
        )
        // The spinner exists only at the VerifyingEmail step. Every other step removes it from the
        // composition.
        if (state.step == SignUpStep.VerifyingEmail) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp).padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .semantics(false, remember { MiscLambda(13) }),
                color = themeColors().progressIndicator,
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * Stacks a phone field section, an animated error area and a labeled submit button. The button is
 * enabled only while state.signUpEnabled is true.
 */
@Composable
fun SignUpButtonSection(
    phoneNumberController: PhoneNumberController,
    controller: TextFieldController2,
    state: SignUpScreenState,
    onSignUpClick: () -> Unit
) {
    // This value is read during composition and used as a key for the click handler below.
    val layer = p1.g0_2.n.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        FieldSection(ScreenLambda(phoneNumberController, state, controller, 4))

        // Error message, shown only while one is set
        val hasError = state.errorMessage != null
        AnimatedVisibility(visible = hasError, content = SignUpStateLambda(state, 0))

        // Submit button
        val label = StringResources.stringResource(2131952696)
        val buttonState = if (state.signUpEnabled) ButtonState.Enabled else ButtonState.Disabled

        // Keyed on both layer and onSignUpClick, so the same BranchLambda instance is reused until
        // either value changes.
        val onClick = remember(layer, onSignUpClick) {
            BranchLambda(19, onSignUpClick, layer)
        }

        SetupComponents.labeledButton(null, label, buttonState, onClick, null)
    }
}

@Composable
fun SignUpForm(
    emailController: TextFieldController2,
    phoneNumberController: PhoneNumberController,
    nameController: TextFieldController2,
    signUpScreenState: SignUpScreenState,
    onSignUpClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        Text(
            text = StringResources.stringResource(2131952697),
            modifier = Modifier.testTag("signUpHeaderTag").padding(0.dp, 4.dp),
            color = MaterialTheme.colorScheme.f(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.b
        )

        // Subtitle
        val s1 = StringResources.formatResource(2131952698, signUpScreenState.displayName)
        Text(
            text = s1,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 30.dp),
            color = MaterialTheme.colorScheme.e(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.i
        )

        // Email field
        FieldSection(EmailLambda(2, emailController, signUpScreenState))

        val c1 = SignUpStep.InputtingRemainingFields
        val d = signUpScreenState.step

        // The error area and the remaining-fields area depend on the step in opposite ways. At
        // VerifyingEmail with an error set, only the error area shows. At
        // InputtingRemainingFields, the error area stays hidden even with an error set, and the
        // remaining fields show.
        val z1 = d != c1 && signUpScreenState.errorMessage != null
        AnimatedVisibility(
            visible = z1,
            modifier = Modifier.fillMaxWidth(),
            content = SignUpStateLambda(signUpScreenState, 1)
        )

        // Remaining form fields
        val visible = d == c1
        AnimatedVisibility(
            visible = visible,
            content = WalletComposeContent(phoneNumberController, nameController, signUpScreenState, onSignUpClick, 2)
        )
    }
}

@Composable
fun SignUpScreen(viewModel: SignUpViewModel) {
    // Reading .value here makes this composable recompose whenever the state changes, so the
    // step-based visibility above follows it.
    val value = viewModel.signUpState.rememberExperienceState().value
    // Remembering the bound reference per viewModel gives a stable lambda identity, so the
    // remember key downstream does not change on every recomposition.
    val onSignUpClick = remember(viewModel) { viewModel::onSignUpClick }

    SignUpForm(
        emailController = viewModel.emailController,
        phoneNumberController = viewModel.phoneNumberController,
        nameController = viewModel.nameController,
        signUpScreenState = value,
        onSignUpClick = onSignUpClick
    )
}

/**
 * Builds RequestParams from the response's status code, timestamps, grouped headers and optional
 * body. A null body stays null instead of being wrapped.
 */
fun toRequestParams(response: Response): RequestParams {
    val code = response.code
    val map = java.util.LinkedHashMap<String, MutableList<String>>()
    val iterator = response.headers.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next() as ExperienceTypeOption
        val key = entry.key as String
        val value = entry.value as String
        // Locale.ROOT keeps case folding independent of the device locale. Because of this,
        // "Content-Type" and "content-type" land under one key, with their values kept in arrival
        // order.
        val name = key.lowercase(java.util.Locale.ROOT)
        var values = map[name]
        if (values == null) {
            values = java.util.ArrayList<String>()
            // Each new name gets its own list, and LinkedHashMap keeps the names in first-seen
            // order.
            map[name] = values
        }
        values.add(value)
    }
    val queryParams = QueryParams(MapUtils.toImmutableMap(map))
    val body = response.body?.source()?.let { RequestBody(it) }
    return RequestParams(code, response.requestTimestamp, response.responseTimestamp, queryParams, body, response)
}

suspend fun sendRequest(request: StepRequest): StepInput {
    val builder = ComponentContainer(9)
    builder.url(request.url)
    val method = request.method
    // No request body is attached
    builder.method(method, null)
    val params = request.headers
    val headersBuilder = D0.b1_2(2)
    // Each name/value pair is added as its own entry. For example, "Accept" mapped to ["a", "b"]
    // produces two header entries.
    for (entry in params.data.entries) {
        val key = entry.key as String
        val list = entry.value as List<String>
        for (item in list) {
            headersBuilder.c(key, item)
        }
    }
    val headers = headersBuilder.e()
    // The built headers are converted back into a builder because that is the form the request
    // builder stores.
    builder.headers = headers.newBuilder()
    return builder.build()
}

suspend fun animateFloatWith(
    scrollableState: ui.scroll.B0_2,
    value: Float,
    animationSpec: c0.D0_2
): Float {
    // Filled in by the block while it runs
    val result = Ref.FloatRef()
    scrollableState.e(d0.i0_2.Default, f0.f0_2(value, animationSpec, result, null))
    // FloatRef starts at 0f, so 0f is returned if the block never writes a value before e returns.
    return result.element
}

suspend fun animateFloatValue(target: d0.A0_2, value: Float): Float {
    // Filled in by the block while it runs
    val result = Ref.FloatRef()
    // As with animateFloatWith, the result is 0f unless the block stores a value before e returns.
    target.e(d0.i0_2.Default, f0.h0_2(result, value, null))
    return result.element
}
