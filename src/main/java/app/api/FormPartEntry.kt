package app.api

import okhttp3.MultipartBody

/**
 * One part of a multipart request body.
 */
typealias FormPartEntry = MultipartBody.Part
