/*
 * Converts data between formats: two helpers read the class of an ASN.1 tag header, and toBrivoLor
 * turns an ExperienceResponse into an ExperienceInfo. toBrivoLor maps each gallery entry through
 * toGalleryItem and maps the type text onto BrivoLorType.
 */
package app.core2

import app.experiencedetail.ExperienceInfo
import app.experiencedetail.LinkInfo
import app.ui3.upgradeToHttps
import asn1.TagHeader
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import app.profile.experience2.ExperienceResponse
import brivolor.detail.Gallery

/**
 * Throws IllegalStateException through check when the class is not 128. The name in the message is
 * built only on failure, and any unlisted class reads as UNIVERSAL.
 */
fun checkContextTag(networkTag: TagHeader) {
    val tagClass = networkTag.tagClass
    check(value = tagClass == 128) {
        val tagName = when (tagClass) {
            64 -> "APPLICATION"
            128 -> "CONTEXT"
            192 -> "PRIVATE"
            else -> "UNIVERSAL"
        }
        "Expected CONTEXT tag but found $tagName"
    }
}

fun tagPrefix(
    tagClass: Int,
    tagNo: Int
): String {
    // Example: tagClass 128 with tagNo 3 gives "[CONTEXT 3]", while 0 or any other unlisted value
    // gives UNIVERSAL.
    val tagClassName = when (tagClass) {
        64 -> "APPLICATION"
        128 -> "CONTEXT"
        192 -> "PRIVATE"
        else -> "UNIVERSAL"
    }
    return "[$tagClassName $tagNo]"
}

/**
 * The type text is matched after lowercasing, so "Gym" gives GYM. Any other text throws
 * IllegalArgumentException, and no ExperienceInfo is built.
 */
fun toBrivoLor(responseModel: ExperienceResponse): ExperienceInfo {
    return ExperienceInfo(
        company = responseModel.experience.company,
        createdAt = responseModel.experience.createdAt,
        description = responseModel.experience.description,
        endDate = responseModel.experience.endDate,
        gallery = responseModel.experience.gallery.map(::toGalleryItem),
        id = responseModel.experience.id,
        link = responseModel.experience.link,
        startDate = responseModel.experience.startDate,
        title = responseModel.experience.title,
        type = when (responseModel.experience.type.lowercase()) {
            "business" -> BrivoLorType.BUSINESS
            "gym" -> BrivoLorType.GYM
            "store" -> BrivoLorType.STORE
            "personal business" -> BrivoLorType.PERSONAL_BUSINESS
            else -> throw IllegalArgumentException("I don't know the experience type")
        },
        updatedAt = responseModel.experience.updatedAt
    )
}

/**
 * Only src carries the HTTPS-upgraded address; url is always null here.
 */
private fun toGalleryItem(responseModel: Gallery): LinkInfo {
    return LinkInfo(
        id = responseModel.id.toString(),
        src = responseModel.url.upgradeToHttps(),
        url = null
    )
}
