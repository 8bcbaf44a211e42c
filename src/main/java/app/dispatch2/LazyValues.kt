package app.dispatch2

import kotlin.time.DurationUnit
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/**
 * A long time source whose zero reading is taken once, lazily (kotlin.time.AbstractLongTimeSource's zero):
 * a = that first reading.
 */
abstract class AbstractLongTimeSource(unit: DurationUnit) : kotlin.time.AbstractLongTimeSource(unit) {
    companion object {
        @JvmStatic
        fun a(source: AbstractLongTimeSource): Long = source.read()
    }
}

/**
 * A serial descriptor's lazily computed hash (kotlinx.serialization's SerialDescriptorImpl): a = the hash of its
 * name, type parameters, element names and element kinds.
 */
class SerialDescriptorImpl(
    @JvmField val descriptor: SerialDescriptor,
    @JvmField val typeParametersDescriptors: Array<SerialDescriptor> = emptyArray(),
) {
    companion object {
        @JvmStatic
        fun a(impl: SerialDescriptorImpl): Int {
            val descriptor = impl.descriptor
            var result = descriptor.serialName.hashCode()
            result = 31 * result + impl.typeParametersDescriptors.contentHashCode()
            var namesHash = 1
            var kindHash = 1
            for (element in descriptor.elementDescriptors) {
                namesHash = 31 * namesHash + element.serialName.hashCode()
                kindHash = 31 * kindHash + element.kind.hashCode()
            }
            result = 31 * result + namesHash
            result = 31 * result + kindHash
            return result
        }
    }
}
