/*
 * Refreshes nearby map results only while an observed lifecycle is RESUMED. Each run reads the
 * lifecycle state once. If that state is resumed and the view model's discovery state holds map
 * event data, it calls refreshNearby with that data's latitude, longitude, zoom and distance. The
 * body never suspends and returns Unit.
 */
package app.map;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.State;

import app.ui3.ResultUtils;

import map.view.MapEventsViewEntity;

import discovery.DiscoveryScreenState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResumedStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;
    public final State lifecycleState;

    public ResumedStateCollector(MapViewModel viewModel, State lifecycleState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.lifecycleState = lifecycleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives each start its own instance with the same view model and state; the scope argument
        // is not kept.
        return new ResumedStateCollector(viewModel, lifecycleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Goes through create so every run uses a fresh instance, then executes the body directly.
        return ((ResumedStateCollector) create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        // Any other lifecycle state, or absent map event data, ends the run with no view model
        // call.
        if ((Lifecycle.State)lifecycleState.getValue() == Lifecycle.State.RESUMED) {
            MapEventsViewEntity mapEventsViewEntityObj = ((DiscoveryScreenState)viewModel.discoveryState.getValue()).getMapEventsViewEntity();
            if (mapEventsViewEntityObj != null) {
                viewModel.refreshNearby(mapEventsViewEntityObj.getLatitude(), mapEventsViewEntityObj.getLongitude(), mapEventsViewEntityObj.getZoom(), mapEventsViewEntityObj.getDistance());
            }
        }
        return Unit.INSTANCE;
    }
}
