package app.consignments.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

// The pieces the hand-written consignment serializers of this folder call, on kotlinx.serialization's public API
// (the plugin's own GeneratedSerializer, PluginGeneratedSerialDescriptor, UnknownFieldException and
// throwMissingFieldException are internal to the library).

/** A serializer that names the serializers of its elements, in descriptor order. */
interface GeneratedSerializer<T> : KSerializer<T> {
    fun childSerializers(): Array<KSerializer<*>>
}

/**
 * A class descriptor whose elements are added by name in index order; each element's descriptor is
 * taken from the serializer's [GeneratedSerializer.childSerializers] at first use.
 */
class PluginGeneratedSerialDescriptor(
    serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>?,
    override val elementsCount: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)

    private val built: SerialDescriptor by lazy {
        val children = generatedSerializer?.childSerializers().orEmpty()
        buildClassSerialDescriptor(serialName) {
            names.forEachIndexed { index, name -> element(name, children[index].descriptor, isOptional = optional[index]) }
        }
    }

    fun addElement(name: String, isOptional: Boolean = false) {
        names += name
        optional += isOptional
    }

    override val serialName: String = serialName
    override val kind get() = built.kind
    override fun getElementName(index: Int) = built.getElementName(index)
    override fun getElementIndex(name: String) = built.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = built.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = built.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = built.isElementOptional(index)
}

/** An element index the descriptor does not know. */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")

/** Throws MissingFieldException naming the elements whose bit is set in [goldenMask] but not in [seenMask]. */
fun throwMissingFieldException(seenMask: Int, goldenMask: Int, descriptor: SerialDescriptor): Nothing {
    val missing = (0 until descriptor.elementsCount).filter { goldenMask and (1 shl it) != 0 && seenMask and (1 shl it) == 0 }
    throw MissingFieldException(missing.map { descriptor.getElementName(it) }, descriptor.serialName)
}

/** Writes [values] as the elements 0, 1, … of [descriptor], each through the serializer at its index. */
@Suppress("UNCHECKED_CAST")
fun kotlinx.serialization.encoding.CompositeEncoder.writeElements(descriptor: SerialDescriptor, serializers: Array<KSerializer<*>>, vararg values: Any?) {
    values.forEachIndexed { index, value -> encodeSerializableElement(descriptor, index, serializers[index] as KSerializer<Any?>, value) }
}
