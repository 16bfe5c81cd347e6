package app.items

import app.events6.EventInformationViewEntity
import app.events6.SkillViewEntity
import org.lannera.viwin.data.solmeNia.events.all.EventType

/**
 * One row of the event list ([app.ui3.EventListScreens.eventItem]): what the row shows, plus the
 * [event] it stands for, which a click hands on.
 */
data class ListItemViewEntity(
    val event: EventInformationViewEntity,
    val title: String,
    val type: EventType,
    val imageUrls: List<String>,
    val skill: SkillViewEntity,
    val place: String,
    val usesDefaultDateText: Boolean,
    val schedule: Schedule,
) {
    data class Schedule(val date: String, val time: String)
}

/**
 * The row of an event: its photos' urls, its main skill, its address and its start split into
 * date and time ("2024-05-01T18:30:00..." gives "2024-05-01" and "18:30"). Without a start time the
 * row shows the default date text.
 */
fun EventInformationViewEntity.toListItemViewEntity(): ListItemViewEntity {
    val start = startTime.replace('T', ' ').split(' ')
    return ListItemViewEntity(
        event = this,
        title = title,
        type = type,
        imageUrls = files.map { it.toString() },
        skill = skillResponseModel,
        place = addressDescription.orEmpty(),
        usesDefaultDateText = startTime.isBlank(),
        schedule = ListItemViewEntity.Schedule(start[0], start.getOrElse(1) { "" }.take(5)),
    )
}

/** The row's click ([app.image.BranchLambda]'s branch 4): hands the row's event to [onClick]. */
class ListItemClick(private val index: Int, private val onClick: Function1<*, *>?, private val item: ListItemViewEntity?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as Function1<Any?, Any?>).invoke(item!!.event)
    }
}
