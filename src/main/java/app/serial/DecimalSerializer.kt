/*
 * Stores a BigDecimal as a primitive double on the wire and rebuilds a BigDecimal from the decoded
 * double.
 */
package app.serial

import java.math.BigDecimal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor = PrimitiveSerialDescriptor("decimal", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): BigDecimal {
        val d = decoder.decodeDouble()
        // Kotlin's Double.toBigDecimal goes through the double's decimal string, so a decoded 0.1
        // becomes BigDecimal 0.1, not its long binary expansion.
        return d.toBigDecimal()
    }

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        encoder.encodeDouble(value.toDouble())
    }
}
