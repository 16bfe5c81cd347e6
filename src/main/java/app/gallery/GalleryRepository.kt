/*
 * Implements GalleryService by forwarding each call to services injected through Koin and
 * converting each successful Result with mapCatching, so an exception thrown while mapping becomes
 * a failed Result instead of propagating. Action calls drop the response payload and report true.
 * A few methods add their own logic. syncFavorites checks a stored flag before syncing,
 * uploadPhoto writes to the local database after the remote update succeeds, and
 * selectPrimaryImage validates the selection before uploading. Notice settings are held in memory
 * for the life of this instance.
 */
package app.gallery

import app.continuations.ImageApi
import app.core2.mapResponse
import app.coroutines.ResumeSignal
import app.cover.CoverItem
import app.cover.CoverSelection
import app.fetch.CartRepository
import app.fetch.CartRepositoryImpl
import app.mapper.toParsedModel
import app.mapper.toUiModel
import app.profile.model.LocationViewEntity
import app.profile.model.PersonalDetailsViewEntity
import app.ui3.isNull
import app.ui3.toProfileViewEntity
import app.ui3.toUiModel
import app.ui3.toUiModels
import app.upload.UploadApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.koin.java.KoinJavaComponent.inject
import profile.request.UpdateProfileRequestModel
import sync.SyncResult
import sync.SyncService

internal class GalleryRepository : GalleryService {
    override val uploadApi: UploadApi by inject(UploadApi::class.java)
    private val databaseApi: SyncService by inject(SyncService::class.java)
    private val imageApi: ImageApi by inject(ImageApi::class.java)
    private val serviceApi: CartRepository by inject(CartRepository::class.java)

    /**
     * Both getters cast on every access, which makes members of the concrete types reachable. A
     * cast throws if Koin binds a different implementation.
     */
    private val service get() = serviceApi as CartRepositoryImpl
    private val database get() = databaseApi as SyncResult

    override suspend fun loadPhotos(): Result<AboutMeViewEntity> = service.loadPhotos().mapCatching { it.toParsedModel() }

    override suspend fun loadAlbums(): Result<AlbumResponseUiModel> = service.loadAlbums().mapCatching { it.toUiModel() }

    override suspend fun loadUser(): Result<UserViewEntity> = uploadApi.fetchCover().mapCatching { it.mapResponse() }

    override suspend fun loadPhotoDetails(photoId: String): Result<PhotoDetailsUiEntity> {
        return service.loadPhotoDetails(photoId).mapCatching { it.toUiModel() }
    }

    override suspend fun loadComments(photoId: String): Result<CommentListUiEntity> =
        service.loadComments(photoId).mapCatching { it.toUiModels() }

    override suspend fun loadTags(photoId: String): Result<UserInfoUiModel> =
        service.loadTags(photoId).mapCatching { it.toUiModel() }

    /**
     * A failed call passes through unchanged. Success always yields true, whatever the response
     * held.
     */
    override suspend fun blockUser(userId: String): Result<Boolean> = service.blockUser(userId).mapCatching { true }

    override suspend fun muteUser(userId: String): Result<Boolean> = service.muteUser(userId).mapCatching { true }

    override suspend fun removeFollower(userId: String): Result<Boolean> = service.removeFollower(userId).mapCatching { true }

    override suspend fun deleteItem(photoId: String): Result<Boolean> = service.deleteItem(photoId).mapCatching { true }

    override suspend fun hideItem(photoId: String): Result<Boolean> {
        return service.hideItem(photoId).mapCatching { true }
    }

    override suspend fun followUser(userId: String): Result<Boolean> {
        return service.followUser(userId).mapCatching { true }
    }

    override suspend fun reportPhoto(photoId: String): Result<ProfileUiModel> {
        return service.reportPhoto(photoId).mapCatching { it.toProfileViewEntity(true, true) }
    }

    override suspend fun syncFavorites(): Result<ProfileUiModel> {
       // Only the first value emitted by the flow is read, and the call suspends until one
       // arrives.
       val alreadySynced: Boolean = database.isProfileSyncedV2().first()
       // Syncing happens only when the profile is not yet synced and the skill list is non-null
       // and non-empty. For example, not synced with two skills triggers a sync and builds the
       // entity with true. Not synced with a null list skips the sync and passes false.
       return service.loadProfile().mapCatching { response ->
           val shouldSync = alreadySynced.not()
                && response.profileInformationResponseModel.profileSkillInformationResponseModels?.isNotEmpty() == true

           if (shouldSync) {
               // This runs inside mapCatching, so an exception from the sync turns the whole
               // result into a failure.
               database.syncFavoritesSuspend()
           }
           // A profile that was just synced counts as synced
           response.toProfileViewEntity(alreadySynced || shouldSync, false)
       }
    }

    override suspend fun fetchMetadata(): Result<PersonalDetailsViewEntity> = imageApi.getMetadata().mapCatching { response ->
        response.user.run {
            PersonalDetailsViewEntity(
                photoUrl.replace("http://", "https://"),
                firstName,
                lastName,
                username,
                location,
                LocationViewEntity(
                    lat?.toDouble(),
                    lng?.toDouble(),
                )
            )
        }
    }

    override suspend fun uploadPhoto(
        bio: String,
        firstName: String,
        lastName: String,
        longitude: Double?,
        latitude: Double?,
        location: String,
        number: Int?,
    ): Result<Boolean> {
        // The remote update goes first. The local database write runs only when the update
        // succeeds, and it gets null in the positions this method has no value for.
        return service.updateProfile(
            UpdateProfileRequestModel(
                bio,
                firstName,
                lastName,
                longitude,
                latitude,
                location,
                number,
            )
        ).mapCatching {
            database.updateProfile(
                null,
                bio,
                firstName,
                null,
                lastName,
                null,
                null,
                null,
                longitude,
                latitude,
                location,
            )
            true
        }
    }

    /**
     * Indices become form-style keys. For example, ["a", "b"] gives {gallery[0]=a, gallery[1]=b},
     * and an empty list gives {gallery[0]=""}.
     */
    override suspend fun uploadGallery(message: String, photoIds: List<String>): Result<Boolean> {
        // An empty selection is still sent as a single blank entry
        val ids = photoIds.withIndex().associate { "gallery[${it.index}]" to it.value }
            .let { if (it.isEmpty()) mapOf("gallery[0]" to "") else it }

        return service.uploadGallery(message, ids).mapCatching { true }
    }

    override suspend fun selectPrimaryImage(selectState: CoverSelection): Result<Boolean> {
        // Every image flagged primary is left out of the other IDs. If several are flagged, find
        // keeps only the first of them as the main image.
        val imageIds = selectState.selectableImages.filterNot { it.isPrimaryImage }
        val primaryImageId: CoverItem? = selectState.selectableImages.find { it.isPrimaryImage }

        // At most four non-primary images are accepted. Five or more, or no primary image, returns
        // a failure without calling the upload.
        if (imageIds.size > 4) return Result.failure(ResumeSignal())
        if (primaryImageId.isNull) return Result.failure(ResumeSignal())

        // The null check above returned early, so requireNotNull cannot throw here.
        return uploadApi.uploadFiles(
            mainImageId = requireNotNull(primaryImageId).imageId.toString(),
            otherImageIds = imageIds.map { it.imageId.toString() }
        ).mapCatching { true }
    }

    /**
     * The flag starts as true and is kept only in this object. noticeSettings returns the same
     * instance on each call, so every caller shares one state flow.
     */
    private val notice = object : NoticeSettings {
        override val noticeEnabled = MutableStateFlow(true)

        override suspend fun setNoticeEnabled(enabled: Boolean) {
            noticeEnabled.value = enabled
        }
    }

    override fun noticeSettings(): NoticeSettings = notice
}
