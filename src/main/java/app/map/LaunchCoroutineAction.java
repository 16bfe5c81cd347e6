/*
 * Turns a scope, several flows, a data store, the map view model and a lifecycle state into a
 * no-argument action. Each call starts a MapStateSyncCoroutine in the captured scope and returns
 * Unit without waiting for it.
 */
package app.map;

import tracing.TracingScope;

import app.core.CoroutineBuildersKt;

import focus.DataStore;

import dispatch.Flow;
import dispatch.LambdaDispatcher;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Standalone lambda replacements.
 * Each instance holds captured state and launches a MapStateSyncCoroutine when invoked.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final TracingScope scope;
    public final LambdaDispatcher sourceState;
    public final Flow stateFlow;
    public final Flow eventFlow;
    public final Flow settingsFlow;
    public final DataStore dataStore;
    public final MapViewModel viewModel;
    public final MutableState lifecycleState;

    public LaunchCoroutineAction(TracingScope scope, LambdaDispatcher sourceState, Flow stateFlow, Flow eventFlow, Flow settingsFlow, DataStore dataStore, MapViewModel viewModel, MutableState lifecycleState) {
        this.scope = scope;
        this.sourceState = sourceState;
        this.stateFlow = stateFlow;
        this.eventFlow = eventFlow;
        this.settingsFlow = settingsFlow;
        this.dataStore = dataStore;
        this.viewModel = viewModel;
        this.lifecycleState = lifecycleState;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new coroutine object from the same captured references, so invoking
        // twice launches two coroutines. The trailing null passed to MapStateSyncCoroutine fills
        // its continuation slot.
        CoroutineBuildersKt.launch(scope, null, new MapStateSyncCoroutine(sourceState, stateFlow, eventFlow, settingsFlow, dataStore, viewModel, lifecycleState, null), 3);
        return Unit.INSTANCE;
    }
}
