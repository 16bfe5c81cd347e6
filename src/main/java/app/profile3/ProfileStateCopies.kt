package app.profile3

import app.ui2.OthersProfileHomeState

/**
 * copy under the names the profile's follow, unfollow and block coroutines give the follow
 * button's busy state: while an action runs ([isProcessing], [isDoingServerAction]) the button
 * shows its loader; [shouldClearData] (the action ended) enables it again.
 */
fun OthersProfileHomeState.copy(
    followButtonIsEnabled: Boolean? = null,
    isProcessing: Boolean? = null,
    shouldClearData: Boolean? = null,
    isDoingServerAction: Boolean? = null,
): OthersProfileHomeState = copy(
    followButtonIsEnabled = followButtonIsEnabled ?: shouldClearData ?: this.followButtonIsEnabled,
    followButtonIsLoading = isProcessing ?: isDoingServerAction ?: this.followButtonIsLoading,
)
