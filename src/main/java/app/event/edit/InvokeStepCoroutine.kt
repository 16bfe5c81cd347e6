/*
 * Wraps a SubmitEventAction so calling this object suspends and runs that step.
 */
package app.event.edit

internal class InvokeStepCoroutine(
    private val step: SubmitEventAction
) {
    suspend operator fun invoke() {
        step()
    }
}
