package app.ui.state5

/**
 * The social links screen: the four handles as typed, and the loading flags of the fetch and the
 * save.
 */
data class SocialProfilesSettingState(
    val instagramIdEditTextText: String,
    val facebookIdEditTextText: String,
    val youtubeIdEditTextText: String,
    val twitterIdEditTextText: String,
    val isInformationFetcherLoading: Boolean,
    val isSubmitLoading: Boolean,
)
