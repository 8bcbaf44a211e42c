/*
 * Converts a CustomerGroup to and from a two-element structure holding its id and name, both
 * required strings, through kotlinx.serialization encoders and decoders. deserialize records each
 * element it reads as a bit in a mask and rejects input that lacks either one; serialize always
 * writes both, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package customer.serialization

import com.garbenia.scanner.features.customer.data.model.CustomerGroup
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CustomerGroupSerializer : GeneratedSerializer<CustomerGroup> {
  /**
   * Element order sets the indices, 0 for id and 1 for name, that every encode and decode call
   * below uses; false marks both elements as not optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.customer.data.model.CustomerGroup",
          CustomerGroupSerializer, 2).apply {
        addElement("id", false)
        addElement("name", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(stringSerializer, stringSerializer)
  }

  override fun deserialize(decoder: Decoder): CustomerGroup {
    val input = decoder.beginStructure(descriptor)
    var id: String? = null
    var name: String? = null
    // Bit n is set when element n was read.
    var seenMask: Int
    // In sequential mode both elements arrive in index order, so the mask is set straight to 3,
    // binary 11.
    if (input.decodeSequentially()) {
      id = input.decodeStringElement(descriptor, 0)
      name = input.decodeStringElement(descriptor, 1)
      seenMask = 3
    }
    else {
      var reading = true
      seenMask = 0
      while (reading) {
        // An index of -1 ends the loop, and any index other than 0, 1 or -1 throws
        // UnknownFieldException; a repeated index overwrites the earlier value.
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          -1 -> reading = false
          0 -> {
            id = input.decodeStringElement(descriptor, 0)
            seenMask = seenMask or 1
          }
          1 -> {
            name = input.decodeStringElement(descriptor, 1)
            seenMask = seenMask or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // Example: input with only id gives mask 1; 1 and 3 is 1, not 3, so the missing-field
    // exception is thrown before the constructor runs.
    if ((seenMask and 3) != 3) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 3, descriptor)
    return CustomerGroup(id as String, name as String)
  }

  override fun serialize(encoder: Encoder, value: CustomerGroup) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeStringElement(descriptor, 1, value.name)
    output.endStructure(descriptor)
  }
}
