/*
 * Stores the User message for DataStore in encrypted form. Writing serializes the message and
 * encrypts the bytes; reading decrypts them and parses them back. Either failure on read becomes a
 * CorruptionException.
 */
package serialization

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.proto.user.User
import com.google.crypto.tink.Aead
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

/** The user DataStore's file format: the User message, encrypted with [aead]. */
class EncryptedSerializer(private val aead: Aead) : Serializer<User> {
    override val defaultValue: User = User.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): User {
        val bytes = input.readBytes()
        // A file with no bytes yet, as before the first write, reads as the default user instead
        // of failing to decrypt.
        if (bytes.isEmpty()) return defaultValue
        return try {
            // Encryption and decryption both pass null associated data, and the two must match for
            // decryption to succeed.
            User.parseFrom(aead.decrypt(bytes, null))
        } catch (e: GeneralSecurityException) {
            throw CorruptionException("Cannot decrypt the stored user", e)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the stored user", e)
        }
    }

    override suspend fun writeTo(t: User, output: OutputStream) {
        output.write(aead.encrypt(t.toByteArray(), null))
    }
}
