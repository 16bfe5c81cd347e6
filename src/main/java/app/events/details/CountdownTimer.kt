/*
 * Counts down the event's time to start one second at a time. It reads an "HH:MM:SS" string into
 * seconds and writes the reformatted value back into the store on each tick. When the count
 * reaches zero it marks the event as in progress.
 */
package app.events.details

import kotlinx.coroutines.delay
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import java.util.Locale

suspend fun EventDetailViewModel.CountdownTimer() {
    val information = store.value.information ?: return
    val parts = information.remainingTimeToStart.split(":")
    // The text must have at least three colon-separated integer parts, or split indexing or toInt
    // throws. For example, "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
    var remainingSeconds = parts[0].toInt() * 3600 + parts[1].toInt() * 60 + parts[2].toInt()

    // The current value is emitted before each delay, so the first tick shows the starting time. A
    // start of zero skips the loop and goes straight to IN_PROGRESS.
    while (remainingSeconds > 0) {
        // Both emits copy the current store.value.information rather than the captured one, so
        // other changes made during the countdown are kept.
        emit(
            store.value.copy(
                information = store.value.information?.copy(
                    remainingTimeToStart = String.format(
                        Locale.getDefault(), "%02d:%02d:%02d",
                        remainingSeconds / 3600,
                        (remainingSeconds % 3600) / 60,
                        remainingSeconds % 60
                    )
                )
            )
        )
        delay(1000)
        remainingSeconds--
    }
    emit(
        store.value.copy(
            information = store.value.information?.copy(
                remainingTimeToStart = "00:00:00", eventTimeState = EventTimeState.IN_PROGRESS
            )
        )
    )
}
