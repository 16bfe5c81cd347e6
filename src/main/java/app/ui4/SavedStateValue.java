package app.ui4;

/**
 * The snapshot a SavedStateHolder hands back from saveState; callers read nothing from it beyond
 * its type.
 */
public interface SavedStateValue {
}
