/*
 * A zero-argument action whose behaviour depends on kind: kinds 0 and 1 run side effects and
 * return A_2.a. The second constructor fixes kind 2, which builds and returns a ButtonStateModel
 * from a ButtonState and a flow.
 */
package app.ui.button;

import app.actions.ReceiverCallFunction0;

import app.buttonmodel.ButtonStateModel;

import app.buttonstate.ButtonState;
import app.buttonstate.ButtonWrapper;

import app.messages.Event;

import app.payload.DefaultPayload;

import app.selectors.StateMapper;

import app.ui.card.CardFlow;

import app.ui3.FlowCombiner;

import Ed.W_2;
import Ed.l0_2;

import ad.A_2;

public final class ButtonActionRunner implements pd.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object argument;

    /**
     * For kind 1 the action must be a ReceiverCallFunction0 and target a CardFlow, since invoke
     * casts them to those types.
     */
    public ButtonActionRunner(boolean flag, Object target, pd.a_2 action, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.argument = action;
    }

    public ButtonActionRunner(ButtonState buttonState, l0_2 mutableStateFlow, boolean flag) {
        this.kind = 2;
        this.target = buttonState;
        this.argument = mutableStateFlow;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // When flag is set, this branch does nothing and still returns A_2.a.
                if (!this.flag) {
                    ((e1.b_2) this.target).a(0);
                    ((pd.a_2) this.argument).invoke();
                }
                return A_2.a;
            case 1:
                // The payload reset happens before the action, and Event(18) is dispatched after
                // it; flag only controls the reset.
                if (this.flag) {
                    ((CardFlow) this.target).payload.invoke(DefaultPayload.INSTANCE);
                }
                ((ReceiverCallFunction0) this.argument).invoke();
                ((CardFlow) this.target).dispatch.invoke(new Event(18));
                return A_2.a;
            default:
                ButtonState buttonState = (ButtonState) this.target;
                // Two StateMapper views of the same payload are built; they go to the model on
                // either side of the dispatch flow, matching the constructor's parameter order.
                Ec.c_2 firstFlow = FlowCombiner.map((l0_2) buttonState.payload, new StateMapper(28));
                W_2 stateFlow = buttonState.dispatch.flow;
                StateMapper stateMapper = new StateMapper(29);
                return new ButtonStateModel(firstFlow, stateFlow, FlowCombiner.map((l0_2) buttonState.payload, stateMapper), (l0_2) this.argument, buttonState.errorState, this.flag, new ButtonWrapper(1, buttonState));
        }
    }
}
