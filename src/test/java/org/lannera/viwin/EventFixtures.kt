package org.lannera.viwin

import android.os.Looper
import java.time.Duration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountRepository
import app.api.EventApi
import app.events.request.AddEventRequestModel
import backend.BackendServer
import backend.StoredFile
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.network.requestModels.events.EventType
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

private val SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)

/** Signs the app in as this user (the session every later call carries). */
fun logInAs(email: String, password: String = "secret-1") = runBlocking {
    get<AccountRepository>(AccountRepository::class.java).registerDevice(email, password).getOrThrow()
}

/**
 * Creates an event at the Brandenburger Tor through the app's EventApi with the current session,
 * starting [startsInHours] from now and lasting two hours (a paid one for a [price]); returns its id as the app passes it.
 */
fun BackendServer.createEvent(title: String, startsInHours: Long, privacy: EventPrivacyType = EventPrivacyType.PUBLIC, price: Int = 0): String = runBlocking {
    val start = Instant.now().plus(startsInHours, ChronoUnit.HOURS)
    val response = get<EventApi>(EventApi::class.java).createEvent(
        AddEventRequestModel(
            about = "Five a side, all levels.", addressDescription = "By the gate", addressGallery = emptyList(),
            endTime = SERVER_TIME.format(start.plus(2, ChronoUnit.HOURS)), files = emptyList(), isDonation = false,
            lat = "52.5163", link = "", lng = "13.3777", mainSkillId = 1, maxCapacity = null, price = price,
            privacy = privacy, startTime = SERVER_TIME.format(start), subSkillIds = emptyList(), title = title,
            type = if (price > 0) EventType.PAID else EventType.PUBLIC_EVENT,
        )
    )
    check(response.isSuccessful) { "createEvent: ${response.code()} ${response.errorBody()?.string()}" }
    synchronized(store) { store.events.values.single { it.str("title") == title }.id.toString() }
}

/** Gives the event [eventId] one stored photo as its only file; returns the photo's URL. */
fun BackendServer.addEventPhoto(eventId: String): String = synchronized(store) {
    val photo = StoredFile(store.newId(), "pitch.png", "image/png", ByteArray(8)).also { store.files[it.id] = it }
    store.events.getValue(eventId.toInt()).files = listOf(photo.id)
    store.fileUrl(photo.id)!!
}

/** Runs the main looper until the job (launched on the main dispatcher) ends. */
fun Job.awaitOnMain() {
    val until = System.currentTimeMillis() + 10_000
    while (!isCompleted) {
        check(System.currentTimeMillis() < until) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Runs the main looper, its clock keeping pace with real time (so delays on the main dispatcher
 * end), until every coroutine the view model has launched has ended.
 */
fun ViewModel.awaitIdleOnMain() {
    val until = System.currentTimeMillis() + 10_000
    while (viewModelScope.coroutineContext[Job]!!.children.any()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}
