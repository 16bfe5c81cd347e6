/*
 * Each route's plugin-generated serializer is exposed as a named singleton: most are held in a
 * JvmField instance field, and three objects delegate every KSerializer method to it.
 */
package app.navigation5

import kotlinx.serialization.KSerializer

// The routes' serializers under the names the Java serializer providers read (ChallengeSerializerProvider,
// ShowAllCertificatesCompanion, …); each hands on to the route's plugin-generated serializer.

object ShowExperienceDetailsSerializer {
    @JvmField val instance: KSerializer<ShowExperienceDetails> = ShowExperienceDetails.serializer()
}

/**
 * Through delegation this object is itself a KSerializer, so it can be passed wherever the route's
 * serializer is expected; the holder objects must be read through their instance field instead.
 */
object EventManagementSerializer : KSerializer<EventManagement> by EventManagement.serializer()

object FollowersSerializer : KSerializer<Followers> by Followers.serializer()

object OthersProfileHomeScreenSerializer {
    @JvmField val instance: KSerializer<OthersProfileHomeScreen> = OthersProfileHomeScreen.serializer()
}

object ShowAddEditBrivoLorSerializer {
    @JvmField val instance: KSerializer<ShowAddEditBrivoLor> = ShowAddEditBrivoLor.serializer()
}

object FollowingsSerializer : KSerializer<Followings> by Followings.serializer()

object ChatDetailScreenSerializer {
    @JvmField val instance: KSerializer<ChatDetailScreen> = ChatDetailScreen.serializer()
}

object MaintenanceSerializer {
    @JvmField val instance: KSerializer<Maintenance> = Maintenance.serializer()
}

object ShowAddEditCertificationSerializer {
    @JvmField val instance: KSerializer<ShowAddEditCertification> = ShowAddEditCertification.serializer()
}

object ShowAllCertificatesSerializer {
    @JvmField val instance: KSerializer<ShowAllCertificates> = ShowAllCertificates.serializer()
}

object ShowCertificateDetailsSerializer {
    @JvmField val instance: KSerializer<ShowCertificateDetails> = ShowCertificateDetails.serializer()
}
