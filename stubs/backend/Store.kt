// Stand-in for the data of the app's own backend (which can't be had here): what BackendServer
// keeps in memory for the run, and the JSON views its answers are built from. Each view carries
// the keys of every response model that reads it (the models' @SerializedName names).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A JSON object from pairs; values may be null, strings, numbers, booleans, JSON, lists or maps. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { o.add(it.first, json(it.second)) } }

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), json(v)) } }
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(json(it)) } }
    else -> JsonPrimitive(value.toString())
}

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")

/** The backend's time format, kept to whole seconds, e.g. 2026-12-16T15:00:00.000000Z. */
fun stamp(at: Instant = Instant.now()): String = STAMP.format(at.truncatedTo(ChronoUnit.SECONDS).atOffset(ZoneOffset.UTC))

/** Reads the times the app sends (ISO instants, "yyyy-MM-dd HH:mm:ss", dates); null if none fits. */
fun parseTime(text: String?): Instant? {
    val t = text?.trim().orEmpty()
    if (t.isEmpty()) return null
    return runCatching { Instant.parse(t) }.getOrNull()
        ?: runCatching { LocalDateTime.parse(t.replace(' ', 'T')).toInstant(ZoneOffset.UTC) }.getOrNull()
        ?: runCatching { LocalDate.parse(t).atStartOfDay().toInstant(ZoneOffset.UTC) }.getOrNull()
        ?: t.toLongOrNull()?.let { if (it > 100_000_000_000L) Instant.ofEpochMilli(it) else Instant.ofEpochSecond(it) }
}

/** Great-circle distance in kilometres. */
fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.toRadians(1.0)
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 12742.0 * asin(sqrt(a))
}

class User(val id: Int, var email: String, var password: String?, var username: String) {
    var firstName = ""
    var lastName = ""
    var photoId: Int? = null
    var provider: String? = null
    var providerId: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var location: String? = null
    var verifiedAt: String? = null
    val createdAt = stamp()
    var updatedAt = createdAt
    val settings = linkedMapOf("data_sharing" to false, "analytics" to false, "marketing" to false, "personalization" to false, "notifications" to true)
    val notificationFlags = linkedMapOf("push" to true, "chats" to true, "email" to true, "events" to true, "profile activity" to true)
    val socials = linkedMapOf("twitter" to "", "youtube" to "", "facebook" to "", "instagram" to "", "tiktok" to "")
    var aboutSummary = ""
    val aboutGallery = mutableListOf<Int>()
    var aboutUpdatedAt = createdAt
    var mainCover: Int? = null
    val covers = mutableListOf<Int>()
    val hobbies = linkedMapOf<String, String>()
    val hobbyIds = mutableMapOf<String, Int>()
    val skills = mutableListOf<Int>()
    val following = linkedSetOf<Int>()
    val blocked = linkedSetOf<Int>()
    val devices = mutableListOf<JsonObject>()
    var stripeAccountId: String? = null
    var stripeCountry: String? = null
    var stripeConnected = false
}

/** A certificate (kind "certificate") or a professional experience (kind "experience"). */
class Record(val id: Int, val ownerId: Int, val kind: String) {
    val fields = linkedMapOf<String, String>()
    val gallery = mutableListOf<Int>()
    val createdAt = stamp()
    var updatedAt = createdAt
}

class Event(val id: Int, val ownerId: Int, var slug: String) {
    val fields = JsonObject()
    var mainSkill = 0
    var subSkills = listOf<Int>()
    var files = listOf<Int>()
    var addressGallery = listOf<Int>()
    val createdAt = stamp()
    var updatedAt = createdAt
    /** user id -> pending, accepted, unpaid (accepted, waiting for payment), rejected or removed. */
    val attendees = linkedMapOf<Int, String>()
    val checkedIn = linkedSetOf<Int>()

    fun str(key: String): String = fields.get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    val price: Int get() = str("price").toDoubleOrNull()?.toInt() ?: 0
    val isDonation: Boolean get() = str("is_donation").let { it == "true" || it == "1" }
    val isPaid: Boolean get() = price > 0 && !isDonation
    val isPrivate: Boolean get() = str("privacy").equals("private", true)
    val maxCapacity: Int? get() = str("max_capacity").toDoubleOrNull()?.toInt()
    val start: Instant? get() = parseTime(str("start_time"))
    val end: Instant? get() = parseTime(str("end_time")) ?: start
    val lat: Double? get() = str("lat").toDoubleOrNull()
    val lng: Double? get() = str("lng").toDoubleOrNull()
    fun count(status: String) = attendees.values.count { it == status }
    fun isPast(now: Instant = Instant.now()) = end?.isBefore(now) ?: false
}

class Ticket(val id: Int, val eventId: Int, val userId: Int) {
    val uuid: String = UUID.randomUUID().toString()
    val createdAt = stamp()
    var checkedInAt: String? = null
    var cancelled = false
}

/** A paid event's invoice: it stays unpaid; only BackendServer.payInvoice (a test's call) pays it. */
class Invoice(val id: Int, val eventId: Int, val userId: Int, val amount: Int, val currency: String) {
    var status = "unpaid"
    val createdAt = stamp()
}

class StoredFile(val id: Int, val name: String, val type: String, val bytes: ByteArray) {
    val createdAt = stamp()
}

class Message(val id: Int, val room: String, val senderId: Int, val receiverId: Int, val text: String, val fileId: Int?) {
    val createdAt = stamp()
    var seen = false
}

class Notice(val userId: Int, val type: String, val title: String, val body: String, val page: String, val slug: String) {
    var seen = false
    val createdAt = stamp()
}

class Place(val name: String, val locality: String, val area: String, val areaCode: String, val country: String, val countryCode: String, val postCode: String, val street: String, val lat: Double, val lng: Double)

/** Everything the server was given during the run. */
class Store {
    private var nextId = 1
    fun newId() = nextId++

    val users = linkedMapOf<Int, User>()
    val accessTokens = linkedMapOf<String, Int>()
    val refreshTokens = linkedMapOf<String, Int>()
    val resetTokens = linkedMapOf<String, String>()
    val mapTokens = linkedMapOf<String, Instant>()
    val records = linkedMapOf<Int, Record>()
    val events = linkedMapOf<Int, Event>()
    val tickets = linkedMapOf<Int, Ticket>()
    val invoices = linkedMapOf<Int, Invoice>()
    val files = linkedMapOf<Int, StoredFile>()
    val messages = mutableListOf<Message>()
    val notices = mutableListOf<Notice>()
    val feedback = mutableListOf<Pair<Int, String>>()
    var baseUrl = ""
    val startedAt = stamp()

    /** The sports a user or an event can name (id, name, sticker). */
    val skillTable = listOf("Football" to "⚽", "Basketball" to "🏀", "Tennis" to "🎾", "Running" to "🏃", "Cycling" to "🚴",
        "Swimming" to "🏊", "Volleyball" to "🏐", "Climbing" to "🧗", "Yoga" to "🧘", "Boxing" to "🥊")
        .mapIndexed { i, (name, sticker) -> Triple(i + 1, name, sticker) }

    val currencyTable = listOf("eur" to "Euro", "usd" to "US Dollar", "gbp" to "British Pound", "chf" to "Swiss Franc",
        "sek" to "Swedish Krona", "pln" to "Polish Zloty").mapIndexed { i, (slug, title) -> Triple(i + 1, slug, title) }

    val places = listOf(
        Place("Brandenburger Tor", "Berlin", "Berlin", "BE", "Germany", "DE", "10117", "Pariser Platz", 52.5163, 13.3777),
        Place("Olympiastadion", "Berlin", "Berlin", "BE", "Germany", "DE", "14053", "Olympischer Platz 3", 52.5147, 13.2395),
        Place("Marienplatz", "Munich", "Bavaria", "BY", "Germany", "DE", "80331", "Marienplatz 1", 48.1374, 11.5755),
        Place("Planten un Blomen", "Hamburg", "Hamburg", "HH", "Germany", "DE", "20355", "Marseiller Straße", 53.5600, 9.9820),
        Place("Stephansplatz", "Vienna", "Vienna", "W", "Austria", "AT", "1010", "Stephansplatz 3", 48.2085, 16.3731),
        Place("Bellevue", "Zurich", "Zurich", "ZH", "Switzerland", "CH", "8001", "Bellevueplatz", 47.3667, 8.5450),
        Place("Vondelpark", "Amsterdam", "North Holland", "NH", "Netherlands", "NL", "1071", "Vondelpark 1", 52.3580, 4.8686),
        Place("Champ de Mars", "Paris", "Île-de-France", "IDF", "France", "FR", "75007", "Avenue Anatole France", 48.8556, 2.2986),
        Place("Hyde Park", "London", "England", "ENG", "United Kingdom", "GB", "W2 2UH", "Serpentine Road", 51.5073, -0.1657),
        Place("Retiro Park", "Madrid", "Madrid", "MD", "Spain", "ES", "28009", "Plaza de la Independencia 7", 40.4153, -3.6845),
        Place("Central Park", "New York", "New York", "NY", "United States", "US", "10024", "West 79th Street", 40.7812, -73.9665),
    )

    fun fileUrl(id: Int?): String? = id?.let { files[it] }?.let { "${baseUrl}files/${it.id}" }

    /** The picture a user without a photo of their own is shown with (served by the files route). */
    val defaultAvatarUrl: String get() = "${baseUrl}files/default-avatar.png"

    fun fileJson(id: Int) = files[id]?.let { f ->
        obj("id" to f.id, "name" to f.name, "size" to f.bytes.size, "type" to f.type, "url" to fileUrl(f.id),
            "created_at" to f.createdAt, "updated_at" to f.createdAt)
    }

    fun gallery(ids: List<Int>) = ids.filter { it in files }.map { obj("id" to it, "file_id" to it, "url" to fileUrl(it)) }

    fun followers(u: User) = users.values.filter { u.id in it.following }

    fun online(u: User) = accessTokens.containsValue(u.id)

    fun skillJson(id: Int, main: Boolean = false) = skillTable.firstOrNull { it.first == id }?.let { (sid, name, sticker) ->
        obj("id" to sid, "name" to name, "sticker" to sticker, "main" to main, "active" to 1,
            "created_at" to startedAt, "updated_at" to startedAt,
            "pivot" to obj("skill_id" to sid, "main" to main))
    }

    /** One user as every user model reads it; viewer decides is_follow. A user without a photo has the default avatar. */
    fun userJson(u: User, viewer: User? = null): JsonObject {
        val photo = fileUrl(u.photoId) ?: defaultAvatarUrl
        return obj(
            "id" to u.id, "username" to u.username, "name" to u.username, "first_name" to u.firstName, "last_name" to u.lastName,
            "email" to u.email, "phone" to null, "gender" to null, "birth_date" to null,
            "photo_id" to u.photoId, "photo_url" to photo, "avatar" to photo,
            "lat" to u.lat, "lng" to u.lng, "location" to u.location, "address" to u.location,
            "is_verified" to u.stripeConnected, "email_verified_at" to u.verifiedAt, // the app reads is_verified as payment access
            "is_online" to online(u), "is_follow" to (viewer != null && u.id in viewer.following),
            "followers_count" to followers(u).size, "followers_count_auto" to followers(u).size,
            "following_count" to u.following.size, "followings_count_auto" to u.following.size,
            "is_complete_bank_account" to u.stripeConnected, "provider" to u.provider, "provider_id" to u.providerId,
            "country_code" to u.stripeCountry, "bank_name" to "", "iban" to "", "customer_id" to "",
            "main_cover" to coversJson(u), "settings" to u.settings, "socials" to u.socials.mapValues { it.value.ifBlank { null } }, "notifications" to u.notificationFlags,
            "created_at" to u.createdAt, "updated_at" to u.updatedAt,
        )
    }

    fun coversJson(u: User) = (listOfNotNull(u.mainCover) + u.covers).map { obj("file_id" to it, "main" to if (it == u.mainCover) 1 else 0, "url" to fileUrl(it)) }

    fun recordJson(r: Record): JsonObject = obj(
        "id" to r.id, "title" to r.fields["title"].orEmpty(), "description" to r.fields["description"].orEmpty(),
        "type" to r.fields["type"].orEmpty(),
        "company" to (r.fields["company"] ?: r.fields["issuer"]).orEmpty(),
        "start_date" to (r.fields["start_date"] ?: r.fields["achieved_by"]).orEmpty(),
        "end_date" to (r.fields["end_date"] ?: r.fields["achieved_by"]).orEmpty(),
        "link" to (r.fields["link"] ?: r.fields["download_url"]).orEmpty(),
        "issuer" to r.fields["issuer"], "achieved_by" to r.fields["achieved_by"], "download_url" to r.fields["download_url"],
        "note" to r.fields["note"], "gallery" to gallery(r.gallery), "created_at" to r.createdAt, "updated_at" to r.updatedAt,
    )

    fun userStatus(e: Event, viewer: User?): String? = when {
        viewer == null -> null
        viewer.id == e.ownerId -> "owner"
        else -> e.attendees[viewer.id]
    }

    /**
     * One event as every event model reads it. flagDonation: AddEventResponseModel reads is_donation
     * as a Boolean, the list models as an Int.
     */
    fun eventJson(e: Event, viewer: User?, flagDonation: Boolean = false): JsonObject {
        val owner = users[e.ownerId]
        val accepted = e.attendees.filterValues { it == "accepted" }.keys.mapNotNull { users[it] }
        val o = e.fields.deepCopy()
        listOf("title", "about", "address_description", "link", "start_time", "end_time", "privacy", "type").forEach { if (!o.has(it)) o.addProperty(it, "") }
        o.add("id", json(e.id)); o.add("slug", json(e.slug))
        o.add("lat", json(e.str("lat"))); o.add("lng", json(e.str("lng")))
        o.add("price", json(e.price)); o.add("max_capacity", json(e.maxCapacity))
        o.add("is_donation", if (flagDonation) json(e.isDonation) else json(if (e.isDonation) 1 else 0))
        o.add("currency", json(e.str("currency").ifEmpty { "eur" })); o.add("timezone", json(e.str("timezone").ifEmpty { "UTC" }))
        o.add("main_skill", skillJson(e.mainSkill, true) ?: JsonNull.INSTANCE)
        o.add("skills", json(listOfNotNull(skillJson(e.mainSkill, true)) + e.subSkills.mapNotNull { skillJson(it) }))
        o.add("files", json(e.files.mapNotNull { fileJson(it) }))
        o.add("address_gallery", json(gallery(e.addressGallery)))
        o.add("user_id", json(e.ownerId)); o.add("user", owner?.let { userJson(it, viewer) } ?: JsonNull.INSTANCE)
        o.add("users", json(accepted.map { userJson(it, viewer) })); o.add("users_count", json(accepted.size))
        o.add("pending_users_count", json(e.count("pending")))
        o.add("is_follow", json(viewer != null && e.ownerId in viewer.following))
        o.add("user_status", json(userStatus(e, viewer)))
        o.add("tickets", json(tickets.values.filter { it.eventId == e.id && it.userId == viewer?.id && !it.cancelled }.map {
            obj("id" to it.id, "uuid" to it.uuid, "created_at" to it.createdAt, "status" to 0, "status_text" to "accepted")
        }))
        o.add("created_at", json(e.createdAt)); o.add("updated_at", json(e.updatedAt))
        return o
    }

    fun ticketJson(t: Ticket, viewer: User?) = obj(
        "id" to t.id, "uuid" to t.uuid, "created_at" to t.createdAt, "checked_in_at" to t.checkedInAt,
        "status" to if (t.cancelled) 2 else if (t.checkedInAt != null) 1 else 0,
        "status_text" to if (t.cancelled) "cancelled" else if (t.checkedInAt != null) "checked_in" else "valid",
        "event" to events[t.eventId]?.let { eventJson(it, viewer) },
        "user" to users[t.userId]?.let { userJson(it, viewer) },
    )

    fun invoiceJson(i: Invoice, viewer: User?) = obj(
        "id" to i.id, "status" to i.status, "amount" to i.amount, "currency" to i.currency, "created_at" to i.createdAt,
        "event" to events[i.eventId]?.let { eventJson(it, viewer) },
    )

    fun roomOf(a: Int, b: Int) = "room-${minOf(a, b)}-${maxOf(a, b)}"

    fun roomMembers(room: String): List<Int> = room.removePrefix("room-").split('-').mapNotNull { it.toIntOrNull() }

    fun messageJson(m: Message) = obj(
        "id" to m.id, "room" to m.room, "room_id" to m.room, "message" to m.text, "file_url" to fileUrl(m.fileId),
        "sender_id" to m.senderId, "receiver_id" to m.receiverId, "sender_username" to users[m.senderId]?.username,
        "seen" to if (m.seen) 1 else 0, "created_at" to m.createdAt,
    )

    fun placeJson(p: Place) = obj(
        "name" to p.name, "country" to p.country, "countryCode" to p.countryCode,
        "coordinate" to obj("latitude" to p.lat, "longitude" to p.lng),
        "formattedAddressLines" to listOf(p.street, "${p.postCode} ${p.locality}", p.country),
        "structuredAddress" to obj("administrativeArea" to p.area, "administrativeAreaCode" to p.areaCode,
            "areasOfInterest" to listOf(p.name), "fullThoroughfare" to p.street, "locality" to p.locality,
            "postCode" to p.postCode, "subThoroughfare" to null, "thoroughfare" to p.street),
    )

    fun notify(to: User?, type: String, title: String, body: String, page: String, slug: String) {
        if (to != null) notices.add(Notice(to.id, type, title, body, page, slug))
    }
}
