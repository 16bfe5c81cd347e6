/*
 * Packs many small callbacks into one function object. The integer id picks a branch, target is
 * cast to the handler type that branch expects, and up to three untyped arguments are cast and
 * forwarded. Most branches wrap the arguments in an event for a view model and return Unit. The
 * others build and return a state or result object: a bank form result, card brand display state,
 * saved-methods state or primary button state. Any id outside 0 to 18 takes the last branch, and a
 * target or argument of the wrong type fails at its cast when invoked.
 */
package app.core

import app.adddate.AddDateViewModel
import app.adddateevents.AddDateSelected
import app.bankform.BankAccountSession
import app.bankform.BankFormState
import app.bankform.BankFormViewModel
import app.bankform.LinkedAccount
import app.bankform.bankIcon
import app.buttons.primaryButtonState
import app.cancellation.CancellationHandler
import app.cardbrands.BrandChoice
import app.cardbrands.BrandChooserState
import app.cardbrands.BrandIcon
import app.cardbrands.BrandIconsState
import app.cardform.CardNumberController
import app.changedate.ChangeDateViewModel
import app.changedateevents.ChangeDateSelected
import app.dateform.DateFormViewModel
import app.dateformevents.DateFormEvent
import app.dateinput.DateInputViewModel
import app.dateinputevents.DateEnteredEvent
import app.datepicker.DatePickerViewModel
import app.datepickerevents.DatePickedEvent
import app.editing.EditableMode
import app.eventinfo.EventInfoViewModel
import app.eventinfoevents.EventDateSelected
import app.indexpicker.IndexPickerViewModel
import app.indexpickerevents.IndexPickedEvent
import app.itempicker.ItemPickerViewModel
import app.itempickerevents.ItemPickedEvent
import app.numberpicker.NumberPickerViewModel
import app.numberpickerevents.NumberPickedEvent
import app.optionpicker.OptionPickerViewModel
import app.optionpickerevents.OptionPickedEvent
import app.paymentui.BankFormResult
import app.paymentui.BillingInfo
import app.paymentui.ButtonType
import app.paymentui.FutureUsage
import app.paymentui.PaymentSelection
import app.paymentui.SavedSelection
import app.payments.BankAccountParams
import app.payments.BillingDetails
import app.payments.CardBrand
import app.payments.FutureUsageOptions
import app.payments.PaymentMethod
import app.payments.PaymentMethodParams
import app.payments.PaymentMethodType
import app.payments.SaveOptions
import app.payments.SetupRequest
import app.savedmethods.CustomerState
import app.savedmethods.SavedMethodsInteractor
import app.savedmethods.SavedMethodsState
import app.savedmethods.SelectionConfirmationState
import app.schedule.ScheduleViewModel
import app.scheduleevents.ScheduleDateSelected
import app.selectionmapping.SelectionMapper
import app.sheet.SheetAction
import app.sheet.SheetViewModel
import app.skills.SkillsViewModel
import app.skillsevents.SkillsDateSelected
import app.sync.PermitPool
import app.text.formattedResourceText
import app.text.literalText
import app.text.resourceText
import app.valuepicker.ValuePickerViewModel
import app.valuepickerevents.ValuePickedEvent

/**
 * Three-argument callback that dispatches on [id] to the handler held in [target].
 */
class FunctionAdapter(
    @JvmField val id: Int,
    @JvmField val target: Any,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The suppression covers the generic List cast in branch 11; that cast checks only that arg2
     * is a List, so a wrong element type surfaces only when an element is read as a CardBrand.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val target = this.target
        // Forwarding branches return Unit, while building branches return their object, so callers
        // of ids 2, 6, 11, 18 and the default branch read the result.
        return when (id) {
            0 -> {
                // A null throwable is allowed and is passed on to the cancellation handler as
                // null.
                val error = arg1 as Throwable?
                (target as CancellationHandler).invoke(error)
                Unit
            }
            1 -> {
                // Ids 1, 4, 8, 9 and 16 share one shape: arg1 must be a non-null Int, which is
                // wrapped with null and the fixed value 29 into that picker's own event type.
                val value = arg1 as Int
                val event = ValuePickedEvent(value, null, 29)
                (target as ValuePickerViewModel).onEvent(event)
                Unit
            }
            2 -> {
                // Turns the bank form state and entered billing details into a BankFormResult, or
                // returns null when the state has no link result yet.
                val state = arg1 as BankFormState
                val billingDetails = arg2 as BillingDetails
                val viewModel = target as BankFormViewModel
                val linkResult = state.linkResult
                if (linkResult != null) {
                    val args = viewModel.args
                    // Future usage depends on the save flag only when the save option is shown;
                    // for example, a shown option left unchecked gives RequestNoReuse, and a
                    // hidden option gives NoRequest whatever the flag holds.
                    val saveForFutureUse = viewModel.saveForFutureUse.value as Boolean
                    val futureUsage = if (args.showsSaveOption) {
                        if (saveForFutureUse) FutureUsage.RequestReuse else FutureUsage.RequestNoReuse
                    } else {
                        FutureUsage.NoRequest
                    }
                    val account = linkResult.account
                    val paymentConfig = args.paymentConfig
                    // A linked account builds params from the "link" type string and a product
                    // usage set, while a bank account session builds US bank account params
                    // holding its session id and the billing details; both use options made from
                    // the intent and the future usage.
                    val createParams = when (account) {
                        is LinkedAccount -> {
                            val productUsage = setOf("PaymentSheet")
                            val options = paymentConfig.optionsFactory.create(paymentConfig.intent, futureUsage)
                            PaymentMethodParams("link", true, null, options, productUsage, emptyMap(), 196604)
                        }
                        is BankAccountSession -> {
                            val bankParams = BankAccountParams(account.linkAccountSessionId, null, null, null, null)
                            val options = paymentConfig.optionsFactory.create(paymentConfig.intent, futureUsage)
                            PaymentMethodParams(
                                PaymentMethodType.USBankAccount, null, bankParams, null, billingDetails, options, 408574
                            )
                        }
                    }
                    // A linked account keeps its payment method, with the entered billing details.
                    val savedSelection = (account as? LinkedAccount)?.let {
                        SavedSelection(it.paymentMethod.copy(billingDetails = billingDetails), args.linkMode)
                    }
                    // Only a bank account session carries future-usage options; a linked account
                    // gets null here and gets a saved selection instead.
                    val usageOptions = if (account is BankAccountSession) {
                        FutureUsageOptions(futureUsage.setupFutureUsage)
                    } else {
                        null
                    }
                    val last4 = linkResult.last4
                    val formatted = if (last4 != null) {
                        // With last4 present, the label is a formatted resource string holding
                        // those digits; otherwise it falls back to four bullet characters.
                        viewModel.application.getString(2131952637, last4)
                    } else {
                        null
                    }
                    val label = formatted ?: "\u2022\u2022\u2022\u2022"
                    val icon = bankIcon(linkResult.bankName)
                    // The screen state is read fresh from the flow's value provider rather than
                    // taken from the state argument, and is cast to BankFormState.
                    val screenState = viewModel.screenStateFlow.valueProvider.invoke() as BankFormState
                    // A missing name becomes an empty string, while email, phone and address pass
                    // through unchanged.
                    val name = billingDetails.name ?: ""
                    val saveValue = viewModel.saveForFutureUse.value as Boolean
                    val billingInfo = BillingInfo(
                        name, billingDetails.email, billingDetails.phone, billingDetails.address, saveValue
                    )
                    val saveCheckbox = viewModel.saveCheckbox
                    // Save options exist only when the form has a save checkbox, and they carry
                    // whether that checkbox is currently checked.
                    val saveOptions = if (saveCheckbox != null) {
                        SaveOptions(saveCheckbox.controller.state.isChecked.invoke() as Boolean)
                    } else {
                        null
                    }
                    BankFormResult(
                        label, icon, billingInfo, screenState, savedSelection, createParams, futureUsage,
                        usageOptions, saveOptions
                    )
                } else {
                    null
                }
            }
            3 -> {
                (target as PermitPool).release()
                Unit
            }
            4 -> {
                val value = arg1 as Int
                val event = NumberPickedEvent(value, null, 29)
                (target as NumberPickerViewModel).onEvent(event)
                Unit
            }
            5 -> {
                // Date branches 5, 7, 10, 12, 13, 14, 15 and 17 expect year, month and day as
                // non-null Ints in that order. Branches 5, 7, 10, 14 and 15 also hand the event a
                // reference to a view model method.
                val year = arg1 as Int
                val month = arg2 as Int
                val day = arg3 as Int
                val viewModel = target as SkillsViewModel
                // Only this date event also receives a true flag ahead of the method reference.
                viewModel.onEvent(SkillsDateSelected(year, month, day, true, viewModel::fetchSkillsInformation))
                Unit
            }
            6 -> {
                // Returns whatever the mapper resolves; the selection, payment method and list may
                // each be null.
                val selection = arg1 as PaymentSelection?
                val paymentMethod = arg2 as PaymentMethod?
                val methods = arg3 as List<*>?
                (target as SelectionMapper).resolve(selection, paymentMethod, methods)
            }
            7 -> {
                val year = arg1 as Int
                val month = arg2 as Int
                val day = arg3 as Int
                val viewModel = target as EventInfoViewModel
                viewModel.onEvent(EventDateSelected(year, month, day, viewModel::fetchEventInformation))
                Unit
            }
            8 -> {
                val value = arg1 as Int
                val event = OptionPickedEvent(value, null, 29)
                (target as OptionPickerViewModel).onEvent(event)
                Unit
            }
            9 -> {
                val value = arg1 as Int
                val event = ItemPickedEvent(value, null, 29)
                (target as ItemPickerViewModel).onEvent(event)
                Unit
            }
            10 -> {
                val year = arg1 as Int
                val month = arg2 as Int
                val day = arg3 as Int
                val viewModel = target as ChangeDateViewModel
                viewModel.onEvent(ChangeDateSelected(year, month, day, viewModel::changeButtonClicked))
                Unit
            }
            11 -> {
                // Builds the card brand display from the entered number, the candidate brands and
                // the chosen brand. It returns a chooser when brand choice is enabled and the
                // number is non-empty, and icon state otherwise.
                val number = arg1 as String
                val brands = arg2 as List<CardBrand>
                val chosen = arg3 as CardBrand
                val controller = target as CardNumberController
                val brandFilter = controller.brandFilter
                if (controller.isBrandChoiceEnabled && number.length > 0) {
                    val unknown = CardBrand.Unknown
                    // Fallback selection used when no brand is settled, shown with a resource
                    // label and the unknown brand's icon.
                    val unknownChoice = BrandChoice(unknown.code, resourceText(2131952419), unknown.icon, true)
                    var selected: BrandChoice? = null
                    // A single candidate is selected automatically. With zero or several
                    // candidates, the chosen brand is used unless it is Unknown; for example, two
                    // candidates with Unknown chosen select the unknown choice.
                    if (brands.size == 1) {
                        val brand = brands[0]
                        selected = BrandChoice(brand.code, literalText(brand.displayName), brand.icon, true)
                    } else {
                        when (chosen) {
                            CardBrand.Unknown -> {}
                            else -> {
                                selected = BrandChoice(
                                    chosen.code, literalText(chosen.displayName), chosen.icon, true
                                )
                            }
                        }
                    }
                    // Every candidate becomes a choice; a brand the filter rejects keeps its name
                    // inside a formatted resource text and is marked not accepted.
                    val choices = brands.map { brand ->
                        val accepted = brandFilter.isAccepted(brand)
                        val displayName = brand.displayName
                        val text = if (accepted) {
                            literalText(displayName)
                        } else {
                            formattedResourceText(2131952422, arrayOf<Any?>(displayName), emptyList())
                        }
                        BrandChoice(brand.code, text, brand.icon, accepted)
                    }
                    // The second argument is true when there are fewer than two candidates.
                    BrandChooserState(resourceText(2131952420), brands.size < 2, selected ?: unknownChoice, choices)
                } else {
                    val rangeService = controller.accountRangeService
                    // A known account range yields a single icon for its brand, without consulting
                    // the candidate list.
                    if (rangeService.accountRange() != null) {
                        val range = rangeService.accountRange()!!
                        BrandIcon(range.brandInfo.brand.icon, false, null, 10)
                    } else {
                        // Brands matched from the number are kept only if the filter accepts them;
                        // the first three become shown icons and the rest hidden, so five accepted
                        // brands give three shown and two hidden.
                        val accepted = CardBrand.brandsFor(number).filter { brandFilter.isAccepted(it) }
                        val shown = accepted.map { BrandIcon(it.icon, false, null, 10) }.take(3)
                        val hidden = accepted.map { BrandIcon(it.icon, false, null, 10) }.drop(3)
                        BrandIconsState(shown, hidden)
                    }
                }
            }
            12 -> {
                val year = arg1 as Int
                val month = arg2 as Int
                val day = arg3 as Int
                val event = DatePickedEvent(year, month, day)
                (target as DatePickerViewModel).onEvent(event)
                Unit
            }
            13 -> {
                val year = arg1 as Int
                val month = arg2 as Int
                val day = arg3 as Int
                val event = DateEnteredEvent(year, month, day)
                (target as DateInputViewModel).onEvent(event)
                Unit
            }
            14 -> {
                val year = arg1 as Int
                val month = arg2 as Int
                val day = arg3 as Int
                val viewModel = target as ScheduleViewModel
                viewModel.onEvent(ScheduleDateSelected(year, month, day, viewModel::changeButtonClicked))
                Unit
            }
            15 -> {
                val year = arg1 as Int
                val month = arg2 as Int
                val day = arg3 as Int
                val viewModel = target as AddDateViewModel
                viewModel.onEvent(AddDateSelected(year, month, day, viewModel::addButtonClicked))
                Unit
            }
            16 -> {
                val value = arg1 as Int
                val event = IndexPickedEvent(value, null, 29)
                (target as IndexPickerViewModel).onEvent(event)
                Unit
            }
            17 -> {
                val year = arg1 as Int
                val month = arg2 as Int
                val day = arg3 as Int
                val event = DateFormEvent(year, month, day)
                (target as DateFormViewModel).onDateEvent(event)
                Unit
            }
            18 -> {
                val customerState = arg1 as CustomerState
                val confirmationState = arg2 as SelectionConfirmationState
                val editRequested = arg3 as Boolean
                // Editing needs both the requested flag and the customer's canEdit permission.
                val isEditing = editRequested && customerState.canEdit
                val interactor = target as SavedMethodsInteractor
                val selection = customerState.selection
                // The mandate shows only outside editing and when the selection differs from the
                // interactor's initial one; mandate text is kept only in that case and is null
                // otherwise.
                val showsMandate = !isEditing && interactor.initialSelection != selection
                val title = interactor.config.title
                val isLiveMode = interactor.isLiveMode.invoke() as Boolean
                val isEditable = customerState.mode is EditableMode
                val mandateText = selection?.mandateText(interactor.config.merchantName, false)?.takeIf { showsMandate }
                val paymentMethods = customerState.paymentMethods
                val canRemove = customerState.canRemove
                val errorMessage = confirmationState.errorMessage
                val isConfirming = confirmationState.isConfirming
                val canEdit = customerState.canEdit
                // The seventh state argument is always false from this branch.
                SavedMethodsState(
                    title, paymentMethods, selection, isLiveMode, isConfirming, isEditing, false, showsMandate,
                    canEdit, canRemove, errorMessage, mandateText, isEditable
                )
            }
            else -> {
                // Any other id builds the sheet's primary button state. enabled and text may be
                // null but processing must be a non-null Boolean, and link availability, supported
                // types and whether the intent is a setup request come from the current session.
                val enabled = arg1 as Boolean?
                val text = arg2 as String?
                val processing = arg3 as Boolean
                val viewModel = target as SheetViewModel
                val session = viewModel.sheetState.data.session
                val linkEnabled = session.linkEnabled
                val types = session.supportedTypes()
                val buttonType = ButtonType.Pay
                val isSetup = session.intent is SetupRequest
                // The two SheetAction objects both wrap the view model, with action codes 0 and 1.
                primaryButtonState(
                    enabled, text, linkEnabled, buttonType, processing, types, null,
                    SheetAction(viewModel, 0), SheetAction(viewModel, 1), isSetup
                )
            }
        }
    }
}
