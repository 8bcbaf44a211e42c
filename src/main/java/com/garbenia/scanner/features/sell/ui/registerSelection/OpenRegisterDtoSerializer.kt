/*
 * Converts OpenRegisterService.Dto to and from a structure with one required string key,
 * register_open_time, which carries the Kotlin property time. deserialize opens the structure and
 * reads the element, either in one fixed pass or by looping over the indices the format reports.
 * It then closes the structure and only afterwards checks for the field and builds the Dto.
 * serialize writes the same single element between beginStructure and endStructure.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OpenRegisterDtoSerializer : GeneratedSerializer<OpenRegisterService.Dto> {
  /**
   * One required element, register_open_time; serialize and deserialize use its index 0.
   */
  private val DESCRIPTOR: SerialDescriptor = buildClassSerialDescriptor("com.garbenia.scanner.features.sell.ui.registerSelection.OpenRegisterService.Dto") {
    element("register_open_time", String.serializer().descriptor)
  }


  /**
   * Holds one serializer per descriptor element, in index order, so it must stay in step with
   * DESCRIPTOR.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  public override fun deserialize(decoder: Decoder): OpenRegisterService.Dto {
    val dec = decoder.beginStructure(DESCRIPTOR)
    // Bit mask of the elements read so far, where bit 1 stands for element 0.
    var index = 0
    var input_register_open_time: String? = null
    // A sequential format delivers every element in order, so element 0 is read directly without
    // an index lookup.
    if (dec.decodeSequentially()) {
      input_register_open_time = dec.decodeStringElement(DESCRIPTOR, 0)
      index = 1
    } else {
      var reading = true
      while (reading) {
        // A value of -1 ends the loop. A repeated key is read again and overwrites the earlier
        // value, and its bit stays set. For input {}, the first call returns -1, index stays 0,
        // and the check below throws.
        val it = dec.decodeElementIndex(DESCRIPTOR)
        when (it) {
          -1 -> reading = false
          0 -> {
            input_register_open_time = dec.decodeStringElement(DESCRIPTOR, 0)
            index = index or 1
          }
          else -> throw SerializationException("Unknown field index $it")
        }
      }
    }
    dec.endStructure(DESCRIPTOR)
    // The field is required
    if ((index and 1) != 1) throw MissingFieldException("register_open_time", DESCRIPTOR.serialName)
    return OpenRegisterService.Dto(
        time = input_register_open_time!!
    )
  }

  public override fun serialize(encoder: Encoder, `value`: OpenRegisterService.Dto): Unit {
    val output = encoder.beginStructure(DESCRIPTOR)
    output.encodeStringElement(DESCRIPTOR, 0, value.time)
    output.endStructure(DESCRIPTOR)
  }

  public override val descriptor: SerialDescriptor
    get() = DESCRIPTOR
}
