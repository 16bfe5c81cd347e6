package app.profile2

import app.profile.ProfileAchievementViewEntity

/** An achievement on the profile is a certificate: its id is the certificate's id. */
val ProfileAchievementViewEntity.certificateId: Int get() = id
