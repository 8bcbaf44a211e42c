package network.converter

import serialization.ActionState
import serialization.BinLocationValue
import serialization.FeaturesSyncer
import java.lang.reflect.Type
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [Converter.Factory] that delegates JSON serialization to Kotlin
 * multiplatform serialization.
 *
 * @param serializer The [FeaturesSyncer] instance that handles serialization and deserialization.
 * @param contentType The content type used for request bodies.
 */
public class KotlinSerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: FeaturesSyncer,
) : Converter.Factory() {
    /**
     * Never returns null, so this factory claims every request type regardless of annotations.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // Looks up through the json's serializersModule, so contextual registrations apply; an
        // unserializable type throws here.
        val strategy = serializer.json.serializersModule.serializer(type)
        return ActionState(contentType, strategy, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // Same lookup as for requests; reading the body is left to BinLocationValue.
        val strategy = serializer.json.serializersModule.serializer(type)
        return BinLocationValue(strategy, serializer)
    }

}
