/*
 * Turns one dialog event into calls on the supplied callbacks and holds no state of its own. Error
 * events become a Dialog passed to send, and step and routeViewState are handed actions to run
 * later. A selected-skill event only passes its entity to insert.
 */
package app.editor

import android.content.Context
import app.actions.ActionLambda
import app.navigation5.Dialog
import skill.entity.SkillInformationViewEntity
import skills.events.DialogEvent
import skills.events.ErrorEvent
import skills.events.ServerErrorEvent
import skills.events.ShowSelectedSkillAndGoBackEvent

internal fun handleEvent(
    event: DialogEvent,
    context: Context,
    send: (Dialog) -> Unit,
    step: (() -> Unit) -> Unit,
    routeViewState: (() -> Unit) -> Unit,
    routeViewModel: () -> Unit,
    insert: (SkillInformationViewEntity) -> Unit
) {
    when (event) {
        is ErrorEvent -> {
            val value = Dialog(
                title = context.getString(event.title),
                description = context.getString(event.description),
                buttonText = context.getString(event.tryAgainButtonText),
                styleIcon = null,
            )
            send(value)
            // When a confirm function is present, step receives a wrapper whose body calls that
            // confirm function.
            event.confirmFunction?.let { step(CallbackWrapper({ it() }, 0)) }
            if (event.shouldPopBackStackOnDismiss) {
                // Only events flagged to pop the back stack give routeViewState an action that
                // runs routeViewModel.
                routeViewState { ActionLambda(routeViewModel, 26)() }
            }
        }
        is ServerErrorEvent -> {
            send(Dialog(
                title = event.serverMessage,
                description = null,
                buttonText = context.getString(event.tryAgainButtonText),
                styleIcon = null,
            ))
            step(event.confirmFunction)
            // Unlike ErrorEvent, a server error hands routeViewState this action unconditionally.
            routeViewState { ActionLambda(routeViewModel, 27)() }
        }
        is ShowSelectedSkillAndGoBackEvent -> {
            insert(event.skillInformationViewEntity)
        }
    }
}
