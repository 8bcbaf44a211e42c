package stub

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse

/**
 * Product images: POST /api/2.0/image_tokens hands out signed upload fields for one image (kept in
 * the store's "image_tokens"), and the image host's POST / takes the multipart upload, accepted only
 * with the key and signature of an issued token; the upload is kept in "images" ({key, bucket, size}).
 */
object ImageRoutes {
    private const val BUCKET = "product-images"

    fun register() {
        StubBackend.route("POST", "/api/2.0/image_tokens") { call, _ -> tokens(call) }
        StubBackend.route("POST", "/") { call, _ -> upload(call) }
    }

    private fun tokens(call: Call): MockResponse {
        Auth.reject(call)?.let { return it }
        val body = call.json()
        val digest = body["sha1_digest"]?.jsonPrimitive?.content ?: return StubBackend.error(400, "sha1_digest is required")
        val filename = body["filename"]?.jsonPrimitive?.content ?: return StubBackend.error(400, "filename is required")
        val key = "${body["entity_type"]?.jsonPrimitive?.content ?: "product"}/$digest/$filename"
        val signature = java.util.UUID.randomUUID().toString()
        StubBackend.store.add("image_tokens", buildJsonObject {
            put("id", JsonPrimitive(key))
            put("signature", JsonPrimitive(signature))
        })
        return StubBackend.json(buildJsonObject {
            put("data", buildJsonObject {
                put("action", JsonPrimitive(StubBackend.baseUrl + "/"))
                put("bucket_name", JsonPrimitive(BUCKET))
                put("fields", buildJsonObject {
                    put("acl", JsonPrimitive("public-read"))
                    put("key", JsonPrimitive(key))
                    put("policy", JsonPrimitive("stub-policy"))
                    put("x_amz_algorithm", JsonPrimitive("AWS4-HMAC-SHA256"))
                    put("x_amz_credential", JsonPrimitive("stub-credential"))
                    put("x_amz_date", JsonPrimitive("20240101T000000Z"))
                    put("x_amz_security_token", JsonPrimitive("stub-token"))
                    put("x_amz_signature", JsonPrimitive(signature))
                })
            })
        })
    }

    /** The value of the multipart form field [name] in [body]. */
    private fun field(body: String, name: String): String? =
        Regex("name=\"${Regex.escape(name)}\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").find(body)?.groupValues?.get(1)

    private fun upload(call: Call): MockResponse {
        val key = field(call.body, "key") ?: return StubBackend.error(400, "key is required")
        val token = StubBackend.store.find("image_tokens", key)
        // Unlike an S3 POST upload, which checks the policy and an AWS4-HMAC-SHA256 signature
        // computed over it, this stub ignores the policy, credential and date fields and accepts
        // the upload when x-amz-signature equals the random signature issued with the key.
        if (token == null || token["signature"]?.jsonPrimitive?.content != field(call.body, "x-amz-signature")) {
            return StubBackend.error(403, "signature does not match")
        }
        if (!call.body.contains("name=\"file\"")) return StubBackend.error(400, "file is required")
        StubBackend.store.add("images", buildJsonObject {
            put("id", JsonPrimitive(key))
            put("bucket", JsonPrimitive(BUCKET))
            put("size", JsonPrimitive(call.body.length))
        })
        return MockResponse().setResponseCode(204)
    }
}
