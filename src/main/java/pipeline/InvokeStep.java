/*
 * Runs the chain on its own current input, cast to StepInput, and returns the resulting Response
 * unchanged.
 */
package pipeline;

import steps.PipelineStep;
import steps.Response;
import steps.StepInput;

import app.net.StepChain;

public final class InvokeStep implements PipelineStep {
    @Override
    public final Response apply(StepChain chain) {
        return chain.execute((StepInput) chain.input);
    }
}
