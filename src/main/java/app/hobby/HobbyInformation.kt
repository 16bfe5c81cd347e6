package app.hobby

/** The name the hobby removal jobs (FilterItemsCoroutine, DispatchingAction, DeferredAction) give one hobby of the list. */
typealias HobbyInformation = HobbyInformationViewEntity
