// Stand-in for the app's backend server (which cannot be reached here): a small HTTP server on the loopback
// interface, started in-process by the tests and the app's start command. Every host the app names is pointed
// at it; the paths (api/..., ip/..., ad/..., log/..., img/...) are distinct. Replies use the app's envelope
// {"status": 0, "msg": "...", "info": ...}; status 0 is success.
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer

/**
 * `val server = StubServer.start()` (a free port), `server.url` ("http://127.0.0.1:<port>/"), `server.store` to
 * play the other side and read what was stored, `server.stop()`.
 */
class StubServer private constructor(
    val store: StubStore,
    private val http: HttpServer,
    private val pool: ExecutorService
) {
    val port: Int
        get() = http.address.port

    val url: String
        get() = "http://127.0.0.1:$port/"

    private val routes = Endpoints(store).routes

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trimStart('/')
            val body = ex.requestBody.readBytes()
            if (ex.requestMethod == "GET" && path.startsWith("img/")) {
                val bytes = store.image(path)
                if (bytes == null) send(ex, 404, "text/plain", "Not Found".toByteArray())
                else send(ex, 200, "image/jpeg", bytes)
                return
            }
            val route = routes[path]
            when {
                route == null -> reply(ex, 404, 404, "接口不存在", null)
                route.method != ex.requestMethod -> reply(ex, 405, 405, "请求方式错误", null)
                else -> {
                    val call = ApiCall(
                        path, parseQuery(ex.requestURI.rawQuery), ex.requestHeaders, body,
                        ex.requestHeaders.getFirst("Content-Type"), ex.remoteAddress.address.hostAddress
                    )
                    val info = try {
                        route.handler(call)
                    } catch (e: ApiError) {
                        reply(ex, 200, e.status, e.message, null)
                        return
                    }
                    reply(ex, 200, 0, "success", info)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                reply(ex, 500, 500, "服务器异常", null)
            } catch (ignored: Exception) {
            }
        } finally {
            ex.close()
        }
    }

    private fun reply(ex: HttpExchange, httpCode: Int, status: Int, msg: String?, info: JsonElement?) {
        val o = JsonObject()
        o.addProperty("status", status)
        o.addProperty("msg", msg)
        if (info != null) o.add("info", info)
        send(ex, httpCode, "application/json; charset=utf-8", store.gson.toJson(o).toByteArray(Charsets.UTF_8))
    }

    private fun send(ex: HttpExchange, httpCode: Int, contentType: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", contentType)
        ex.sendResponseHeaders(httpCode, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('=')
            val v = if ('=' in it) it.substringAfter('=') else ""
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }

    companion object {
        /** Starts a server on 127.0.0.1; port 0 takes a free port. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, store: StubStore = StubStore()): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.executor = pool
            val server = StubServer(store, http, pool)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

/** One request as the handlers see it. */
internal class ApiCall(
    val path: String,
    val query: Map<String, String>,
    private val headers: Headers,
    private val body: ByteArray,
    private val contentType: String?,
    val remoteIp: String
) {
    fun header(name: String): String? = headers.getFirst(name)

    val bodyText: String
        get() = body.toString(Charsets.UTF_8)

    /** The JSON body; an empty or unreadable body reads as {}. */
    val json: JsonObject by lazy {
        try {
            JsonParser.parseString(bodyText).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }
    }

    /** The bytes of a multipart/form-data field, or null. */
    fun multipartFile(field: String): ByteArray? {
        val boundary = contentType?.toMediaTypeOrNull()?.parameter("boundary") ?: return null
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: return null
                if (part.headers["Content-Disposition"]?.contains("name=\"$field\"") == true) return part.body.readByteArray()
            }
        }
    }
}
