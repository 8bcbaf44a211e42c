package sale.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The class descriptor the hand-written sale and payment serializers build, on kotlinx.serialization's public
 * SerialDescriptor: the element names are added in index order; the element descriptors are those of the
 * serializer's child serializers.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>? = null,
    override val elementsCount: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)
    private val childDescriptors by lazy { generatedSerializer?.childSerializers()?.map { it.descriptor }.orEmpty() }

    fun addElement(name: String, isOptional: Boolean = false) {
        names += name
        optional += isOptional
    }

    /** The class's own annotations (a JSON class discriminator, for example), in the order pushed. */
    override val annotations: MutableList<Annotation> = ArrayList()

    fun pushClassAnnotation(annotation: Annotation) {
        annotations += annotation
    }

    override val kind: SerialKind get() = StructureKind.CLASS

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = childDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = optional[index]

    override fun equals(other: Any?): Boolean =
        other is PluginGeneratedSerialDescriptor && serialName == other.serialName && names == other.names

    override fun hashCode(): Int = 31 * serialName.hashCode() + names.hashCode()

    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
