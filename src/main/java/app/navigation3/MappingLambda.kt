/*
 * Acts as one of many unrelated single-argument lambdas, chosen by the index fixed at
 * construction, so each instance behaves as a single function. Each branch casts p0 to the type it
 * expects and then does one of four things: configures that object, maps it to a form field pair
 * or string resource, passes it through, or builds a view model from saved state. Branches that
 * only configure their argument return Unit.
 */
package app.navigation3
import org.lannera.viwin.R

import activityargs.NativeActivityArgs
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import cards.CardBrand
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import deps.Dependency
import skill.remote.NativeComponentHolder
import skill.remote.NativeViewModelComponent
import fields.FieldId
import fields.FieldSpec
import fields.TrailingIcon
import forms.FormFieldEntry
import graphics.ProgressDrawScope
import json.JsonSettings
import modules.Module
import modules.applicationModule
import modules.configureDataModule
import nativestate.IdleWebAuthFlow
import nativestate.NativeState
import nativestate.NativeViewModel
import nativestate.WebAuthFlow
import navigation.PopUpToBuilder
import navoptions.NavOptionsBuilder
import reading.ReadingState
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import text.RegexMatch
import theme.AppTheme
import theme.ThemeMapper
import app.events6.UiEvent
import util.DigitsNormalizer
import util.ResolvableStrings
import util.resolveBuildString

/**
 * Any index outside 0..28, negative ones included, falls through to the final else branch and is
 * cast to Module.
 */
class MappingLambda(val index: Int): (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when(index) {
            0 -> {
                // Every branch begins with an unchecked cast of p0, so a caller that passes the
                // wrong type fails at that cast rather than later.
                val builder = p0 as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            1 -> {
                val str = p0 as String
                str
            }
            2 -> {
                // Branches 2, 4, 5, 22, 25, 26 and 27 only cast their argument and return Unit, so
                // they work as type-checked no-ops.
                val builder = p0 as NavOptionsBuilder
                Unit
            }
            3 -> {
                val isDarkText = p0 as ReadingState
                // Returns a wrapped resource id, not resolved text: isBack true gives reading_back
                // and false gives reading_front.
                ResolvableStrings.fromResource(if (isDarkText.isBack) R.string.reading_back else R.string.reading_front)
            }
            4 -> {
                val displayName = p0 as String
                Unit
            }
            5 -> {
                // Nullable cast, so null is accepted here and in branch 6, which returns its
                // argument unchanged.
                val args = p0 as UiEvent?
                Unit
            }
            6 -> {
                val dependency = p0 as Dependency?
                dependency
            }
            7 -> {
                val extras = p0 as CreationExtras
                // The SavedStateHandle comes from the creation extras, and the Application is read
                // from the standard AndroidViewModelFactory key; the Application cast fails if the
                // extras carry no application.
                val handle = extras.createSavedStateHandle()
                val context = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                FinancialConnectionsSheetNativeActivity.F0

                // The activity arguments are mandatory, and requireNotNull throws
                // IllegalArgumentException when the handle has no value under this key.
                val args = requireNotNull(
                    handle.get<NativeActivityArgs>("DordeVikSheetNativeActivityArgs")
                )

                // Without a saved Bundle, the defaults apply: IdleWebAuthFlow and firstInit true.
                val inputState = handle.get<Bundle>("DordeVikSheetNativeState")
                @Suppress("DEPRECATION")
                val webAuthFlow: WebAuthFlow =
                    inputState?.getParcelable<WebAuthFlow>("webAuthFlow") ?: IdleWebAuthFlow
                val sessionData = args.sessionData
                val settingsEnabled = sessionData.settings.enabled
                val manifest = sessionData.manifest
                // Stored inverted, so a manifest primaryFlag of true becomes false in the state.
                val primaryFlagOff = !manifest.primaryFlag
                val firstInit = inputState?.getBoolean("firstInit", true) ?: true
                val theme = manifest.theme
                val appTheme = if (theme != null) ThemeMapper.toAppTheme(theme) else AppTheme.DEFAULT
                val optionalFlag = manifest.optionalFlag ?: false
                val pane = manifest.pane
                val configuration = args.sheetConfiguration
                val secondaryFlag = manifest.secondaryFlag
                val sessionContext = args.sessionContext
                // NativeState is built positionally, so the order must match its constructor; the
                // sixth and seventh values are always null and false here.
                val initialState = NativeState(
                    webAuthFlow,
                    firstInit,
                    configuration,
                    settingsEnabled,
                    primaryFlagOff,
                    null,
                    false,
                    pane,
                    appTheme,
                    optionalFlag,
                    secondaryFlag,
                    sessionContext
                )
                // Session data from the arguments is passed on only for a first init, and a
                // restored state with firstInit false passes null instead.
                val initialSessionData = if (firstInit) sessionData else null
                val component = NativeComponentHolder.component(context)

                // Returns directly from invoke; the view model is taken from the component and
                // cast to NativeViewModel.
                return NativeViewModelComponent(
                    component,
                    initialSessionData,
                    handle,
                    context,
                    initialState,
                    configuration
                ).viewModel.get() as NativeViewModel
            }
            8 -> {
                val type = p0 as CardBrand
                // Always records the brand code, CardBrand.Unknown included, whereas branch 9
                // records null for Unknown.
                Pair(FieldId.CardBrand, FormFieldEntry(type.code, true))
            }
            9 -> {
                val type = p0 as CardBrand
                val code = if (type != CardBrand.Unknown) type.code else null
                Pair(FieldId.SelectedCardBrand, FormFieldEntry(code, true))
            }
            10 -> {
                val state = p0 as FormFieldEntry
                var month = -1
                val input = state.value
                if (input != null) {
                    val digits = DigitsNormalizer.filterDigits(input)
                    // Only exactly four digits count. For example "12/34" filters to "1234", and
                    // its first two digits give 12; any other length leaves month at -1.
                    if (digits.length == 4) {
                        month = requireNotNull(digits.take(2).toIntOrNull())
                    }
                }
                // padStart only pads shorter strings: 8 becomes "08", and -1 stays "-1".
                Pair(FieldId.CardExpMonth, FormFieldEntry.copyWithValue(state, month.toString().padStart(2, '0')))
            }
            11 -> {
                val state = p0 as FormFieldEntry
                var year = -1
                val input = state.value
                if (input != null) {
                    val digits = DigitsNormalizer.filterDigits(input)
                    if (digits.length == 4) {
                        // The last two digits are read as a year after 2000, so "1234" gives 34 +
                        // 2000 = 2034; otherwise the year stays -1.
                        year = requireNotNull(digits.takeLast(2).toIntOrNull()) + 2000
                    }
                }
                Pair(FieldId.CardExpYear, FormFieldEntry.copyWithValue(state, year.toString()))
            }
            12 -> {
                val currentState = p0 as SemanticsReceiver
                // Sets the Marker key to Unit on the semantics receiver, so the key's presence is
                // the information it carries.
                currentState.set(SemanticsKeys.Marker, Unit)
                Unit
            }
            13 -> {
                val type = p0 as CardBrand
                // American Express gets its own string resource, and every other brand shares
                // generic_cvc.
                if (type == CardBrand.AmericanExpress) R.string.Amex else R.string.generic_cvc
            }
            14 -> {
                val description = p0 as String
                // Branch 18 is identical: the string is resolved first and then wrapped as literal
                // text.
                ResolvableStrings.fromText(description.resolveBuildString())
            }
            15 -> {
                val address = p0 as FieldSpec
                address.build()
            }
            16 -> {
                val type = p0 as CardBrand
                // Builds a trailing icon from the brand's icon; the other three arguments are
                // fixed for every brand.
                TrailingIcon(type.icon, false, null, 10)
            }
            17 -> {
                val address = p0 as FieldSpec
                address.build()
            }
            18 -> {
                val description = p0 as String
                ResolvableStrings.fromText(description.resolveBuildString())
            }
            19 -> {
                val t = p0 as JsonSettings
                // Branch 21 also turns on ignoreUnknownKeys, and adds a custom class discriminator
                // and polymorphism.
                t.ignoreUnknownKeys = true
                Unit
            }
            20 -> {
                val matchResult = p0 as RegexMatch
                // Only the first character of the whole match is converted.
                val group = matchResult.matcher.group()
                // Letter to its numeric value, 'A' becomes 10
                (group.first().code - 55).toString()
            }
            21 -> {
                val t = p0 as JsonSettings
                t.ignoreUnknownKeys = true
                t.classDiscriminator = "#class"
                t.allowPolymorphism = true
                Unit
            }
            22 -> {
                val currentState = p0 as SemanticsReceiver
                Unit
            }
            23 -> {
                val state = p0 as Boolean
                // Branch 24 is identical, so both give "true" or "false".
                state.toString()
            }
            24 -> {
                val state = p0 as Boolean
                state.toString()
            }
            25 -> {
                val currentState = p0 as SemanticsReceiver
                Unit
            }
            26 -> {
                val bridge = p0 as ProgressDrawScope
                Unit
            }
            27 -> {
                val bridge = p0 as ProgressDrawScope
                Unit
            }
            28 -> {
                val m = p0 as Module
                // Index 28 applies applicationModule, and every other unmatched index applies
                // configureDataModule.
                applicationModule(m)
            }
            else -> {
                val it = p0 as Module
                configureDataModule(it)
            }
        }
    }
}
