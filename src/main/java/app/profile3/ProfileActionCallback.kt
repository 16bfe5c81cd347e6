/*
 * One callback type covers three list actions, chosen by mode: modes 0 and 1 open an experience or
 * achievement picture in the photo viewer, and mode 2 asks to confirm deleting a skill on an
 * EventCreateViewModel.
 */
package app.profile3

import app.attachments.EventCreateViewModel
import app.event.create.EventCreateEvent
import app.photo.PhotoViewerViewEntity
import app.profile.ProfileAchievementImageViewEntity
import app.profile.ProfileExperiencePictureViewEntity
import skill.entity.SkillInformationViewEntity

class ProfileActionCallback : (Any?) -> Unit {
    private val mode: Int
    private val isEvent: Boolean
    private val target: Any

    /**
     * This constructor is meant for modes 0 and 1; any other mode reaches the skill branch, where
     * casting the function to EventCreateViewModel throws.
     */
    constructor(mode: Int, function: (PhotoViewerViewEntity) -> Unit, isEvent: Boolean) {
        this.mode = mode
        this.isEvent = isEvent
        this.target = function
    }

    constructor(viewModel: EventCreateViewModel, isEvent: Boolean) {
        this.mode = 2
        this.target = viewModel
        this.isEvent = isEvent
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(con: Any?) {
        when (mode) {
            0 -> {
                // The argument must match the mode's entity type or the cast throws; when isEvent
                // is set, nothing happens.
                val imageInformation = con as ProfileExperiencePictureViewEntity
                if (!isEvent) (target as (PhotoViewerViewEntity) -> Unit).invoke(
                    PhotoViewerViewEntity(null, imageInformation.url)
                )
            }
            1 -> {
                val imageInformation = con as ProfileAchievementImageViewEntity
                if (!isEvent) (target as (PhotoViewerViewEntity) -> Unit).invoke(
                    PhotoViewerViewEntity(null, imageInformation.url)
                )
            }
            else -> {
                val skill = con as SkillInformationViewEntity?
                val viewModel = target as EventCreateViewModel
                // A null skill keeps the previously selected skill, but the delete dialog still
                // opens and the skills sheet still closes.
                if (skill != null) {
                    viewModel.selectedSkillToDelete = skill
                }
                viewModel.setState(
                    viewModel.store.value.copy(
                        showDeleteSkillApprovalDialog = true,
                        showSkillsBottomSheet = false
                    )
                )
                if (isEvent) {
                    viewModel.sendEvent(EventCreateEvent.Invoke)
                }
            }
        }
    }
}
