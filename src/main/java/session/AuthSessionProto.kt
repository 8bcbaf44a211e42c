/*
 * Keeps the session in a storable form whose bytes are its JSON encoding, with a builder for
 * copying it with changes and converters to and from AuthSession. A blank OAuth state string marks
 * the signed-out case, and empty bytes parse to the shared default instance.
 */
package session

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import net.openid.appauth.AuthState

/** The stored form of the session: the store name and the serialized OAuth state, empty when signed out. */
@Serializable
data class AuthSessionProto(val storeName: String = "", val authStateAsString: String = "") {
    fun toBuilder(): Builder = Builder(storeName, authStateAsString)

    /**
     * The bytes are the UTF-8 JSON text, which is the same form parseFrom decodes.
     */
    fun toByteArray(): ByteArray = Json.encodeToString(serializer(), this).encodeToByteArray()

    class Builder(private var storeName: String, private var authStateAsString: String) {
        fun setStoreName(value: String): Builder = apply { storeName = value }
        fun setAuthStateAsString(value: String): Builder = apply { authStateAsString = value }
        fun build(): AuthSessionProto = AuthSessionProto(storeName, authStateAsString)
    }

    companion object {
        private val DEFAULT = AuthSessionProto()

        @JvmStatic
        fun getDefaultInstance(): AuthSessionProto = DEFAULT

        @JvmStatic
        fun parseFrom(bytes: ByteArray): AuthSessionProto =
            if (bytes.isEmpty()) DEFAULT else Json.decodeFromString(serializer(), bytes.decodeToString())
    }
}

/** The session held in [this], or null when nobody is signed in. */
fun AuthSessionProto.toAuthSession(): AuthSession? =
    if (authStateAsString.isNotBlank()) AuthSession(storeName, AuthState.jsonDeserialize(authStateAsString)) else null

/**
 * Starts from the empty default and fills both fields, so the result carries the OAuth state as
 * its JSON string.
 */
fun AuthSession.toProto(): AuthSessionProto =
    AuthSessionProto.getDefaultInstance().toBuilder()
        .setStoreName(storeName)
        .setAuthStateAsString(authState.jsonSerializeString())
        .build()
