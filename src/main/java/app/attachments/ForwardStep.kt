/*
 * Delegates each invocation to the wrapped CreateEventJob, passing it on as a step.
 */
package app.attachments

class ForwardStep(private val step: CreateEventJob) {

    suspend operator fun invoke() {
        step()
    }

}
