package app.profile2

import app.profile.ProfileHobbyInformationViewEntity
import kotlin.coroutines.EmptyCoroutineContext

/**
 * resultObjectId picks the action: 0 advances the cover, 1 selects a given index, any other value
 * updates hobbies.
 */
internal class ScreenCallback(private val fieldNameToUpdate: SessionViewModel, private val resultObjectId: Int) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        when (resultObjectId) {
            0 -> {
                // The cast throws ClassCastException if newValue is not the type this branch
                // expects.
                val showPrevious: Boolean = newValue as Boolean
                val state = fieldNameToUpdate.state
                val myProfileDataModel = state.value.myProfileDataModel
                // Without profile data nothing changes.
                if (myProfileDataModel != null) {
                    val currentShowingCoverIndex: Int = state.value.currentShowingCoverIndex
                    // On the last cover, start again from the first one unless showPrevious is set
                    if (currentShowingCoverIndex == myProfileDataModel.profileInformation.covers.size - 1) {
                        if (!showPrevious) {
                            fieldNameToUpdate.selectItem(index = 0)
                        }
                    } else {
                        // With 3 covers, index 0 goes to 1 and index 1 goes to 2.
                        fieldNameToUpdate.selectItem(index = currentShowingCoverIndex + 1)
                    }
                }
            }
            1 -> {
                val selectedIndex: Int = newValue as Int
                fieldNameToUpdate.launchOnMain(EmptyCoroutineContext) {
                    fieldNameToUpdate.selectItem(index = selectedIndex)
                }
            }
            else -> {
                val viewEntityList: ProfileHobbyInformationViewEntity = newValue as ProfileHobbyInformationViewEntity
                fieldNameToUpdate.launchOnMain(EmptyCoroutineContext) {
                    fieldNameToUpdate.loadItems(viewEntityList)
                }
            }
        }
    }
}
