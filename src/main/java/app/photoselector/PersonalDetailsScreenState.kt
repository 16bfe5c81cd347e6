package app.photoselector

import android.net.Uri
import java.io.File

/**
 * A data class to hold the state of the PersonalDetailsScreen.
 */
data class PersonalDetailsScreenState(
    val photoURI: Uri?,
    val photoURL: String?,
    val firstnameEditText: String,
    val lastnameEditText: String,
    val usernameEditText: String,
    val photoId: String? = null,
    val compressedProfilePicture: File?,
    val selectedLocationName: String,
    val currentUsername: String,
    val selectedLocationLatitude: Double?,
    val selectedLocationLongitude: Double?,
    val informationFetcherLoading: Boolean,
    val photoUploadingLoading: Boolean,
    val saving: Boolean,
    val usernameIsValid: Boolean,
    val photoUploadingErrorMessage: Int,
    val fullNameMessage: Int,
    val usernameMessage: Int
)
