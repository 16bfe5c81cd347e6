/*
 * Packs many small two-argument functions into one Function2; caseId, fixed at construction, picks
 * the branch that invoke runs. The branches fall into three kinds. Compose preview calls take p0
 * as the Composer and return Unit. Reducers take p0 as a state and p1 as an Async and return a
 * copy with one field replaced. The rest are a few small value functions. Arguments are cast
 * inside each branch, so a wrong type fails only when that branch runs.
 */
package app.events.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.content.ContentState
import app.data.DataState
import app.form.FormState
import app.mode.Mode
import app.request.RequestState
import app.selection.SelectionState
import app.session.SessionState
import app.sheet.SheetState
import app.summary.SummaryState
import app.ui.components.CoverSliderPreview
import app.ui.components.FollowButtonLoadingPreview
import app.ui.components.FollowButtonPreview
import app.ui.components.MessageBadgePreview
import app.ui.components.ShareButtonPreview
import app.ui.components.SurveyCardPreview
import app.ui.components.TicketCardPreview
import app.ui.components.TicketListPreview
import app.ui.payment.PaymentButtonPreview
import app.util.DialogPreview
import app.util.DialogWithIconPreview
import app.util.isError
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading

/**
 * caseId is never checked: values 0 to 28 pick their own branch, and any other value, such as 29
 * or -1, reaches the else branch and updates a SummaryState.
 */
class ActionInvoker(
    private val caseId: Int
) : Function2<Any?, Any?, Any?> {

    constructor(unused: Int, caseId: Int) : this(caseId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (caseId) {
            0 -> {

                // Preview branches ignore p1 and pass the same updateChangedFlags(1) value as all
                // the other preview branches.
                EventDetailScreenPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            1 -> {

                EventDetailContentPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            2 -> {

                TicketCardPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            3 -> {

                TicketListPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            4 -> {

                // p0 is the current state and p1 the new Async; copy keeps every other field, so
                // only request changes.
                return (p0 as RequestState).copy(
                    request = p1 as Async<Nothing>
                )

            }

            5 -> {

                return (p0 as RequestState).copy(
                    result = p1 as Async<Nothing>
                )

            }

            6 -> {

                SurveyCardPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            7 -> {

                FollowButtonPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            8 -> {

                FollowButtonLoadingPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            9 -> {

                CoverSliderPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            10 -> {

                // Unlike the other reducers this ignores p0 and builds a fresh ContentState from
                // p1 alone.
                return ContentState(
                    p1 as Async<Nothing>
                )

            }

            11 -> {

                return (p0 as DataState).copy(
                    data = p1 as Async<Nothing>
                )

            }

            12 -> {

                // p0 is ignored; the map has the single key "detent", holding the sheet's current
                // detent identifier.
                return mapOf(
                    "detent" to (p1 as SheetState).currentDetent.identifier
                )

            }

            13 -> {

                // Identity on the second argument: p1 comes back unchanged and p0 is ignored.
                return p1

            }

            14 -> {

                // Both arguments are ignored and a new Mode(0) is returned on every call.
                return Mode(0)

            }

            15 -> {

                MessageBadgePreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            16 -> {

                return (p0 as FormState).copy(
                    payload = p1 as Async<Nothing>
                )

            }

            17 -> {

                // Whenever isError(submission) is true, the field is set to Loading(null) instead
                // of the value; otherwise the value is stored as given.
                val submission = p1 as Async<Nothing>
                return (p0 as FormState).copy(
                    submission = if (isError(submission))
                        Loading(null)
                    else
                        submission
                )

            }

            18 -> {

                // Returns p0 as a String?, so null passes through and any non-String value throws;
                // p1 is ignored.
                return p0 as String?

            }

            19 -> {

                ShareButtonPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            20 -> {

                return (p0 as SelectionState).copy(
                    selection = p1 as Async<Nothing>
                )

            }

            21 -> {

                return (p0 as SelectionState).copy(
                    options = p1 as Async<Nothing>
                )

            }

            22 -> {

                PaymentButtonPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            23 -> {

                return (p0 as SessionState).copy(
                    session = p1 as Async<Nothing>
                )

            }

            24 -> {

                return (p0 as SessionState).copy(
                    completion = p1 as Async<Nothing>
                )

            }

            25 -> {

                return (p0 as SessionState).copy(
                    account = p1 as Async<Nothing>
                )

            }

            26 -> {

                // True only when both flags are false: (false, false) gives true, while (true,
                // false) or (false, true) give false.
                return !(p0 as Boolean) && !(p1 as Boolean)

            }

            27 -> {

                DialogPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            28 -> {

                DialogWithIconPreview(p0 as Composer, updateChangedFlags(1))
                return Unit

            }

            else -> {

                return (p0 as SummaryState).copy(
                    summary = p1 as Async<Nothing>
                )

            }
        }
    }
}
