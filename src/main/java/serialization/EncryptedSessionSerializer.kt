/*
 * Stores the session for DataStore in encrypted form. Writing encodes the session to bytes and
 * encrypts them; reading decrypts and decodes them. A decryption failure on read becomes a
 * CorruptionException.
 */
package serialization

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.crypto.tink.Aead
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import session.AuthSessionProto

/** The session DataStore's file format: the stored session, encrypted with [aead]. */
class EncryptedSessionSerializer(private val aead: Aead) : Serializer<AuthSessionProto> {
    override val defaultValue: AuthSessionProto = AuthSessionProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AuthSessionProto {
        val bytes = input.readBytes()
        // An empty file, before any session has been written, reads as the signed-out default.
        if (bytes.isEmpty()) return defaultValue
        return try {
            AuthSessionProto.parseFrom(aead.decrypt(bytes, null))
        } catch (e: GeneralSecurityException) {
            throw CorruptionException("Cannot decrypt the stored session", e)
        }
    }

    override suspend fun writeTo(t: AuthSessionProto, output: OutputStream) {
        // Uses the same null associated data that readFrom decrypts with.
        output.write(aead.encrypt(t.toByteArray(), null))
    }
}
