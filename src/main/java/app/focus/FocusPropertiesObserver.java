/*
 * Observer contract: implementers receive a FocusPropertiesScope to read or change focus settings.
 */
package app.focus;

import o1.m_2;

public interface FocusPropertiesObserver extends m_2 {
    void applyFocusProperties(FocusPropertiesScope focusProperties);
}
