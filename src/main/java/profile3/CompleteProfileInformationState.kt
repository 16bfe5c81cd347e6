/*
 * Immutable snapshot of the complete-profile form. It holds loading flags for photo upload and
 * submit, the chosen photo as a URI and a compressed file, the entered text fields, and Int
 * message values for each field. As a data class, it is changed by making copies.
 */
package profile3

import android.net.Uri
import java.io.File

data class CompleteProfileInformationState(
    val photoUploadingLoading: Boolean,
    val submitLoading:Boolean,
    val photoId:Int,
    val photoURI:Uri?,
    val compressedProfilePicture:File?,
    val enteredEmail: String,
    val incomingProviderId: String?,
    val usernameIsValid:Boolean,
    val firstnameEditText: String,
    val lastnameEditText:String,
    val usernameEditText:String,
    val passwordEditText: String,
    val reEnterPasswordEditText: String,
    val usernameMessage:Int,
    val photoUploadingErrorMessage:Int,
    val fullNameMessage:Int,
    val reEnterPasswordMessage:Int
)
