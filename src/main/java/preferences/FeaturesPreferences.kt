/*
 * Keeps feature flags as a read-only map of remote name to enabled, and saves them in DataStore
 * through the nested serializer as a JSON object of booleans. To change flags, call toBuilder or
 * newBuilder, then clearFeatures and putAllFeatures, then build. build copies the map, so later
 * builder edits never reach a built instance. Blank stored text reads as the empty default, and
 * malformed JSON surfaces as a CorruptionException.
 */
package preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The stored feature flags (remote name to enabled), kept in the features DataStore. */
class FeaturesPreferences private constructor(val featuresMap: Map<String, Boolean>) {

    /**
     * For example, if key "x" is absent and defaultValue is true, the result is true. A stored
     * false is returned as false, not replaced by the default.
     */
    fun getFeaturesOrDefault(key: String, defaultValue: Boolean): Boolean = featuresMap[key] ?: defaultValue

    fun toBuilder(): Builder = Builder(featuresMap.toMutableMap())

    class Builder(private val features: MutableMap<String, Boolean> = mutableMapOf()) {
        fun clearFeatures(): Builder = apply { features.clear() }
        fun putAllFeatures(values: Map<String, Boolean>): Builder = apply { features.putAll(values) }
        // toMap takes a snapshot, so the same builder can go on to build further instances on its
        // own.
        fun build(): FeaturesPreferences = FeaturesPreferences(features.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun getDefaultInstance(): FeaturesPreferences = FeaturesPreferences(emptyMap())
    }

    /** Writes the flags as a JSON object of booleans. */
    object FeaturesPreferencesSerializer : Serializer<FeaturesPreferences> {
        override val defaultValue: FeaturesPreferences = getDefaultInstance()

        override suspend fun readFrom(input: InputStream): FeaturesPreferences = try {
            val text = input.readBytes().decodeToString()
            // An empty or whitespace-only file, such as one never written yet, gives the empty
            // default instead of a parse error.
            if (text.isBlank()) defaultValue else FeaturesPreferences(Json.decodeFromString<Map<String, Boolean>>(text))
        } catch (e: SerializationException) {
            // A DataStore Serializer reports unreadable stored data by throwing
            // CorruptionException. Other exceptions pass through unchanged.
            throw CorruptionException("Cannot read features.", e)
        }

        override suspend fun writeTo(t: FeaturesPreferences, output: OutputStream) {
            output.write(Json.encodeToString(t.featuresMap).encodeToByteArray())
        }
    }
}
