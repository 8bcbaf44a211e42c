/*
 * Converts OpenRegisterService.OpenRegisterResponse, whose only required key, data, holds a nested
 * object that OpenRegisterResponseDataSerializer reads and writes in both directions. A body
 * therefore has the shape {"data": {"id": "..."}}. Decoding fails if data is missing, and it also
 * fails if the nested id is missing.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object OpenRegisterResponseSerializer :
    GeneratedSerializer<OpenRegisterService.OpenRegisterResponse> {
  /**
   * One required element named data, nested through OpenRegisterResponseDataSerializer.
   */
  private val DESCRIPTOR: SerialDescriptor = buildClassSerialDescriptor("com.garbenia.scanner.features.sell.ui.registerSelection.OpenRegisterService.OpenRegisterResponse") {
    // Building this descriptor touches OpenRegisterResponseDataSerializer, so that object is
    // initialized first.
    element("data", OpenRegisterResponseDataSerializer.descriptor)
  }


  /**
   * This must match the serializer used for element 0 in deserialize and serialize.
   */
  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(OpenRegisterResponseDataSerializer)

  public override fun deserialize(decoder: Decoder): OpenRegisterService.OpenRegisterResponse {
    val dec = decoder.beginStructure(DESCRIPTOR)
    var index = 0
    var input_data: OpenRegisterService.OpenRegisterResponse.Data? = null
    if (dec.decodeSequentially()) {
      // The sequential pass has no earlier value, so it passes null as the previous value.
      input_data = dec.decodeSerializableElement(DESCRIPTOR, 0,
          OpenRegisterResponseDataSerializer, null)
      index = 1
    } else {
      var reading = true
      while (reading) {
        val it = dec.decodeElementIndex(DESCRIPTOR)
        when (it) {
          -1 -> reading = false
          0 -> {
            // Passing input_data means that a repeated data key gets the object already read as
            // its previous value.
            input_data = dec.decodeSerializableElement(DESCRIPTOR, 0,
                OpenRegisterResponseDataSerializer, input_data)
            index = index or 1
          }
          else -> throw SerializationException("Unknown field index $it")
        }
      }
    }
    dec.endStructure(DESCRIPTOR)
    // The field is required
    if ((index and 1) != 1) throw MissingFieldException("data", DESCRIPTOR.serialName)
    // A missing data key threw above, so input_data holds the decoded object here.
    return OpenRegisterService.OpenRegisterResponse(
        data = input_data!!
    )
  }

  public override fun serialize(encoder: Encoder, `value`: OpenRegisterService.OpenRegisterResponse):
      Unit {
    val output = encoder.beginStructure(DESCRIPTOR)
    // Nested encoding goes through the element serializer, which opens and closes its own
    // structure inside this one.
    output.encodeSerializableElement(DESCRIPTOR, 0,
        OpenRegisterResponseDataSerializer, value.data)
    output.endStructure(DESCRIPTOR)
  }

  public override val descriptor: SerialDescriptor
    get() = DESCRIPTOR
}
