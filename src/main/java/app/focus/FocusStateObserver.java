package app.focus;

import o1.m_2;

/**
 * Observer contract: implementers receive each new FocusState through onFocusStateChanged.
 */
public interface FocusStateObserver extends m_2 {
    void onFocusStateChanged(FocusState focusState);
}
