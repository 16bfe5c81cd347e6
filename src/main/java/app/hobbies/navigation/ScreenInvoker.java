/*
 * Composable content lambda that draws the profile screen. The constructor captures a
 * ModifierCompanion, a ComposableLambda and twenty callbacks, and each invoke hands all of them,
 * in a fixed order, to UiComponents.ProfileScreen together with the Composer it receives. Nothing
 * is cached between calls, so each recomposition simply repeats the same call with the same
 * captured values.
 */
package app.hobbies.navigation;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.payment.ComposeUpdater;

import app.ui3.UiComponents;

import androidx.compose.runtime.internal.ComposableLambda;

import modifiers.ModifierCompanion;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {
    public final ModifierCompanion navigator;
    public final Function1 onBack;
    public final Function1 onNavigate;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onRefresh;
    public final Function0 onShare;
    public final Function0 onSelect;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function1 onAdd;
    public final Function1 onRemove;
    public final Function1 onToggle;
    public final Function1 onExpand;
    public final Function1 onCollapse;
    public final Function0 onConfirm;
    public final Function1 onDismiss;
    public final Function1 onRetry;
    public final Function0 onLoad;
    /**
     * Passed to ProfileScreen as its second argument, right after navigator, even though it is
     * declared last here.
     */
    public final ComposableLambda state;

    /**
     * Parameters follow the argument order of the ProfileScreen call, so a new callback must be
     * added at the matching position in both places or arguments shift onto the wrong slots.
     */
    public ScreenInvoker(final ModifierCompanion navigator, final ComposableLambda state, final Function1 onBack, final Function1 onNavigate, final Function1 onSave, final Function1 onCancel, final Function0 onDelete, final Function0 onEdit, final Function0 onRefresh, final Function0 onShare, final Function0 onSelect, final Function1 onOpen, final Function1 onClose, final Function1 onAdd, final Function1 onRemove, final Function1 onToggle, final Function1 onExpand, final Function1 onCollapse, final Function0 onConfirm, final Function1 onDismiss, final Function1 onRetry, final Function0 onLoad, final int flags) {
        this.navigator = navigator;
        this.state = state;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onToggle = onToggle;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onLoad = onLoad;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        final Composer composer = (Composer)o;
        // Derived from the constant 1 on each call, not from anything the caller passes in.
        final int changedFlags = ComposeUpdater.updateChangedFlags(1);
        UiComponents.ProfileScreen(this.navigator, this.state, this.onBack, this.onNavigate, this.onSave, this.onCancel, this.onDelete, this.onEdit, this.onRefresh, this.onShare, this.onSelect, this.onOpen, this.onClose, this.onAdd, this.onRemove, this.onToggle, this.onExpand, this.onCollapse, this.onConfirm, this.onDismiss, this.onRetry, this.onLoad, composer, changedFlags);
        // Returns Unit because Function2 must yield an object, while the work here is the
        // ProfileScreen call itself.
        return Unit.INSTANCE;
    }
}
