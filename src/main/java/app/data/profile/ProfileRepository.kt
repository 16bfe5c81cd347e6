package app.data.profile

import app.gallery.GalleryService

/** The profile as the event wizard sees it. */
typealias ProfileRepository = GalleryService
