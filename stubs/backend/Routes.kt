// Stand-in for the app's own backend: its routing table (method, path, bearer token needed, answer).
// The paths are those of the app's Retrofit interfaces (app/api, app/continuations, experience2,
// app/upload, app/network2, skill/remote, geocodingapi, map/service, healthcheck); change a path here
// when an interface changes.
package backend

import com.google.gson.JsonObject
import java.time.Instant
import java.util.Locale
import java.util.UUID

/**
 * Builds the backend's routing table as one list of Route entries, each with an HTTP method, a
 * path template whose {name} parts become request parameters, a flag for whether a bearer token is
 * needed, and a handler run against the current Call. Handlers read the request through helpers
 * such as req, str, int, double, bool, list and ids, act as the calling user, and read or change
 * the shared in-memory store. They answer with a JsonObject, or with Raw bytes and a content type
 * for files and the Connect page, and reject a request by throwing ApiError with an HTTP status
 * and message. Chat messages are stored by ChatChannel over socket.io; these routes only list them
 * and mark them seen. Nothing in this file marks an invoice paid or a Stripe account connected, so
 * paid attendance stops at an unpaid invoice and no ticket.
 */
internal fun BackendServer.routes(): List<Route> = listOf(
    // accounts
    Route("GET", "api/account/username/{username}", false) { obj("isValid" to usernameFree(req("username"))) },
    Route("POST", "api/account/check", false) { obj("isRegister" to (userByEmail(req("email")) != null)) },
    Route("POST", "api/account/register", false) { register() },
    Route("POST", "api/account/login", false) { login() },
    Route("POST", "api/account/social-login", false) { socialLogin() },
    Route("POST", "api/account/refresh-token", false) { refresh() },
    Route("POST", "api/account/logout", true) { logout() },
    Route("POST", "api/account/change-password", true) { changePassword() },
    Route("POST", "api/account/forgot-password", false) { forgotPassword() },
    Route("POST", "api/account/reset-password", false) { resetPassword() },
    Route("POST", "api/account/verify-email", true) { closeAccount() },
    Route("GET", "api/account/me", true) { obj("status" to "success", "user" to store.userJson(me, me), "device" to me.devices.lastOrNull()) },
    Route("PUT", "api/account/settings", true) { updateSettings() },
    Route("POST", "api/account/devices", true) { registerDevice() },
    // profile and social
    Route("GET", "api/profile", true) { profile(me) },
    Route("POST", "api/profile", true) { updateProfile() },
    Route("GET", "api/profile/personal-details", true) { obj("status" to "success", "user" to store.userJson(me, me)) },
    Route("POST", "api/profile/location", true) { setLocation() },
    Route("GET", "api/profile/{username}", true) { profile(userOf(req("username"))) },
    Route("GET", "api/about-me", true) { obj("status" to "success", "about_me" to aboutMe(me)) },
    Route("POST", "api/about-me", true) { updateAboutMe() },
    Route("GET", "api/users/{username}/followers", true) { userList(store.followers(visibleUser(req("username")))) },
    Route("GET", "api/users/{username}/followings", true) { userList(visibleUser(req("username")).following.mapNotNull { store.users[it] }) },
    Route("POST", "api/users/{username}/follow", true) { follow() },
    Route("DELETE", "api/users/{username}/follow", true) { unfollow() },
    Route("DELETE", "api/followers/{username}", true) { removeFollower() },
    Route("POST", "api/users/{username}/block", true) { block() },
    Route("DELETE", "api/users/{username}/block", true) { unblock() },
    Route("GET", "api/users", true) { userList(store.users.values.filter { u -> u.id != me.id && listOf(u.username, u.firstName, u.lastName).any { it.contains(req("q").trim(), true) } }) },
    Route("GET", "api/blocks", true) { obj("status" to "success", "blocked_users" to me.blocked.mapNotNull { store.users[it] }.map { store.userJson(it, me) }) },
    Route("GET", "api/users/{username}/events", true) { eventList(store.events.values.filter { it.ownerId == visibleUser(req("username")).id && canSee(it) }) },
    Route("GET", "api/socials", true) { obj("status" to "success", "socials" to me.socials) },
    Route("POST", "api/socials", true) { updateSocials() },
    Route("GET", "api/covers", true) { obj("status" to "success", "user_covers" to store.coversJson(me)) },
    Route("POST", "api/covers", true) { updateCovers() },
    Route("GET", "api/hobbies", true) { hobbies("Hobbies") },
    Route("POST", "api/hobbies", true) { addHobby() },
    Route("DELETE", "api/hobbies/{name}", true) { deleteHobby() },
    Route("GET", "api/skills", true) { obj("status" to "success", "skills" to store.skillTable.map { (id, name, sticker) -> obj("id" to id, "name" to name, "sticker" to sticker, "selected" to (id in me.skills)) }) },
    Route("POST", "api/skills", true) { attachSkills() },
    // certificates (the "achievement" models) and professional experiences (the "experience" models)
    Route("GET", "api/experiences", true) { obj("status" to "success", "achievements" to records("certificate").map { store.recordJson(it) }) },
    Route("POST", "api/experiences", true) { obj("status" to "success", "message" to "Certificate added.", "achievement" to store.recordJson(saveRecord(null, "certificate", CERTIFICATE_FIELDS))) },
    Route("GET", "api/experiences/{id}", true) { obj("status" to "success", "achievement" to store.recordJson(record("certificate"))) },
    Route("PUT", "api/experiences/{id}", true) { obj("status" to "success", "message" to "Certificate updated.", "achievement" to store.recordJson(saveRecord(record("certificate"), "certificate", CERTIFICATE_FIELDS))) },
    Route("DELETE", "api/experiences/{id}", true) { deleteRecord("certificate"); ok("Certificate deleted.") },
    Route("GET", "api/achievements", true) { obj("status" to "success", "experiences" to records("experience").map { store.recordJson(it) }) },
    Route("POST", "api/achievements", true) { store.recordJson(saveRecord(null, "experience", EXPERIENCE_FIELDS)).also { it.addProperty("status", "success") } },
    Route("GET", "api/achievements/{id}", true) { obj("status" to "success", "experience" to store.recordJson(record("experience"))) },
    Route("PUT", "api/achievements/{id}", true) { obj("status" to "success", "message" to "Experience updated.", "experience" to store.recordJson(saveRecord(record("experience"), "experience", EXPERIENCE_FIELDS))) },
    Route("DELETE", "api/achievements/{id}", true) { deleteRecord("experience"); ok("Experience deleted.") },
    // files
    // Open without a token: sign-up uploads the avatar before the account exists.
    Route("POST", "api/files", false) { upload() },
    Route("GET", "files/default-avatar.png", false) { Raw(DEFAULT_AVATAR, "image/png") },
    Route("GET", "files/{id}", false) { store.files[int("id")]?.let { Raw(it.bytes, it.type) } ?: throw ApiError(404, "No such file.") },
    // events
    Route("GET", "api/events", true) { eventList(store.events.values.filter { it.ownerId == me.id }.sortedBy { it.start ?: Instant.MAX }) },
    Route("POST", "api/events", true) { obj("status" to "success", "message" to "Event created.", "event" to store.eventJson(saveEvent(null), me, true)) },
    Route("GET", "api/events/search", true) { searchEvents() },
    Route("GET", "api/events/suggestions", true) { suggestEvents() },
    Route("GET", "api/events/fee", true) { fee(double("price") ?: 0.0) },
    Route("GET", "api/events/{id}", true) { obj("status" to "success", "message" to "", "event" to store.eventJson(visibleEvent(), me)) },
    Route("PUT", "api/events/{id}", true) { obj("status" to "success", "message" to "Event updated.", "event" to store.eventJson(saveEvent(ownEvent()), me, true)) },
    Route("DELETE", "api/events/{id}", true) { deleteEvent() },
    Route("GET", "api/events/{id}/summary", true) { summary(ownEvent()) },
    Route("POST", "api/events/{id}/attend", true) { attend(false) },
    Route("DELETE", "api/events/{id}/attend", true) { leave(setOf("accepted", "unpaid"), "You left the event.") },
    Route("POST", "api/events/{id}/request", true) { attend(true) },
    Route("DELETE", "api/events/{id}/request", true) { leave(setOf("pending"), "Your request was cancelled.") },
    Route("GET", "api/events/{id}/users", true) { attendees() },
    // The requests are the organiser's to see; the details screen loads them for every visitor, who gets none.
    Route("GET", "api/events/{id}/users/pending", true) { visibleEvent().let { e -> userList(if (e.ownerId != me.id) emptyList() else e.attendees.filterValues { it == "pending" }.keys.mapNotNull { store.users[it] }) } },
    Route("POST", "api/events/{id}/invoice", true) { invoiceFor(visibleEvent()) },
    Route("PUT", "api/events/{eventId}/users/{userId}", true) { setAttendStatus() },
    Route("GET", "api/events/{id}/checked-in", true) { ownEvent().let { e -> obj("status" to "success", "users" to e.checkedIn.mapNotNull { store.users[it] }.map { store.userJson(it, me) }) } },
    // tickets and invoices (the payment itself stays unpaid)
    Route("GET", "api/tickets", true) { tickets(str("name") ?: str("filter") ?: "upcoming") },
    Route("GET", "api/tickets/upcoming", true) { tickets("upcoming") },
    Route("GET", "api/tickets/past", true) { tickets("past") },
    Route("POST", "api/payments/confirm", true) { confirmPayment(req("message")) },
    Route("POST", "api/tickets/check-in", true) { checkIn() },
    Route("GET", "api/tickets/{id}", true) { obj("status" to "success", "ticket" to store.ticketJson(ticket(), me)) },
    Route("GET", "api/invoices", true) { obj("status" to "success", "invoices" to store.invoices.values.filter { it.userId == me.id }.map { store.invoiceJson(it, me) }) },
    Route("GET", "api/invoices/{id}", true) { obj("status" to "success", "invoice" to store.invoiceJson(invoice(), me)) },
    Route("GET", "api/orders", true) { obj("status" to "success", "invoices" to store.invoices.values.filter { it.userId == me.id }.map { store.invoiceJson(it, me) }) },
    Route("GET", "api/orders/{id}", true) { invoice().let { i -> tickets("upcoming").also { it.add("invoice", store.invoiceJson(i, me)) } } },
    Route("POST", "api/feedback", true) { store.feedback.add(me.id to req("message")); ok("Thank you for your feedback.") },
    // map and geocoding
    Route("POST", "api/map/events", true) { mapEvents() },
    Route("POST", "api/map/users", true) { mapUsers() },
    Route("GET", "api/map/token", true) { mapToken() },
    Route("GET", "api/map/search", false) { checkMapToken(); obj("results" to places(req("q"))) },
    Route("GET", "api/map/reverse", false) { checkMapToken(); obj("results" to reverse(req("loc"))) },
    // notifications
    Route("GET", "api/notifications", true) { notifications() },
    Route("GET", "api/notifications/settings", true) { obj("status" to "success", "notifications" to me.notificationFlags) },
    Route("PUT", "api/notifications/settings", true) { updateNotificationFlags() },
    // chat (the messages come in over ChatChannel)
    Route("GET", "api/chats", true) { chats() },
    Route("GET", "api/chats/{roomId}", true) { chatRoom() },
    Route("POST", "api/chats/{roomId}/seen", true) { seen() },
    // the service
    Route("GET", "api/health-check", false) {
        obj("status" to "success", "is_under_maintenance" to underMaintenance, "minimum_force_version" to minimumForceVersion,
            "minimum_optional_version" to minimumOptionalVersion, "latest_supported_version" to latestSupportedVersion,
            "maintenance_message" to maintenanceMessage)
    },
    Route("GET", "api/onboarding", false) { onboarding() },
    Route("GET", "api/currencies", false) { obj("status" to "success", "currencies" to store.currencyTable.map { (id, slug, title) -> obj("id" to id, "slug" to slug, "title" to title) }) },
    Route("GET", "api/stripe/status", true) { stripeStatus() },
    Route("GET", "api/stripe/connect/status", true) { if (!me.stripeConnected) throw ApiError(422, "No Stripe account is connected."); stripeStatus() },
    Route("GET", "api/stripe/connect/link", true) { stripeLink() },
    Route("POST", "api/stripe/connect/account", true) { stripeAccount() },
    Route("GET", "api/stripe/link", true) { stripeLink() },
    Route("POST", "api/stripe/account", true) { stripeAccount() },
    Route("GET", "stripe/connect/{account}", false) { connectPage() },
)

/** The default avatar: a plain grey square. */
private val DEFAULT_AVATAR: ByteArray by lazy {
    val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = java.awt.Color(0x9E9E9E); fillRect(0, 0, 64, 64); dispose() }
    java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
}

private val CERTIFICATE_FIELDS = listOf("title", "company", "start_date", "end_date", "type", "link", "description")
private val EXPERIENCE_FIELDS = listOf("title", "company", "start_date", "end_date", "type", "link", "description")
private val EVENT_FIELDS = listOf("title", "about", "address_description", "start_time", "end_time", "lat", "lng", "link",
    "price", "max_capacity", "is_donation", "privacy", "type", "timezone", "currency")

private fun ok(message: String, vararg extra: Pair<String, Any?>) = obj("status" to "success", "message" to message, *extra)

// ---- accounts ----------------------------------------------------------------------------------

private fun Call.userByEmail(email: String) = store.users.values.firstOrNull { it.email.equals(email.trim(), true) }

private val USERNAME = Regex("^[A-Za-z0-9._]{3,30}$")

private fun Call.usernameFree(name: String) = USERNAME.matches(name) && store.users.values.none { it.username.equals(name, true) && it.id != user?.id }

private fun Call.deviceOf(): JsonObject = obj(*listOf("device_id", "device_name", "device_model", "device_brand", "device_os_name",
    "device_os_version", "device_cpu", "device_network", "device_timezone", "app_version", "firebase", "platform", "timezone")
    .mapNotNull { k -> str(k)?.let { k to it } }.toTypedArray()).also { it.addProperty("created_at", stamp()) }

private fun Call.session(u: User, flat: Boolean): JsonObject {
    val (access, refresh) = server.issueTokens(u)
    str("device_id")?.let { u.devices.add(deviceOf()) }
    val subscription = obj("status" to "inactive", "plan" to obj("price" to obj("amount" to 0.0, "currency" to "eur")))
    return obj("status" to "success", "tokens" to obj("access_token" to access, "refresh_token" to refresh),
        "user" to store.userJson(u, u), "subscription" to subscription).also {
        if (flat) { it.addProperty("access_token", access); it.addProperty("refresh_token", refresh) }
    }
}

private fun Call.register(): JsonObject {
    val email = req("email")
    val provider = str("provider")?.takeIf { it.isNotBlank() }
    val password = str("password")?.takeIf { it.isNotBlank() }
    if (provider == null && (password == null || password.length < 6)) throw ApiError(422, "The password must be at least 6 characters.")
    val username = req("username")
    if (!USERNAME.matches(username)) throw ApiError(422, "The username format is invalid.")
    val u = server.createUser(email, password, username, str("first_name").orEmpty(), str("last_name").orEmpty())
    u.photoId = int("photo_id")?.takeIf { it in store.files }
    u.provider = provider
    u.providerId = str("provider_id")?.takeIf { provider != null }
    if (provider != null) u.verifiedAt = u.createdAt
    return session(u, false)
}

private fun Call.login(): JsonObject {
    val u = userByEmail(req("email"))
    if (u == null || u.password == null || u.password != req("password")) throw ApiError(401, "These credentials do not match our records.")
    return session(u, false)
}

private fun Call.socialLogin(): JsonObject {
    val u = userByEmail(req("email")) ?: throw ApiError(404, "No account uses this e-mail address.")
    val idToken = req("provider_id")
    if (u.providerId != null && u.providerId != idToken && u.provider == str("provider")) throw ApiError(401, "The sign-in token does not match this account.")
    if (u.providerId == null) { u.provider = str("provider") ?: "google"; u.providerId = idToken }
    return session(u, true)
}

private fun Call.refresh(): JsonObject {
    val old = req("refresh_token")
    val userId = store.refreshTokens.remove(old) ?: throw ApiError(401, "The refresh token is invalid.")
    val u = store.users[userId] ?: throw ApiError(401, "The refresh token is invalid.")
    val (access, refresh) = server.issueTokens(u)
    return obj("access_token" to access, "refresh_token" to refresh, "expires_in" to 3600, "token_type" to "Bearer")
}

private fun Call.bearer() = headers["authorization"]?.removePrefix("Bearer ")?.trim()

private fun Call.logout(): JsonObject {
    store.accessTokens.remove(bearer())
    return ok("Logged out.")
}

private fun Call.changePassword(): JsonObject {
    if (me.password != null && me.password != req("old_password")) throw ApiError(422, "The current password is incorrect.")
    val password = req("password")
    if (password.length < 6) throw ApiError(422, "The password must be at least 6 characters.")
    if (password != req("password_confirmation")) throw ApiError(422, "The password confirmation does not match.")
    me.password = password
    return ok("Your password has been changed.")
}

private fun Call.forgotPassword(): JsonObject {
    val u = userByEmail(req("email")) ?: throw ApiError(404, "We can't find a user with that e-mail address.")
    store.resetTokens[u.email] = UUID.randomUUID().toString().replace("-", "")
    return ok("We have e-mailed your password reset link.")
}

private fun Call.resetPassword(): JsonObject {
    val u = userByEmail(req("email"))
    if (u == null || store.resetTokens[u.email] != req("token")) throw ApiError(422, "This password reset token is invalid.")
    val password = req("password")
    if (password.length < 6) throw ApiError(422, "The password must be at least 6 characters.")
    if (password != req("password_confirmation")) throw ApiError(422, "The password confirmation does not match.")
    u.password = password
    store.resetTokens.remove(u.email)
    store.accessTokens.entries.removeIf { it.value == u.id }
    return ok("Your password has been reset.")
}

/** Closes the account when the token repeats its username or e-mail address. */
private fun Call.closeAccount(): JsonObject {
    val token = req("token")
    if (!token.equals(me.username, true) && !token.equals(me.email, true)) throw ApiError(422, "The confirmation does not match your account.")
    val id = me.id
    store.users.remove(id)
    store.accessTokens.entries.removeIf { it.value == id }
    store.refreshTokens.entries.removeIf { it.value == id }
    store.users.values.forEach { it.following.remove(id); it.blocked.remove(id) }
    store.events.values.removeIf { it.ownerId == id }
    store.events.values.forEach { it.attendees.remove(id); it.checkedIn.remove(id) }
    store.records.values.removeIf { it.ownerId == id }
    return ok("Your account has been closed.")
}

private fun Call.updateSettings(): JsonObject {
    me.settings.keys.toList().forEach { k -> bool(k)?.let { me.settings[k] = it } }
    me.updatedAt = stamp()
    return obj("status" to "success", "message" to "Settings saved.", "user" to store.userJson(me, me))
}

private fun Call.registerDevice(): JsonObject {
    val device = deviceOf()
    me.devices.removeIf { it.get("device_id")?.asString != null && it.get("device_id")?.asString == str("device_id") }
    me.devices.add(device)
    return ok("Device registered.", "device" to device)
}

// ---- profile and social ------------------------------------------------------------------------

/** The user named [key], else the one whose id it is: a username may be all digits. */
private fun Call.userOf(key: String): User = store.users.values.firstOrNull { it.username.equals(key, true) }
    ?: key.toIntOrNull()?.let { store.users[it] } ?: throw ApiError(404, "User not found.")

private fun Call.visibleUser(key: String): User = userOf(key).also {
    if (user != null && user.id in it.blocked) throw ApiError(403, "This user is not available.")
}

private fun Call.aboutMe(u: User) = obj("summary" to u.aboutSummary, "gallery" to store.gallery(u.aboutGallery), "updated_at" to u.aboutUpdatedAt, "update_at" to u.aboutUpdatedAt)

private fun Call.profile(u: User): JsonObject {
    val blockedByUser = u.id != me.id && me.id in u.blocked
    val userJson = store.userJson(u, me)
    val profile = if (blockedByUser) obj("updated_at" to u.updatedAt) else obj(
        "about" to aboutMe(u),
        "achievements" to store.records.values.filter { it.ownerId == u.id && it.kind == "certificate" }.map { store.recordJson(it) },
        "experiences" to store.records.values.filter { it.ownerId == u.id && it.kind == "experience" }.map { store.recordJson(it) },
        "covers" to store.coversJson(u),
        "events" to store.events.values.filter { it.ownerId == u.id && canSee(it) }.map { store.eventJson(it, me) },
        "hobbies" to u.hobbies.entries.map { (name, sticker) -> obj("id" to u.hobbyIds[name], "name" to name, "sticker" to sticker) },
        "skills" to u.skills.mapNotNull { store.skillJson(it) },
        "updated_at" to u.updatedAt,
    )
    return obj("status" to "success", "is_blocked" to (u.id in me.blocked), "is_blocked_by_user" to blockedByUser,
        "is_follow" to (u.id in me.following), "user" to userJson, "profile" to profile)
}

private fun Call.updateProfile(): JsonObject {
    str("username")?.takeIf { it.isNotBlank() && !it.equals(me.username, true) }?.let { name ->
        if (!USERNAME.matches(name) || store.users.values.any { it.username.equals(name, true) }) throw ApiError(422, "The username has already been taken.")
        me.username = name
    }
    str("first_name")?.let { me.firstName = it }
    str("last_name")?.let { me.lastName = it }
    int("photo_id")?.let { if (it !in store.files) throw ApiError(422, "The selected photo is invalid."); me.photoId = it }
    double("lat")?.let { me.lat = it }
    double("lng")?.let { me.lng = it }
    str("location")?.let { me.location = it }
    me.updatedAt = stamp()
    return ok("Profile updated.", "user" to store.userJson(me, me))
}

private fun Call.setLocation(): JsonObject {
    val lat = double("lat") ?: throw ApiError(422, "The lat field is required.")
    val lng = double("lng") ?: throw ApiError(422, "The lng field is required.")
    me.lat = lat; me.lng = lng
    me.location = store.places.minByOrNull { distanceKm(lat, lng, it.lat, it.lng) }?.takeIf { distanceKm(lat, lng, it.lat, it.lng) < 50 }
        ?.let { "${it.locality}, ${it.country}" } ?: me.location
    me.updatedAt = stamp()
    return ok("Location saved.")
}

private fun Call.updateAboutMe(): JsonObject {
    (str("summary") ?: str("about") ?: str("message"))?.let { me.aboutSummary = it }
    list("gallery")?.let { me.aboutGallery.clear(); me.aboutGallery.addAll(ids("gallery").filter { it in store.files }) }
    me.aboutUpdatedAt = stamp()
    return ok("About me updated.", "aboutme" to aboutMe(me))
}

private fun Call.userList(users: List<User>) = obj("status" to "success", "users" to users.filter { me.id !in it.blocked }.map { store.userJson(it, me) })

private fun Call.follow(): JsonObject {
    val other = visibleUser(req("username"))
    if (other.id == me.id) throw ApiError(422, "You can't follow yourself.")
    if (other.id in me.blocked) throw ApiError(422, "Unblock this user first.")
    if (me.following.add(other.id)) store.notify(other, "follow", "New follower", "${me.username} started following you.", "profile", me.username)
    return ok("You follow ${other.username}.")
}

private fun Call.unfollow(): JsonObject {
    val other = userOf(req("username"))
    if (!me.following.remove(other.id)) throw ApiError(422, "You don't follow this user.")
    return ok("You unfollowed ${other.username}.")
}

private fun Call.removeFollower(): JsonObject {
    val other = userOf(req("username"))
    if (!other.following.remove(me.id)) throw ApiError(422, "This user doesn't follow you.")
    return ok("Follower removed.")
}

private fun Call.block(): JsonObject {
    val other = userOf(req("username"))
    if (other.id == me.id) throw ApiError(422, "You can't block yourself.")
    me.blocked.add(other.id)
    me.following.remove(other.id)
    other.following.remove(me.id)
    return ok("${other.username} is blocked.")
}

private fun Call.unblock(): JsonObject {
    val other = userOf(req("username"))
    if (!me.blocked.remove(other.id)) throw ApiError(422, "This user isn't blocked.")
    return ok("${other.username} is unblocked.")
}

private fun Call.updateSocials(): JsonObject {
    listOf("twitter", "youtube", "facebook", "instagram", "tiktok").forEach { k -> str(k)?.let { me.socials[k] = it.trim() } }
    me.updatedAt = stamp()
    return obj("status" to "success", "message" to "Social links saved.", "socials" to me.socials)
}

private fun Call.updateCovers(): JsonObject {
    val main = int("main_cover") ?: throw ApiError(422, "The main cover field is required.")
    val others = ids("file_id").filter { it != main }
    if (others.size > 4) throw ApiError(422, "At most four more covers.")
    if ((others + main).any { it !in store.files }) throw ApiError(422, "The selected file is invalid.")
    me.mainCover = main
    me.covers.clear(); me.covers.addAll(others)
    return ok("Covers saved.")
}

private fun Call.hobbies(message: String) = obj("status" to "success", "message" to message, "data" to me.hobbies.keys.toList(),
    "hobbies" to me.hobbies.entries.map { (name, sticker) -> obj("id" to me.hobbyIds[name], "name" to name, "sticker" to sticker) })

private fun Call.addHobby(): JsonObject {
    val name = req("name").trim()
    if (me.hobbies.keys.any { it.equals(name, true) }) throw ApiError(422, "You already have this hobby.")
    me.hobbies[name] = str("sticker").orEmpty()
    me.hobbyIds[name] = store.newId()
    return hobbies("Hobby added.")
}

private fun Call.deleteHobby(): JsonObject {
    val name = req("name")
    // The app sends the hobby's id; a name may be all digits, so the id is tried first.
    val key = me.hobbyIds.entries.firstOrNull { it.value == name.toIntOrNull() && it.key in me.hobbies }?.key
        ?: me.hobbies.keys.firstOrNull { it.equals(name, true) }
    key?.let { me.hobbies.remove(it) } ?: throw ApiError(404, "No such hobby.")
    return hobbies("Hobby removed.")
}

private fun Call.attachSkills(): JsonObject {
    val ids = ids("skills")
    if (ids.any { id -> store.skillTable.none { it.first == id } }) throw ApiError(422, "The selected skills are invalid.")
    me.skills.clear(); me.skills.addAll(ids.distinct())
    return ok("Skills saved.")
}

// ---- certificates and experiences --------------------------------------------------------------

/** The caller's records, or another user's when the list asks for a username. */
private fun Call.records(kind: String): List<Record> {
    val owner = str("username")?.takeIf { it.isNotBlank() }?.let { visibleUser(it) } ?: me
    return store.records.values.filter { it.ownerId == owner.id && it.kind == kind }
}

private fun Call.record(kind: String): Record = store.records[int("id")]?.takeIf { it.kind == kind && (it.ownerId == me.id || me.id !in (store.users[it.ownerId]?.blocked ?: emptySet())) }
    ?: throw ApiError(404, "Not found.")

private fun Call.saveRecord(old: Record?, kind: String, fields: List<String>): Record {
    if (old != null && old.ownerId != me.id) throw ApiError(403, "This is not yours.")
    val r = old ?: Record(store.newId(), me.id, kind)
    if (old == null) req("title")
    fields.forEach { k -> str(k)?.let { r.fields[k] = it } }
    list("gallery")?.let { r.gallery.clear(); r.gallery.addAll(ids("gallery").filter { it in store.files }) }
    r.updatedAt = stamp()
    store.records[r.id] = r
    return r
}

private fun Call.deleteRecord(kind: String) {
    val r = record(kind)
    if (r.ownerId != me.id) throw ApiError(403, "This is not yours.")
    store.records.remove(r.id)
}

// ---- files -------------------------------------------------------------------------------------

private fun Call.upload(): JsonObject {
    val part = uploads["file"] ?: uploads.values.firstOrNull() ?: throw ApiError(422, "The file field is required.")
    val f = StoredFile(store.newId(), part.name.ifBlank { "file" }, part.type, part.bytes)
    store.files[f.id] = f
    return obj("status" to "success", "message" to "File uploaded.", "file" to store.fileJson(f.id))
}

// ---- events ------------------------------------------------------------------------------------

private fun Call.blockedBetween(a: Int, b: Int) = a in (store.users[b]?.blocked ?: emptySet()) || b in (store.users[a]?.blocked ?: emptySet())

private fun Call.canSee(e: Event) = user == null || !blockedBetween(me.id, e.ownerId)

private fun Call.eventOf(key: String): Event = key.toIntOrNull()?.let { store.events[it] }
    ?: store.events.values.firstOrNull { it.slug == key } ?: throw ApiError(404, "Event not found.")

private fun Call.visibleEvent(): Event = eventOf(req("id")).also { if (!canSee(it)) throw ApiError(404, "Event not found.") }

private fun Call.ownEvent(key: String = req("id")): Event = eventOf(key).also { if (it.ownerId != me.id) throw ApiError(403, "Only the organiser can do this.") }

private fun Call.eventList(events: List<Event>) = obj("status" to "success", "events" to events.map { store.eventJson(it, me) })

private fun Call.saveEvent(old: Event?): Event {
    val e = old ?: Event(store.newId(), me.id, "")
    if (old == null) {
        req("title"); req("start_time")
        if (int("main_skill").let { id -> store.skillTable.none { it.first == id } }) throw ApiError(422, "The main skill is invalid.")
    }
    EVENT_FIELDS.forEach { k -> body?.get(k)?.let { e.fields.add(k, it) } ?: str(k)?.let { e.fields.addProperty(k, it) } }
    // An update carries the whole form, where an unlimited event has no capacity.
    if (old != null && str("max_capacity") == null) e.fields.remove("max_capacity")
    // Times are answered in the server's own format, whichever form the app sent.
    listOf("start_time", "end_time").forEach { k -> parseTime(e.str(k))?.let { e.fields.addProperty(k, stamp(it)) } }
    if ((e.end ?: e.start)?.let { end -> e.start?.isAfter(end) } == true) throw ApiError(422, "The event must end after it starts.")
    if (e.isPaid && !me.stripeConnected) throw ApiError(422, "Connect a Stripe account before creating a paid event.")
    int("main_skill")?.let { e.mainSkill = it }
    list("sub_skill")?.let { e.subSkills = it.mapNotNull { s -> s.toDoubleOrNull()?.toInt() } }
    list("files")?.let { e.files = ids("files").filter { id -> id in store.files } }
    list("address_gallery")?.let { e.addressGallery = ids("address_gallery").filter { id -> id in store.files } }
    if (old == null) {
        val base = e.str("title").lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "event" }
        e.slug = "$base-${e.id}"
        store.events[e.id] = e
    }
    e.updatedAt = stamp()
    return e
}

private fun Call.deleteEvent(): JsonObject {
    val e = ownEvent()
    store.events.remove(e.id)
    e.attendees.keys.forEach { id -> store.notify(store.users[id], "event", "Event cancelled", "${e.str("title")} was cancelled.", "event", e.slug) }
    store.tickets.values.filter { it.eventId == e.id }.forEach { it.cancelled = true }
    return ok("Event deleted.")
}

private fun Call.searchEvents(): JsonObject {
    val q = str("q").orEmpty().trim()
    return eventList(store.events.values.filter { e ->
        canSee(e) && !e.isPast() && q.isNotEmpty() && listOf("title", "about", "address_description").any { e.str(it).contains(q, true) }
    })
}

private fun Call.suggestEvents(): JsonObject {
    val name = str("name").orEmpty()
    val type = str("type").orEmpty()
    val value = str("value").orEmpty()
    return eventList(store.events.values.filter { e ->
        canSee(e) && !e.isPast() && (name.isEmpty() || e.str("title").contains(name, true)) &&
            (type.isEmpty() || e.str("type").equals(type, true)) &&
            (value.isEmpty() || (listOf(e.mainSkill) + e.subSkills).any { id -> id.toString() == value || store.skillTable.any { it.first == id && it.second.equals(value, true) } })
    })
}

/** The organiser's fee breakdown for a ticket price: 5% service fee, Stripe 1.4%..2.9% + 0.25. */
private fun fee(price: Double): JsonObject {
    fun f(x: Double) = String.format(Locale.US, "%.2f", maxOf(x, 0.0))
    val service = price * 0.05
    val stripeMin = if (price > 0) price * 0.014 + 0.25 else 0.0
    val stripeMax = if (price > 0) price * 0.029 + 0.25 else 0.0
    return obj("status" to "success", "costToBuyer" to f(price + service), "payedOut" to f(price - stripeMax), "serviceFee" to f(service),
        "stripeCommissionMax" to f(stripeMax), "stripeCommissionMin" to f(stripeMin))
}

private fun Call.summary(e: Event) = obj("status" to "success", "event_id" to e.id, "users_count" to e.count("accepted"),
    "pending_users_count" to e.count("pending"), "unpaid_users_count" to e.count("unpaid"), "checked_in_count" to e.checkedIn.size,
    "tickets_count" to store.tickets.values.count { it.eventId == e.id && !it.cancelled },
    "paid_invoices_count" to store.invoices.values.count { it.eventId == e.id && it.status == "paid" },
    "max_capacity" to e.maxCapacity)

/** The caller's unpaid invoice for a paid event, with what the payment sheet needs; paying it stays with the payment service. */
private fun Call.invoiceFor(e: Event): JsonObject {
    if (!e.isPaid) throw ApiError(422, "This event is free.")
    if (e.attendees[me.id] == null) { e.refuseWhenFull(); accept(e, me) }
    val i = store.invoices.values.firstOrNull { it.eventId == e.id && it.userId == me.id && it.status == "unpaid" }
        ?: throw ApiError(422, "You already paid for this event.")
    // Stripe creates a real PaymentIntent and its client secret, customer and ephemeral key on its
    // own servers. Here they are strings built from the invoice and user ids, and the publishable
    // key is a fixed value, so the app's payment sheet gets nothing Stripe would accept.
    val authorization = "pi_${i.id}_" + UUID.nameUUIDFromBytes("${i.id}:${me.id}".toByteArray()).toString().replace("-", "").take(12)
    val invoice = store.invoiceJson(i, me).also {
        it.addProperty("event_id", e.id); it.addProperty("user_id", me.id); it.addProperty("authorization", authorization)
        it.addProperty("uuid", authorization); it.addProperty("status_text", i.status)
    }
    val payment = obj("authorization" to authorization, "payment_intent_client_secret" to "${authorization}_secret",
        "publishable_key" to "pk_standin", "customer_id" to "cus_${me.id}", "ephemeral_key" to "ek_${me.id}_${i.id}")
    return obj("status" to "success", "invoice" to invoice, "payment" to payment)
}

/** The tickets an invoice granted; an unpaid invoice grants none (the stand-in payment service pays nothing). */
private fun Call.confirmPayment(authorization: String): JsonObject {
    val id = authorization.removePrefix("pi_").substringBefore('_').toIntOrNull()
    val i = id?.let { store.invoices[it] }?.takeIf { it.userId == me.id } ?: throw ApiError(404, "Unknown payment.")
    if (i.status != "paid") throw ApiError(402, "The payment was not completed.")
    return obj("status" to "success", "tickets" to store.tickets.values.filter { it.eventId == i.eventId && it.userId == me.id && !it.cancelled }.map { store.ticketJson(it, me) })
}

/** A new place, free or paid, is refused once the accepted and unpaid places fill the capacity. */
private fun Event.refuseWhenFull() =
    maxCapacity?.takeIf { it > 0 }?.let { if (count("accepted") + count("unpaid") >= it) throw ApiError(422, "This event is full.") }

/** Accepts or bills the caller, or files a join request (always for a private event). */
private fun Call.accept(e: Event, u: User): String {
    if (e.isPaid) {
        e.attendees[u.id] = "unpaid"
        if (store.invoices.values.none { it.eventId == e.id && it.userId == u.id && it.status == "unpaid" }) {
            val invoice = Invoice(store.newId(), e.id, u.id, e.price, e.str("currency").ifEmpty { "eur" })
            store.invoices[invoice.id] = invoice
        }
        return "unpaid"
    }
    e.attendees[u.id] = "accepted"
    server.issueTicket(e, u.id)
    return "accepted"
}

private fun Call.attend(request: Boolean): JsonObject {
    val e = visibleEvent()
    if (e.ownerId == me.id) throw ApiError(422, "You organise this event.")
    if (e.isPast()) throw ApiError(422, "This event is over.")
    when (e.attendees[me.id]) {
        "accepted", "unpaid" -> throw ApiError(422, "You already attend this event.")
        "pending" -> throw ApiError(422, "Your request is waiting for the organiser.")
        "rejected", "removed" -> throw ApiError(403, "The organiser declined your attendance.")
    }
    e.refuseWhenFull()
    val owner = store.users[e.ownerId]
    if (request || e.isPrivate) {
        e.attendees[me.id] = "pending"
        store.notify(owner, "event", "Join request", "${me.username} asks to join ${e.str("title")}.", "pending-list", e.slug)
        return ok("Your request was sent.", "user_status" to "pending")
    }
    val status = accept(e, me)
    store.notify(owner, "event", "New attendee", "${me.username} joined ${e.str("title")}.", "member-list", e.slug)
    return ok(if (status == "unpaid") "Pay the invoice to get your ticket." else "You attend the event.", "user_status" to status)
}

private fun Call.leave(from: Set<String>, message: String): JsonObject {
    val e = visibleEvent()
    if (e.attendees[me.id] !in from) throw ApiError(422, "Nothing to cancel.")
    e.attendees.remove(me.id)
    e.checkedIn.remove(me.id)
    store.tickets.values.filter { it.eventId == e.id && it.userId == me.id }.forEach { it.cancelled = true }
    store.invoices.values.removeIf { it.eventId == e.id && it.userId == me.id && it.status == "unpaid" }
    return ok(message)
}

private fun Call.attendees(): JsonObject {
    val e = visibleEvent()
    // The event's members (the accepted attendees) unless a status is asked for; pending requests have their own path.
    val wanted: String? = str("status") ?: "accepted"
    val users = e.attendees.filter { (id, status) -> (wanted == null || status == wanted) && (e.ownerId == me.id || status == "accepted") && id in store.users }
        .map { (id, status) -> store.userJson(store.users.getValue(id), me).also { it.addProperty("status", status); it.addProperty("is_checked_in", id in e.checkedIn) } }
    return obj("status" to "success", "users" to users)
}

private fun Call.setAttendStatus(): JsonObject {
    val e = ownEvent(req("eventId"))
    val u = userOf(req("userId"))
    val current = e.attendees[u.id] ?: throw ApiError(404, "This user has not asked to attend.")
    val status = when (req("status").lowercase(Locale.ROOT)) {
        "accepted" -> if (current == "pending") accept(e, u) else throw ApiError(422, "Only a request can be accepted.")
        "rejected" -> if (current == "pending") "rejected" else throw ApiError(422, "Only a request can be rejected.")
        "removed" -> if (current == "accepted" || current == "unpaid") "removed" else throw ApiError(422, "Only an attendee can be removed.")
        else -> throw ApiError(422, "The status must be accepted, rejected or removed.")
    }
    e.attendees[u.id] = status
    if (status == "removed" || status == "rejected") {
        e.checkedIn.remove(u.id)
        store.tickets.values.filter { it.eventId == e.id && it.userId == u.id }.forEach { it.cancelled = true }
        store.invoices.values.removeIf { it.eventId == e.id && it.userId == u.id && it.status == "unpaid" }
    }
    store.notify(u, "event", e.str("title"), "Your attendance is $status.", "event-detail", e.slug)
    return ok("The user is $status.")
}

// ---- tickets and invoices ----------------------------------------------------------------------

private fun Call.tickets(which: String): JsonObject {
    val now = Instant.now()
    val mine = store.tickets.values.filter { it.userId == me.id && !it.cancelled && it.eventId in store.events }
    val past = which.equals("past", true)
    return obj("status" to "success", "tickets" to mine.filter { store.events.getValue(it.eventId).isPast(now) == past }.map { store.ticketJson(it, me) })
}

private fun Call.ticket(): Ticket = store.tickets[int("id")]?.takeIf { it.userId == me.id || store.events[it.eventId]?.ownerId == me.id }
    ?: throw ApiError(404, "Ticket not found.")

private fun Call.invoice(): Invoice = store.invoices[int("id")]?.takeIf { it.userId == me.id } ?: throw ApiError(404, "Invoice not found.")

private fun Call.checkIn(): JsonObject {
    val code = req("uuid")
    val t = store.tickets.values.firstOrNull { it.uuid == code } ?: throw ApiError(404, "Unknown ticket.")
    val e = store.events[t.eventId] ?: throw ApiError(404, "Unknown ticket.")
    if (e.ownerId != me.id) throw ApiError(403, "This ticket is for another organiser's event.")
    if (t.cancelled) throw ApiError(422, "This ticket was cancelled.")
    if (t.checkedInAt != null) throw ApiError(422, "This ticket was already checked in.")
    t.checkedInAt = stamp()
    e.checkedIn.add(t.userId)
    return ok("${store.users[t.userId]?.username ?: "The attendee"} is checked in.", "ticket" to store.ticketJson(t, me))
}

// ---- map and geocoding -------------------------------------------------------------------------

/** The point and radius of a map search: kilometres, or metres when over 1000. */
private fun Call.near(): Triple<Double, Double, Double> {
    val lat = double("lat") ?: throw ApiError(422, "The lat field is required.")
    val lng = double("lng") ?: throw ApiError(422, "The lng field is required.")
    val radius = double("radius")?.takeIf { it > 0 } ?: 10.0
    return Triple(lat, lng, if (radius > 1000) radius / 1000 else radius)
}

private fun Call.mapEvents(): JsonObject {
    val (lat, lng, radius) = near()
    return eventList(store.events.values.filter { e ->
        canSee(e) && !e.isPast() && e.lat != null && e.lng != null && distanceKm(lat, lng, e.lat!!, e.lng!!) <= radius
    }.sortedBy { distanceKm(lat, lng, it.lat!!, it.lng!!) })
}

private fun Call.mapUsers(): JsonObject {
    val (lat, lng, radius) = near()
    return userList(store.users.values.filter { u ->
        u.id != me.id && u.lat != null && u.lng != null && distanceKm(lat, lng, u.lat!!, u.lng!!) <= radius
    }.sortedBy { distanceKm(lat, lng, it.lat!!, it.lng!!) })
}

private fun Call.mapToken(): JsonObject {
    val token = "mt_" + UUID.randomUUID().toString().replace("-", "")
    store.mapTokens[token] = Instant.now().plusSeconds(1800)
    return obj("status" to "success", "token" to token, "expires_in" to 1800)
}

private fun Call.checkMapToken() {
    val expires = store.mapTokens[bearer()]
    if (expires == null || expires.isBefore(Instant.now())) throw ApiError(401, "The map token is invalid or expired.")
}

private fun Call.places(q: String) = store.places.filter { p ->
    q.split(',', ' ').filter { it.isNotBlank() }.all { w -> listOf(p.name, p.locality, p.area, p.country, p.street, p.postCode).any { it.contains(w.trim(), true) } }
}.map { store.placeJson(it) }

private fun Call.reverse(loc: String): List<JsonObject> {
    val (lat, lng) = loc.split(',').map { it.trim().toDoubleOrNull() ?: throw ApiError(422, "loc must be \"lat,lng\".") }.let { it[0] to it[1] }
    return store.places.map { it to distanceKm(lat, lng, it.lat, it.lng) }.filter { it.second <= 25 }.sortedBy { it.second }.map { store.placeJson(it.first) }
}

// ---- notifications -----------------------------------------------------------------------------

private fun Call.notifications(): JsonObject {
    val count = (int("count") ?: 20).coerceIn(1, 100)
    val page = (int("page") ?: 1).coerceAtLeast(1)
    val mine = store.notices.filter { it.userId == me.id }.reversed()
    val slice = mine.drop((page - 1) * count).take(count)
    val answer = obj("status" to "success", "page" to page, "total" to mine.size, "notifications" to slice.map { n ->
        obj("type" to n.type, "seen" to n.seen, "created_at" to n.createdAt,
            "data" to obj("title" to n.title, "body" to n.body, "data" to obj("page" to n.page, "slug" to n.slug)))
    })
    slice.forEach { it.seen = true }
    return answer
}

private fun Call.updateNotificationFlags(): JsonObject {
    listOf("push", "chats", "email", "events").forEach { k -> bool(k)?.let { me.notificationFlags[k] = it } }
    (bool("profile_activity") ?: bool("profile activity"))?.let { me.notificationFlags["profile activity"] = it }
    return ok("Notification settings saved.", "notifications" to me.notificationFlags)
}

// ---- chat --------------------------------------------------------------------------------------

private fun Call.roomKey(key: String): Pair<String, User> {
    val members = store.roomMembers(key)
    val other = if (members.size == 2 && me.id in members) store.users[members.first { it != me.id }] else null
    val peer = other ?: userOf(key).takeIf { it.id != me.id } ?: throw ApiError(404, "Chat not found.")
    return store.roomOf(me.id, peer.id) to peer
}

private fun Call.chats(): JsonObject {
    val last = store.messages.filter { it.senderId == me.id || it.receiverId == me.id }.groupBy { it.room }.mapValues { it.value.last() }
    return obj("status" to "success", "messages" to last.values.sortedByDescending { it.id }.mapNotNull { m ->
        val peer = store.users[if (m.senderId == me.id) m.receiverId else m.senderId] ?: return@mapNotNull null
        obj("room_id" to m.room, "message" to store.messageJson(m), "user" to store.userJson(peer, me),
            "unseen_count" to store.messages.count { it.room == m.room && it.receiverId == me.id && !it.seen })
    })
}

private fun Call.chatRoom(): JsonObject {
    val (room, peer) = roomKey(req("roomId"))
    return obj("status" to "success", "room_id" to room, "messages" to store.messages.filter { it.room == room }.sortedByDescending { it.id }.map { store.messageJson(it) },
        "metadata" to store.userJson(peer, me))
}

private fun Call.seen(): JsonObject {
    val (room, _) = roomKey(req("roomId"))
    val unseen = store.messages.filter { it.room == room && it.receiverId == me.id && !it.seen }
    unseen.forEach { it.seen = true }
    return ok("${unseen.size} messages seen.")
}

// ---- the service -------------------------------------------------------------------------------

private fun Call.onboarding(): JsonObject {
    val texts = listOf("Find your game" to "Discover sports events around you and join in one tap.",
        "Organise events" to "Create matches and meet-ups, free or paid, public or private.",
        "Meet your team" to "Follow players, chat, and check attendees in with their ticket.")
    val images = store.files.values.filter { it.name.startsWith("onboarding-") }.map { it.id }
    return obj("status" to "success", "data" to texts.mapIndexed { i, (title, text) ->
        obj("href" to store.fileUrl(images.getOrNull(i)), "title" to title, "description" to text)
    })
}

private fun Call.stripeStatus() = obj("status" to "success", "is_connected" to me.stripeConnected,
    "account_id" to me.stripeAccountId, "country" to me.stripeCountry,
    "message" to if (me.stripeConnected) "Your Stripe account is connected." else "No Stripe account is connected.")

/** A Connect onboarding link for a country; the account stays unconnected until its owner is verified. */
private fun Call.stripeLink(): JsonObject {
    val country = req("country").uppercase(Locale.ROOT)
    if (!Regex("^[A-Z]{2}$").matches(country)) throw ApiError(422, "The country must be a two-letter code.")
    me.stripeCountry = country
    val account = me.stripeAccountId ?: ("acct_" + UUID.randomUUID().toString().replace("-", "").take(16)).also { me.stripeAccountId = it }
    // Stripe issues a real Connect onboarding link on its own host, and that link expires. Here
    // the link points at this server's connectPage route and never expires, and the account id is
    // made up on the first call and then reused.
    val url = "${server.baseUrl}stripe/connect/$account?country=$country"
    return obj("status" to "success", "url" to url, "link" to url)
}

private fun Call.stripeAccount(): JsonObject {
    val id = req("id")
    if (me.stripeAccountId != null && me.stripeAccountId != id) throw ApiError(422, "This is not your Stripe account.")
    me.stripeAccountId = id
    str("country")?.let { me.stripeCountry = it.uppercase(Locale.ROOT) }
    return stripeStatus()
}

/** The page the Connect link opens: it verifies nobody, and leads back to the app's return link. */
private fun Call.connectPage(): Raw {
    val account = req("account")
    val owner = store.users.values.firstOrNull { it.stripeAccountId == account } ?: throw ApiError(404, "Unknown account.")
    val back = "vvdeeplink://create_stripe_connect_account?id=$account&country=${owner.stripeCountry.orEmpty()}"
    val html = "<html><body><h1>Stripe Connect (stand-in)</h1><p>Account $account of ${owner.username} is not verified.</p>" +
        "<p><a href=\"$back\">Back to the app</a></p></body></html>"
    return Raw(html.toByteArray(), "text/html; charset=utf-8")
}
