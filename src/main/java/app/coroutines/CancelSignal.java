package app.coroutines;

import app.signals.Signal;

/**
 * Marker type without data or behavior.
 */
public final class CancelSignal extends Signal {
}
