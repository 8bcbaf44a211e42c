package serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/** The REST request body converter: the value as JSON of [contentType]. */
class ActionState<T>(
    private val contentType: MediaType,
    private val strategy: SerializationStrategy<T>,
    private val format: FeaturesSyncer,
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody = format.json.encodeToString(strategy, value).toRequestBody(contentType)
}
