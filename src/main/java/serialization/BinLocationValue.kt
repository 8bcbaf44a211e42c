package serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

/** The REST response body converter: the body read as JSON. */
class BinLocationValue<T>(
    private val strategy: DeserializationStrategy<T>,
    private val format: FeaturesSyncer,
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T = value.use { format.json.decodeFromString(strategy, it.string()) }
}
