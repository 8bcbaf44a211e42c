/*
 * Decodes a serializable route from a Bundle. The serializer passed to a drives this decoder,
 * which walks the descriptor's fields in order and reports only those the bundle holds. It reads
 * each value through the NavType mapped to the field's name, or else takes the bundle's raw value.
 */
package y1

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Shrunk name of Navigation's route decoder: reads a @Serializable route from a back-stack entry's arguments,
 * each field through the NavType its destination declares for it. a(serializer) decodes the route.
 */
@OptIn(ExperimentalSerializationApi::class)
class d_2(private val bundle: Bundle, private val typeMap: Map<String, NavType<Any?>>) : AbstractDecoder() {
    override val serializersModule: SerializersModule = EmptySerializersModule()
    /**
     * A cursor over the descriptor's elements, shared by every call; -1 means decoding has not yet
     * entered the route's own structure.
     */
    private var index = -1
    private var key = ""

    fun <T> a(deserializer: DeserializationStrategy<T>): T = deserializer.deserialize(this)

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // Skips fields the bundle lacks, so the serializer keeps their defaults: for fields (id,
        // tab) and a bundle holding only id, this returns 0, then DECODE_DONE.
        while (++index < descriptor.elementsCount) {
            val name = descriptor.getElementName(index)
            if (bundle.containsKey(name)) {
                key = name
                return index
            }
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun decodeValue(): Any = decodeNullableValue() ?: error("No value for route argument $key")

    private fun decodeNullableValue(): Any? = typeMap[key]?.get(bundle, key) ?: @Suppress("DEPRECATION") bundle.get(key)

    override fun decodeNotNullMark(): Boolean = decodeNullableValue() != null

    /**
     * At index -1 the route itself is decoded field by field; after that, a nested field's value
     * is taken whole from the bundle.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        if (index < 0) deserializer.deserialize(this) else @Suppress("UNCHECKED_CAST") (decodeNullableValue() as T)
}
