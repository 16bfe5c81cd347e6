// Stand-in for the app's own backend (REST under /api/..., bearer tokens, the socket.io chat),
// which can't be had here: a small working server on this machine's loopback that keeps what it is
// given in memory for the run and computes every answer from it. The routes are in Routes.kt, the
// data in Store.kt, the chat channel in ChatChannel.kt.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class ApiError(val code: Int, message: String) : RuntimeException(message)

/** A raw answer (a stored file). */
class Raw(val bytes: ByteArray, val type: String)

class Upload(val name: String, val type: String, val bytes: ByteArray)

/** One route of the table: method, path pattern with {params}, whether a bearer token is required. */
class Route(val method: String, val pattern: String, val auth: Boolean, val handle: Call.() -> Any) {
    val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex("^/" + pattern.trim('/').replace(Regex("\\{\\w+}"), "([^/]+)") + "/?$")
}

/** One request: its path parameters, query, body (JSON, form or multipart) and the token's owner. */
class Call(
    val server: BackendServer,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val form: Map<String, List<String>>,
    val body: JsonObject?,
    val uploads: Map<String, Upload>,
    val user: User?,
    val headers: Map<String, String>,
) {
    val store get() = server.store
    val me: User get() = user ?: throw ApiError(401, "Unauthenticated.")

    fun str(name: String): String? = params[name]
        ?: body?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        ?: form[name]?.firstOrNull() ?: query[name]?.firstOrNull()

    fun req(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The $name field is required.")
    fun int(name: String): Int? = str(name)?.toDoubleOrNull()?.toInt()
    fun double(name: String): Double? = str(name)?.toDoubleOrNull()
    fun bool(name: String): Boolean? = str(name)?.let { it == "1" || it.equals("true", true) || it.equals("on", true) }

    /** A list sent as a JSON array, as name[] parts or as indexed name[0], name[1] ... keys. */
    fun list(name: String): List<String>? {
        body?.get(name)?.takeIf { it.isJsonArray }?.let { a -> return a.asJsonArray.map { if (it.isJsonPrimitive) it.asString else it.toString() } }
        val indexed = Regex("^" + Regex.escape(name) + "\\[(\\d*)]$")
        val keys = form.keys.mapNotNull { k -> indexed.find(k)?.let { k to (it.groupValues[1].toIntOrNull() ?: -1) } }
        if (keys.isEmpty()) return form[name]
        return keys.sortedBy { it.second }.flatMap { form[it.first].orEmpty() }
    }

    fun ids(name: String): List<Int> = list(name).orEmpty().mapNotNull { fileId(it) }

    /** A stored file named by its id or by its URL (…/files/12). */
    fun fileId(text: String): Int? = text.trim().toDoubleOrNull()?.toInt() ?: Regex("/files/(\\d+)$").find(text.trim())?.groupValues?.get(1)?.toInt()
}

class BackendServer private constructor(private val http: HttpServer) {
    val store = Store()
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    private var chat: ChatChannel? = null

    /** Where the socket.io chat listens (its own port), e.g. http://127.0.0.1:40123. */
    val socketUrl: String get() = chat?.url ?: ""

    // Test hooks: the service state that the health check reports.
    @Volatile var underMaintenance = false
    @Volatile var maintenanceMessage = "We are improving the service. Please come back soon."
    @Volatile var minimumForceVersion = "1.0.0"
    @Volatile var minimumOptionalVersion = "1.0.0"
    @Volatile var latestSupportedVersion = "1.0.0"

    private val routes: List<Route> = routes()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    private fun begin(socketPort: Int): BackendServer {
        store.baseUrl = baseUrl
        onboardingSlides()
        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-http").apply { isDaemon = true } }
        http.start()
        chat = ChatChannel(this, socketPort).also { it.start() }
        return this
    }

    fun stop() {
        chat?.stop()
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    // ---- test hooks -----------------------------------------------------------------------------

    /** Marks a user's Stripe Connect account connected or not (user: username or e-mail). */
    fun setStripeConnected(user: String, connected: Boolean = true) = synchronized(store) {
        val u = store.users.values.first { it.username == user || it.email == user }
        u.stripeConnected = connected
        if (connected && u.stripeAccountId == null) u.stripeAccountId = "acct_" + UUID.randomUUID().toString().replace("-", "").take(16)
    }

    /** Pays an invoice as the payment service would: the attendee is accepted and gets a ticket. */
    fun payInvoice(invoiceId: Int) = synchronized(store) {
        val invoice = store.invoices.getValue(invoiceId)
        invoice.status = "paid"
        val event = store.events.getValue(invoice.eventId)
        event.attendees[invoice.userId] = "accepted"
        issueTicket(event, invoice.userId)
    }

    /** The token that the password-reset e-mail to this address would carry. */
    fun resetTokenFor(email: String): String? = synchronized(store) { store.resetTokens[email.lowercase()] }

    /** Adds an account as sign-up would; returns its id. */
    fun addUser(email: String, password: String, username: String, firstName: String = "", lastName: String = ""): Int = synchronized(store) {
        createUser(email, password, username, firstName, lastName).id
    }

    /** Sends a chat message from one user to another (usernames), as the other side of a chat would. */
    fun sendMessage(from: String, to: String, text: String): Int {
        val m = synchronized(store) {
            val a = store.users.values.first { it.username == from }
            val b = store.users.values.first { it.username == to }
            postMessage(a, b, text, null)
        }
        chat?.broadcast(m)
        return m.id
    }

    /** How many chat connections have joined [room]. */
    fun chatClientsIn(room: String): Int = chat?.clientsIn(room) ?: 0

    // ---- shared by the routes and the chat ---------------------------------------------------

    internal fun createUser(email: String, password: String?, username: String, firstName: String, lastName: String): User {
        if (store.users.values.any { it.email.equals(email, true) }) throw ApiError(422, "The email has already been taken.")
        if (store.users.values.any { it.username.equals(username, true) }) throw ApiError(422, "The username has already been taken.")
        return User(store.newId(), email.lowercase(), password, username).also {
            it.firstName = firstName; it.lastName = lastName
            store.users[it.id] = it
        }
    }

    internal fun issueTokens(u: User): Pair<String, String> {
        val access = "at_" + UUID.randomUUID().toString().replace("-", "")
        val refresh = "rt_" + UUID.randomUUID().toString().replace("-", "")
        store.accessTokens[access] = u.id
        store.refreshTokens[refresh] = u.id
        return access to refresh
    }

    internal fun issueTicket(e: Event, userId: Int): Ticket =
        store.tickets.values.firstOrNull { it.eventId == e.id && it.userId == userId && !it.cancelled }
            ?: Ticket(store.newId(), e.id, userId).also { store.tickets[it.id] = it }

    internal fun postMessage(from: User, to: User, text: String, fileId: Int?): Message {
        if (from.id in to.blocked || to.id in from.blocked) throw ApiError(403, "You can't message this user.")
        val m = Message(store.newId(), store.roomOf(from.id, to.id), from.id, to.id, text, fileId)
        store.messages.add(m)
        return m
    }

    internal fun userByToken(token: String?): User? =
        token?.removePrefix("Bearer ")?.trim()?.let { store.accessTokens[it] }?.let { store.users[it] }

    private fun onboardingSlides() {
        listOf(Color(0x1E88E5), Color(0x43A047), Color(0xFB8C00)).forEachIndexed { i, colour ->
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = colour; fillRect(0, 0, 64, 64); dispose() }
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            val f = StoredFile(store.newId(), "onboarding-${i + 1}.png", "image/png", png)
            store.files[f.id] = f
        }
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private fun serve(ex: HttpExchange) {
        var code = 200
        var answer: Any
        try {
            val path = ex.requestURI.rawPath
            val method = ex.requestMethod.uppercase()
            val candidates = routes.filter { it.regex.matches(path) }
            val route = candidates.firstOrNull { it.method == method }
                ?: throw ApiError(if (candidates.isEmpty()) 404 else 405, if (candidates.isEmpty()) "Not found." else "Method not allowed.")
            val m = route.regex.find(path)!!
            val params = route.names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
            val raw = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            var body: JsonObject? = null
            var form: Map<String, List<String>> = emptyMap()
            var uploads: Map<String, Upload> = emptyMap()
            when {
                type.startsWith("application/json") && raw.isNotEmpty() ->
                    body = runCatching { JsonParser.parseString(String(raw, Charsets.UTF_8)) }.getOrElse { throw ApiError(400, "Malformed JSON.") }
                        .takeIf { it.isJsonObject }?.asJsonObject
                type.startsWith("application/x-www-form-urlencoded") -> form = decodeForm(String(raw, Charsets.UTF_8))
                type.startsWith("multipart/") -> {
                    val parts = multipart(raw, type.substringAfter("boundary=").trim('"'))
                    form = parts.filter { it.second == null }.groupBy({ it.first }, { String(it.third, Charsets.UTF_8) })
                    uploads = parts.filter { it.second != null }.associate { it.first to Upload(it.second!!.first, it.second!!.second, it.third) }
                }
            }
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            answer = synchronized(store) {
                val user = userByToken(headers["authorization"])
                if (route.auth && user == null) throw ApiError(401, "Unauthenticated.")
                Call(this, params, decodeForm(ex.requestURI.rawQuery.orEmpty()), form, body, uploads, user, headers).let { route.handle(it) }
            }
        } catch (e: ApiError) {
            code = e.code
            answer = obj("status" to "error", "message" to e.message)
        } catch (e: Exception) {
            code = 500
            answer = obj("status" to "error", "message" to (e.message ?: e.javaClass.simpleName))
        }
        val (bytes, type) = when (answer) {
            is Raw -> answer.bytes to answer.type
            is JsonElement -> gson.toJson(answer).toByteArray() to "application/json"
            else -> gson.toJson(json(answer)).toByteArray() to "application/json"
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun decodeForm(text: String): Map<String, List<String>> = text.split('&').filter { it.isNotEmpty() }
        .map { it.substringBefore('=') to it.substringAfter('=', "") }
        .groupBy({ URLDecoder.decode(it.first, "UTF-8") }, { URLDecoder.decode(it.second, "UTF-8") })

    /** The parts of a multipart body: name, (file name, type) for a file, and the bytes. */
    private fun multipart(body: ByteArray, boundary: String): List<Triple<String, Pair<String, String>?, ByteArray>> {
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableListOf<Triple<String, Pair<String, String>?, ByteArray>>()
        var pos = indexOf(body, delimiter, 0)
        while (pos >= 0) {
            val start = pos + delimiter.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            if (headerEnd in 0 until next) {
                val headers = String(body, start, headerEnd - start, Charsets.UTF_8)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
                val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                val partType = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(headers)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
                val data = body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, next - 2))
                parts.add(Triple(name, fileName?.let { it to partType }, data))
            }
            pos = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    companion object {
        /** Starts the server on a loopback port (0: a free one) and its chat on another. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, socketPort: Int = 0): BackendServer =
            BackendServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)).begin(socketPort)

        /** Starts it on its own: args = [port (8080)] [socket port (port + 1)]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
            val server = start(port, args.getOrNull(1)?.toIntOrNull() ?: (port + 1))
            println("Backend stand-in at ${server.baseUrl} (socket.io chat at ${server.socketUrl}); Ctrl-C stops it.")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
