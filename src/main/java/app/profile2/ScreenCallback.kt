/*
 * Routes a single-argument callback to view model actions, chosen by the integer given at
 * construction: 0 advances the cover carousel, 1 selects a given cover on the main dispatcher, and
 * any other value loads hobby items there.
 */
package app.profile2

import app.profile.ProfileHobbyInformationViewEntity
import kotlin.coroutines.EmptyCoroutineContext

internal class ScreenCallback(private val viewModel: SessionViewModel, private val resultObjectId: Int) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        when (resultObjectId) {
            0 -> {
                // The value must be a Boolean here; any other type makes the cast throw.
                val stopAtLast: Boolean = newValue as Boolean
                val state = viewModel.state
                val myProfileDataModel = state.value.myProfileDataModel
                // With no profile data loaded, the call does nothing.
                if (myProfileDataModel != null) {
                    val currentShowingCoverIndex: Int = state.value.currentShowingCoverIndex
                    // On the last cover, start again from the first one unless stopAtLast is set
                    if (currentShowingCoverIndex == myProfileDataModel.profileInformation.covers.size - 1) {
                        if (!stopAtLast) {
                            viewModel.selectItem(index = 0)
                        }
                    } else {
                        viewModel.selectItem(index = currentShowingCoverIndex + 1)
                    }
                }
            }
            1 -> {
                val selectedIndex: Int = newValue as Int
                viewModel.launchOnMain(EmptyCoroutineContext) {
                    viewModel.selectItem(index = selectedIndex)
                }
            }
            else -> {
                // This branch covers every id besides 0 and 1, so the value must then be a
                // ProfileHobbyInformationViewEntity.
                val viewEntityList: ProfileHobbyInformationViewEntity = newValue as ProfileHobbyInformationViewEntity
                viewModel.launchOnMain(EmptyCoroutineContext) {
                    viewModel.loadItems(viewEntityList)
                }
            }
        }
    }
}
