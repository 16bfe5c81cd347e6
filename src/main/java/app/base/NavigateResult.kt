package app.base

/** The screen's work is done and it leaves. */
data object NavigateResult
