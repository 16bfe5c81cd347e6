package app.profile2

/**
 * The cover slider's back step ([kind] 1, as ProfileActionRunnable's): shows the previous cover,
 * from the first one wrapping to the last. Nothing happens while no profile is loaded.
 */
class ViewModelAction(private val viewModel: SessionViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val covers = viewModel.state.value.myProfileDataModel?.profileInformation?.covers ?: return
        val index = viewModel.state.value.currentShowingCoverIndex
        viewModel.selectItem(if (index == 0) covers.size - 1 else index - 1)
    }
}
