package searchstate

/**
 * An effect that [profile2.SearchViewModel] sends to its screen: ErrorDialogState, ServerError or
 * ShowSnackBar (app.error2), which share no supertype of their own.
 */
typealias AvatarEffect = Any
