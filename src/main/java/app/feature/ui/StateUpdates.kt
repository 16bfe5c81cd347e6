package app.feature.ui

import app.errors.BaseViewModel

/**
 * Replaces the state with transform applied to the current one.
 */
fun <S> BaseViewModel<S, *>.updateState(transform: S.() -> S) = updateState(state.value.transform())
