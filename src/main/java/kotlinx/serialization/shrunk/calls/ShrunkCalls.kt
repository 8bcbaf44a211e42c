@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package kotlinx.serialization.shrunk.calls

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy

/**
 * The bodies of kotlinx.serialization's own lazy initialisers, which the shrinker merged into app classes under the
 * library's names with shrunk members (SealedClassSerializer.c, EnumSerializer.a, ObjectSerializer.b, JsonNamesMapKt.a/.b).
 * Each member answers what the library's initialiser builds, through the public API.
 */

object SealedClassSerializerCalls {
    /** The sealed serializer's descriptor (built lazily from its serial name and subclasses). */
    fun c(serialName: String, serializer: kotlinx.serialization.SealedClassSerializer<*>): SerialDescriptor =
        serializer.descriptor
}
val SealedClassSerializer = SealedClassSerializerCalls

object EnumSerializerCalls {
    /** The enum serializer's descriptor for serialName. */
    fun a(serializer: KSerializer<*>, serialName: String): SerialDescriptor = serializer.descriptor
}
val EnumSerializer = EnumSerializerCalls

object ObjectSerializerCalls {
    /** The object serializer's descriptor for serialName. */
    fun b(serialName: String, serializer: KSerializer<*>): SerialDescriptor = serializer.descriptor
}
val ObjectSerializer = ObjectSerializerCalls

object JsonNamesMapKt {
    /** The names a Json decoder accepts for each element besides its serial name: @JsonNames, lower-cased enum names, the naming strategy's names. */
    fun a(descriptor: SerialDescriptor, json: Json): Map<String, Int> {
        val names = mutableMapOf<String, Int>()
        fun put(name: String, index: Int) {
            if (name in names) {
                throw SerializationException(
                    "The suggested name '$name' for ${descriptor.getElementName(index)} is already one of the names for " +
                        "${descriptor.getElementName(names.getValue(name))} in $descriptor",
                )
            }
            names[name] = index
        }
        val lowercaseEnums = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
        val strategy = if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
        for (i in 0 until descriptor.elementsCount) {
            descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach {
                put(if (lowercaseEnums) it.lowercase() else it, i)
            }
            when {
                lowercaseEnums -> put(descriptor.getElementName(i).lowercase(), i)
                strategy != null -> put(strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i)), i)
            }
        }
        return names.ifEmpty { emptyMap() }
    }

    /** Each element's name as the naming strategy writes it. */
    fun b(descriptor: SerialDescriptor, strategy: JsonNamingStrategy): Array<String> =
        Array(descriptor.elementsCount) { i -> strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i)) }
}
