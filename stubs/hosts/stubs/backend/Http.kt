// Stand-in for the app's backend (not the real service): request parsing, replies and JSON helpers.
package stubs.backend

import com.sun.net.httpserver.Headers
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.net.URLDecoder
import kotlin.math.max

/** Ends a request with `{"message": ...}` and the given HTTP status. */
class ApiError(val status: Int, message: String) : RuntimeException(message)

fun fail(status: Int, message: String): Nothing = throw ApiError(status, message)

class Reply(val status: Int, val body: ByteArray, val contentType: String)

fun jsonReply(status: Int, value: Any?) =
    Reply(status, toJson(value).toString().toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

/** Maps, lists, strings, numbers, booleans and null to JSON; a map entry with value null is written as null. */
fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map { toJson(it) })
    else -> JsonPrimitive(v.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*pairs)

/** One page in the PaginatedContentResponse shape: currentPage, total (= number of pages), data. */
fun <T> paged(items: List<T>, page: Int, size: Int, map: (T) -> Any?): Map<String, Any?> {
    val pages = max(1, (items.size + size - 1) / size)
    val from = ((page - 1) * size).coerceAtMost(items.size)
    return obj("currentPage" to page, "total" to pages,
        "data" to items.subList(from, (from + size).coerceAtMost(items.size)).map(map))
}

class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

fun parseQuery(s: String?): Map<String, String> =
    if (s.isNullOrEmpty()) emptyMap() else s.split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        val v = if ('=' in it) it.substringAfter('=') else ""
        URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
    }

/** Splits a multipart/form-data body; bytes go through ISO-8859-1 so binary content survives. */
fun parseMultipart(body: ByteArray, contentType: String): Map<String, Part> {
    val boundary = contentType.split(';').map { it.trim() }.firstOrNull { it.startsWith("boundary=") }
        ?.removePrefix("boundary=")?.trim('"') ?: fail(400, "Multipart body without a boundary")
    val text = String(body, Charsets.ISO_8859_1)
    val parts = linkedMapOf<String, Part>()
    for (chunk in text.split("--$boundary").drop(1)) {
        if (chunk.startsWith("--")) break
        val headEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
        val head = chunk.substring(0, headEnd).trim().lines()
        val content = chunk.substring(headEnd + 4).removeSuffix("\r\n")
        val disposition = head.firstOrNull { it.startsWith("Content-Disposition", true) } ?: continue
        fun attr(n: String) = Regex("""\b$n="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        val name = attr("name") ?: continue
        val type = head.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
        parts[name] = Part(name, attr("filename"), type, content.toByteArray(Charsets.ISO_8859_1))
    }
    return parts
}

/** One request: path parameters, query, form or multipart fields, and the caller once authenticated. */
class Req(val method: String, val path: String, val headers: Headers, val query: Map<String, String>, val body: ByteArray) {
    private val contentType = headers.getFirst("Content-Type") ?: ""
    val pathParams = mutableMapOf<String, String>()
    val form: Map<String, String> =
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(String(body, Charsets.UTF_8)) else emptyMap()
    val parts: Map<String, Part> = if (contentType.startsWith("multipart/")) parseMultipart(body, contentType) else emptyMap()
    var session: Session? = null
    val user: User? get() = session?.user

    fun header(name: String): String? = headers.getFirst(name)
    fun me(): User = user ?: fail(401, "Unauthorized")
    fun opt(name: String): String? = form[name] ?: query[name] ?: parts[name]?.let { String(it.bytes, Charsets.UTF_8) }
    fun str(name: String): String = opt(name) ?: fail(400, "Missing parameter: $name")
    fun int(name: String): Int = str(name).trim().toIntOrNull() ?: fail(400, "Not a whole number: $name")
    fun double(name: String): Double =
        str(name).trim().toDoubleOrNull()?.takeIf { it.isFinite() } ?: fail(400, "Not a number: $name")
    fun bool(name: String, default: Boolean? = null): Boolean = when (opt(name)?.trim()?.lowercase()) {
        "true", "1" -> true
        "false", "0" -> false
        null -> default ?: fail(400, "Missing parameter: $name")
        else -> fail(400, "Not true or false: $name")
    }
    fun page(): Int = opt("page")?.trim()?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    fun path(name: String): String = pathParams.getValue(name)
    fun pathInt(name: String): Int = path(name).toIntOrNull() ?: fail(404, "Not found: $name ${path(name)}")
    fun userAgent(): String = header("User-Agent") ?: "unknown"
}
