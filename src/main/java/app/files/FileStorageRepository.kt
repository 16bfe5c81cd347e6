package app.files

/** The file store that DataModule binds is the upload repository over FileApi. */
typealias FileStorageRepository = upload.UploadRepository

typealias FileStorageContract = upload.PhotoApiProvider
