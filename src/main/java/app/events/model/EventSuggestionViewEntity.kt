/*
 * Holds one suggested event for display: a title and description, the search query and optional
 * skill it belongs to, a start time as a Long, and three optional lists of location, similar-event
 * and previous-event items. Equality and hashing go through every property. For the lists they
 * defer to ArrayList, which compares element by element using the equals of the item types.
 */
package app.events.model

class EventSuggestionViewEntity(
    val attractiveTitle: String,
    val description: String,
    val locationInformationSolmeNia: ArrayList<LocationInformationViewEntity>?,
    val searchQuery: String,
    val skill: String?,
    val startTime: Long,
    val similarEventInformationSolmeNia: ArrayList<SimilarEventInformationViewEntity>?,
    val userPreviousEventInformationSolmeNia: ArrayList<UserPreviousEventInformationViewEntity>?,
) {
    override fun toString(): String {
        // The label printed is EventAiSuggestionViewEntity, not the class name, which matters when
        // searching logs.
        return "EventAiSuggestionViewEntity(" +
            "attractiveTitle=$attractiveTitle, " +
            "description=$description, " +
            "locationInformationSolmeNia=$locationInformationSolmeNia, " +
            "searchQuery=$searchQuery, " +
            "skill=$skill, " +
            "startTime=$startTime, " +
            "similarEventInformationSolmeNia=$similarEventInformationSolmeNia, " +
            "userPreviousEventInformationSolmeNia=$userPreviousEventInformationSolmeNia" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventSuggestionViewEntity

        // A null list equals only another null list; an empty list is a different value from null.
        return this.attractiveTitle == other.attractiveTitle &&
            this.description == other.description &&
            this.locationInformationSolmeNia == other.locationInformationSolmeNia &&
            this.searchQuery == other.searchQuery &&
            this.skill == other.skill &&
            this.startTime == other.startTime &&
            this.similarEventInformationSolmeNia == other.similarEventInformationSolmeNia &&
            this.userPreviousEventInformationSolmeNia == other.userPreviousEventInformationSolmeNia
    }

    override fun hashCode(): Int {
        var result = this.attractiveTitle.hashCode()
        result = 31 * result + this.description.hashCode()
        // An ArrayList hash depends on its current elements. If a list changes after the entity is
        // stored in a hashed collection, the entity's hash changes and it can no longer be found
        // there.
        result = 31 * result + (this.locationInformationSolmeNia?.hashCode() ?: 0)
        result = 31 * result + this.searchQuery.hashCode()
        result = 31 * result + (this.skill?.hashCode() ?: 0)
        result = 31 * result + this.startTime.hashCode()
        result = 31 * result + (this.similarEventInformationSolmeNia?.hashCode() ?: 0)
        result = 31 * result + (this.userPreviousEventInformationSolmeNia?.hashCode() ?: 0)
        return result
    }
}
