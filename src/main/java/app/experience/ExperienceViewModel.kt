/*
 * Holds the add/edit experience form state and the list of link items, and drives their upload.
 * Each change is written by emitting a copy of the store's current value, so every method reads
 * store.value fresh. Uploads run one item at a time: processItemsFrom launches the upload for one
 * index, and on success ProcessNextItemAction continues at the next index. When the index passes
 * the end of the list, the save action runs. Both repositories are Koin lazies, read through
 * value.
 */
package app.experience

import android.content.Context
import app.core2.SpacingResolver
import app.errors.BaseViewModel
import app.ui.state2.AddEditBrivoLorState
import app.ui.state2.BackPressEvent
import kotlinx.coroutines.flow.MutableStateFlow
import lambdas.CallbackDispatcher
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.koin.java.KoinJavaComponent
import profile.photo.FileRepository
import brivolor.repository.BrivoLorRepository
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

class ExperienceViewModel() : BaseViewModel<AddEditBrivoLorState, Any>(
    MutableStateFlow(
        AddEditBrivoLorState(
            titleEditText = "",
            companyNameEditText = "",
            startDateEditText = "",
            endDateEditText = "",
            descriptionEditText = "",
            externalLinkEditText = "",
            selectedType = BrivoLorType.BUSINESS
        )
    )
) {


    /**
     * Lazy Koin injection: the repository is resolved on the first access of value, which the save
     * action makes.
     */
    val resumeRepository = KoinJavaComponent.inject<BrivoLorRepository>(BrivoLorRepository::class.java)


    val uploadService = KoinJavaComponent.inject<FileRepository>(FileRepository::class.java)

    fun initialize(context: Context) {
        launchInContext(EmptyCoroutineContext) {
            LoadItemSuspend(this@ExperienceViewModel, context).invoke()
        }
    }

    /**
     * True when there is no item data or when there are at most MAX_ITEM_COUNT items, so with
     * exactly 6 items it still returns true.
     */
    fun hasFewItems(): Boolean {
        val data = store.value.data
        return data == null || data.items.size <= MAX_ITEM_COUNT
    }


    /**
     * Title, company and start date must be non-blank; the end date may be blank only when the
     * current-job flag is set.
     */
    fun isFormValid(): Boolean {
        val data = store.value

        val titleInvalid = data.titleEditText.isBlank()
        val companyInvalid = data.companyNameEditText.isBlank()
        val startInvalid = data.startDateEditText.isNullOrBlank()
        val endInvalid = data.endDateEditText.isNullOrBlank()

        return !titleInvalid &&
                !companyInvalid &&
                !startInvalid &&
                (!endInvalid || data.iAmCurrentlyWorkingHere)
    }

    // Converts a "MMM, yyyy" date into "yyyy-MM-dd"; returns an empty string if it can't be parsed
    fun formatDate(original: String?): String {
        if (!original.isNullOrEmpty()) {
            val format = SimpleDateFormat(
                "MMM, yyyy", Locale.ENGLISH
            )

            val export = SimpleDateFormat(
                "yyyy-MM-dd", Locale.ENGLISH
            )
            // For example, "Mar, 2021" parses to the first of that month and is exported as
            // "2021-03-01"; any parse exception yields an empty string.
            try {
                val date = format.parse(original)
                date?.let {
                    return export.format(date)
                }
            } catch (e: Exception) {
                return ""
            }
        }
        return ""
    }


    fun setItemSelected(
        item: LinkInfo,
        value: Boolean
    ) {
        val data = store.value.data
        if (data != null) {

            // Matching is by key, so only the item whose key equals the given item's key gets
            // value, and every other item is deselected.
            val linkData = data.copy(
                items = data.items.toList().map { d ->
                    d.copy(isSelected = item.key == d.key && value)
                },
            )

            emit(store.value.copy(data = linkData))
        }
    }

    fun handleBackPress() {
        sendEvent(
            BackPressEvent(
                onPerformBack = {
                    performBackPress()
                }
            )
        )
    }

    /**
     * Resets the pending, selected and uploading flags on every item; the save action calls this
     * when its request fails.
     */
    fun clearItemFlags() {
        val data = store.value.data
        if (data != null) {
            val linkData = data.copy(
                items = data.items.toList().map { d ->
                    d.copy(
                        isPending = false,
                        isSelected = false,
                        isUploading = false,
                    )
                },
            )

            emit(store.value.copy(data = linkData))
        }
    }

    fun refreshHeader(context: Context) {
        emit(
            store.value.copy(
                iAmCurrentlyWorkingHere = !store.value.iAmCurrentlyWorkingHere
            )
        )

        // This runs after the toggle above, so store.value here already holds the new flag. When
        // the flag is set, the end date becomes the present label and its field is disabled;
        // otherwise the field gets the current date and is enabled.
        emit(
            store.value.copy(
                endDateEditText = if (store.value.iAmCurrentlyWorkingHere) context.getString(R.string.present) else SpacingResolver.format(
                    SpacingResolver.now()
                ),
                endDateEditTextEnabled = !store.value.iAmCurrentlyWorkingHere,
                submitButtonIsEnabled = isFormValid(),
                addPhotoButtonIsEnabled = this.hasFewItems(),
                endDateEditTextMessage = -1
            )
        )
    }

    // Uploads the item at [index] and continues with the next one; runs [finish] once all items are done
    suspend fun processItemsFrom(
        items: List<LinkInfo>,
        index: Int,
        finish: SaveExperiencesAction,
        callback: StateUpdateActions,
    ) {
        // Base case of the chain: with two items, uploads run for indexes 0 and 1, and the call
        // with index 2 runs finish.
        if (index >= items.size) {
            finish()
            return
        }

        val current = items[index]

        val next = ProcessNextItemAction(
            viewModel = this,
            items = items,
            index = index,
            finish = finish,
            callback = callback
        )

        val error = CallbackDispatcher(
            kind = 2,
            target = callback
        )

        val upload = UploadFileAction(
            item = current,
            onResult = error,
            viewModel = this,
            next = next
        )

        // The upload runs in a newly launched coroutine, so this call returns before the upload
        // completes.
        launchInContext(EmptyCoroutineContext) {
            upload()
        }
    }

    fun toggleFlag() {
        emit(
            store.value.copy(
                typeOptionSelectorIsExpanded = !store.value.typeOptionSelectorIsExpanded
            )
        )
    }


    companion object {
        const val MAX_ITEM_COUNT = 6
    }

}
