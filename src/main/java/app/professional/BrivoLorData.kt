package app.professional

import app.experience.LinkInfo

/** The gallery of the experience being edited: photos already on the server and new local files. */
data class BrivoLorData(
    val items: List<LinkInfo>,
)
