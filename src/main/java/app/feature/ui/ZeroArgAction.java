/*
 * Runs one of three no-argument actions chosen by kind: kind 9 opens the app's settings through
 * the stored context, kind 0 launches LoadPagesStarter on the view model with an empty coroutine
 * context, and any other kind sends a permission event.
 */
package app.feature.ui;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import ui.state.UiEvent;

public final class ZeroArgAction implements Function0 {
    public final EditorViewModel owner;
    public final int kind;
    public final android.content.Context context;

    public ZeroArgAction(EditorViewModel editorViewModel, int n) {
        this.kind = n;
        this.owner = editorViewModel;
        this.context = null;
    }

    /** Kind 9: opens the app's system settings, where a denied permission can be granted. */
    public ZeroArgAction(android.content.Context context, int n) {
        this.kind = n;
        this.owner = null;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Each constructor fills only one of owner and context and leaves the other null, so kind
        // 9 needs the context constructor and every other kind needs the view-model constructor.
        switch (this.kind) {
            case 9: {
                app.core2.EventShareKtKt.openAppSettings(this.context);
                return Unit.INSTANCE;
            }
            case 0: {
                EditorViewModel editorViewModel = this.owner;
                LoadPagesStarter starter = new LoadPagesStarter(editorViewModel, null);
                editorViewModel.launchInContext(EmptyCoroutineContext.INSTANCE, starter);
                return Unit.INSTANCE;
            }
            default: {
                EditorViewModel editorViewModel = this.owner;
                editorViewModel.sendEvent(UiEvent.Permission.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
