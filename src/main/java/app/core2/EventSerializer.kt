/*
 * Writes an event's fields as name/value pairs onto an EventWriter, and builds Json instances from
 * the default configuration. serializeEvent emits keys in a fixed order. "contexts" is always
 * written. Most other keys appear only when their field is non-null, and "tags", "breadcrumbs" and
 * "extra" also need a non-empty map or collection. Nested values go through value(logger, …),
 * while plain scalars use value(…). No object start or end is written here, so the caller must
 * wrap the pairs.
 */
package app.core2

import app.writer.EventWriter
import io.sentry.C1_2
import io.sentry.T_2
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal object EventSerializer {

    @JvmStatic
    fun buildJsonConfig(block: JsonBuilder.() -> Unit): Json {
        // Starts from Json.Default's settings and applies block on top, so any option the block
        // leaves alone keeps its default.
        return Json(from = Json.Default, builderAction = block)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun serializeEvent(event: C1_2, writer: EventWriter, logger: T_2) {
        if (event.w != null) {
            writer.name("event_id")
            writer.value(logger, event.w)
        }
        writer.name("contexts")
        writer.value(logger, event.x)
        if (event.y != null) {
            writer.name("sdk")
            writer.value(logger, event.y)
        }
        if (event.z != null) {
            writer.name("request")
            writer.value(logger, event.z)
        }
        // A local copy allows the null check and isNotEmpty on the same value. An empty map is
        // skipped, not written as an empty object.
        val map = event.H
        if (map != null && map.isNotEmpty()) {
            writer.name("tags")
            writer.value(logger, event.H)
        }
        if (event.L != null) {
            writer.name("release")
            writer.value(event.L)
        }
        if (event.M != null) {
            writer.name("environment")
            writer.value(event.M)
        }
        if (event.Q != null) {
            writer.name("platform")
            writer.value(event.Q)
        }
        if (event.X != null) {
            writer.name("user")
            writer.value(logger, event.X)
        }
        if (event.Z != null) {
            writer.name("server_name")
            writer.value(event.Z)
        }
        if (event.m0 != null) {
            writer.name("dist")
            writer.value(event.m0)
        }
        // Breadcrumbs follow the same rule as tags: null or empty means the key is omitted.
        val n0 = event.n0
        if (n0 != null && n0.isNotEmpty()) {
            writer.name("breadcrumbs")
            writer.value(logger, event.n0)
        }
        if (event.o0 != null) {
            writer.name("debug_meta")
            writer.value(logger, event.o0)
        }
        val p0 = event.p0
        if (p0 != null && p0.isNotEmpty()) {
            writer.name("extra")
            writer.value(logger, event.p0)
        }
    }
}
