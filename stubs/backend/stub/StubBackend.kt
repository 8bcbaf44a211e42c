package stub

// Stand-in for the retail backend (REST on the retail host, GraphQL on /api/graphql of the retail,
// lightbox and sales-history hosts, the OAuth token endpoint, the image host and the analytics upload).
// A MockWebServer on a localhost port answers every call from the in-memory [Store] and the request.
// Start it, then set the system property `scanner.backend` (BackendHost.PROPERTY) to [baseUrl].

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import javax.net.ssl.HttpsURLConnection

/** One call the backend received, with its parsed parts. */
class Call(val request: RecordedRequest) {
    val method: String = request.method ?: "GET"
    val path: String = request.requestUrl?.encodedPath ?: "/"
    val body: String = request.body.readUtf8()
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun json(): JsonObject = Json.parseToJsonElement(body).jsonObject
}

/** Thrown by an operation's handler: the answer is GraphQL's errors with no data. */
class GraphQlFailure(message: String) : RuntimeException(message)

/** A GraphQL operation as the app sent it. */
class Operation(val call: Call, val name: String, val variables: JsonObject)

/** The in-memory store: collections of JSON records by name, filled by tests and the start. */
class Store {
    val collections = mutableMapOf<String, MutableList<JsonObject>>()
    fun all(name: String): MutableList<JsonObject> = collections.getOrPut(name) { mutableListOf() }
    fun add(name: String, record: JsonObject) { all(name).add(record) }
    fun find(name: String, id: String): JsonObject? = all(name).firstOrNull { it["id"]?.jsonPrimitive?.content == id }
    fun replace(name: String, record: JsonObject) {
        val list = all(name)
        val i = list.indexOfFirst { it["id"] == record["id"] }
        if (i >= 0) list[i] = record else list.add(record)
    }
}

object StubBackend {
    val store = Store()
    val calls = mutableListOf<Call>()
    private var server: MockWebServer? = null

    /** REST routes: method and path pattern (a regex over the path) to a handler. */
    private val rest = mutableListOf<Triple<String, Regex, (Call, MatchResult) -> MockResponse>>()
    /** GraphQL operations by operation name. */
    private val graphql = mutableMapOf<String, (Operation) -> JsonElement>()

    fun route(method: String, path: String, handler: (Call, MatchResult) -> MockResponse) {
        rest.add(Triple(method, Regex(path), handler))
    }

    fun operation(name: String, handler: (Operation) -> JsonElement) {
        graphql[name] = handler
    }

    val baseUrl: String get() = server!!.url("/").toString().trimEnd('/')

    fun start(): StubBackend {
        if (server == null) {
            Routes.registerAll()
            server = MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse = handle(Call(request))
                }
                start()
            }
        }
        System.setProperty("scanner.backend", baseUrl)
        return this
    }

    private var tls: MockWebServer? = null

    /**
     * The same backend served over TLS as well (AppAuth sends its token request over https only), with a
     * certificate for this machine that HttpsURLConnection is set to trust. Returns its base URL, which
     * `scanner.backend.tls` (BackendHost.TLS_PROPERTY) then holds.
     */
    fun startTls(): String {
        if (tls == null) {
            val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1").build()
            HttpsURLConnection.setDefaultSSLSocketFactory(
                HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory())
            tls = MockWebServer().apply {
                useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse = handle(Call(request))
                }
                start()
            }
        }
        return tls!!.url("/").toString().trimEnd('/').also { System.setProperty("scanner.backend.tls", it) }
    }

    fun reset() {
        store.collections.clear()
        synchronized(calls) { calls.clear() }
    }

    private fun handle(call: Call): MockResponse {
        synchronized(calls) { calls.add(call) }
        if (call.method == "POST" && call.path.endsWith("/graphql")) return graphql(call)
        for ((method, regex, handler) in rest) {
            val m = regex.matchEntire(call.path)
            if (m != null && method == call.method) return handler(call, m)
        }
        return error(404, "no route for ${call.method} ${call.path}")
    }

    private fun graphql(call: Call): MockResponse {
        val body = call.json()
        val name = body["operationName"]?.jsonPrimitive?.content
        val handler = graphql[name] ?: return json(buildJsonObject {
            put("errors", Json.parseToJsonElement("""[{"message":"unknown operation $name"}]"""))
        })
        val variables = body["variables"] as? JsonObject ?: JsonObject(emptyMap())
        val data = try {
            handler(Operation(call, name!!, variables))
        } catch (e: GraphQlFailure) {
            return json(buildJsonObject {
                put("data", kotlinx.serialization.json.JsonNull)
                put("errors", kotlinx.serialization.json.JsonArray(listOf(buildJsonObject { put("message", JsonPrimitive(e.message)) })))
            })
        }
        return json(buildJsonObject { put("data", data) })
    }

    fun json(element: JsonElement, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(element.toString())

    fun error(code: Int, message: String): MockResponse =
        json(buildJsonObject { put("error", JsonPrimitive(message)) }, code)
}
