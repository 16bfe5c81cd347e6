/*
 * Writes a text-field value into one of the four ID fields of the view model state. The field is
 * chosen by kind: 0 Instagram, 1 Facebook, 2 YouTube, and any other kind Twitter.
 */
package app.session2

public class StateUpdater(private val viewModel: SessionViewModel, private val kind: Int) : Function1<String, Unit> {

    override fun invoke(value: String) {
        when (kind) {
            // Each branch copies the current state, so the other fields are kept.
            0 -> viewModel.emit(viewModel.store.value.copy(instagramIdEditTextText = value))
            1 -> viewModel.emit(viewModel.store.value.copy(facebookIdEditTextText = value))
            2 -> viewModel.emit(viewModel.store.value.copy(youtubeIdEditTextText = value))
            else -> viewModel.emit(viewModel.store.value.copy(twitterIdEditTextText = value))
        }
    }
}
