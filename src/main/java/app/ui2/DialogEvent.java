package app.ui2;

/**
 * Base type for UI dialog events.
 */
public abstract class DialogEvent {
    /**
     * Protected, so only subclasses create instances.
     */
    protected DialogEvent() {
    }
}
