/*
 * Encodes and decodes BrandDto as a structure of three nullable strings, id, name and deleted_at,
 * at indexes 0 to 2. The descriptor fixes those indexes, serialize writes the fields in that
 * order, and deserialize reads them either sequentially or by index while it records each field it
 * sees in a bit mask. The suppression lets this file use kotlinx.serialization internal types such
 * as GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brands.serialization

import kotlinx.serialization.builtins.serializer

import com.garbenia.scanner.features.brands.data.remote.model.BrandDto

import kotlinx.serialization.builtins.nullable

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object BrandDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<com.garbenia.scanner.features.brands.data.remote.model.BrandDto> {
  /**
   * The order of the elements defines the indexes 0, 1 and 2 used by serialize and deserialize,
   * and the count argument 3 must match the number of elements added.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.brands.data.remote.model.BrandDto", this, 3).apply {
    // The false argument marks each element as not optional, which is why deserialize requires all
    // three mask bits.
    addElement("id", false)

    addElement("name", false)

    addElement("deleted_at", false)
  }

  /**
   * Writes all three fields in index order, each as a nullable string element, even when the value
   * is null.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: com.garbenia.scanner.features.brands.data.remote.model.BrandDto): kotlin.Unit {
    val compositeOutput = encoder.beginStructure(descriptor)
    compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
    compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
    compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.deleted_at)
    compositeOutput.endStructure(descriptor)
  }

  /**
   * Lists the nullable string serializer three times, in index order.
   */
  public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable)

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.garbenia.scanner.features.brands.data.remote.model.BrandDto {
    val dec = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    // When the decoder reports sequential mode, indexes 0, 1 and 2 are read in fixed order and
    // every mask bit is set without asking for indexes.
    if (dec.decodeSequentially()) {
      local0 = dec.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, local0)
      bitMask0 = bitMask0.or(0b1)
      local1 = dec.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, local1)
      bitMask0 = bitMask0.or(0b10)
      local2 = dec.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, local2)
      bitMask0 = bitMask0.or(0b100)
    } else {
      var input = true
      // Loops until decodeElementIndex returns -1, which ends the structure, so keys may arrive in
      // any order. An index outside 0 to 2 throws UnknownFieldException, and a repeated key
      // overwrites the earlier value.
      while (input) {
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> input = false
          0 -> {
            local0 = dec.decodeNullableSerializableElement(descriptor, index, kotlinx.serialization.internal.StringSerializer, local0)
            bitMask0 = bitMask0.or(0b1)
          }
          1 -> {
            local1 = dec.decodeNullableSerializableElement(descriptor, index, kotlinx.serialization.internal.StringSerializer, local1)
            bitMask0 = bitMask0.or(0b10)
          }
          // For example, a payload with id and name but no deleted_at leaves the mask at 0b011, so
          // the check below throws even though deleted_at is nullable. An explicit null value
          // would still set bit 0b100.
          2 -> {
            local2 = dec.decodeNullableSerializableElement(descriptor, index, kotlinx.serialization.internal.StringSerializer, local2)
            bitMask0 = bitMask0.or(0b100)
          }
          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
    }
    // Runs before the mask check, so the structure is closed even when a missing field then
    // throws.
    dec.endStructure(descriptor)
    // The seen-fields mask is checked here so that missing required fields are rejected.
    if ((bitMask0 and 0b111) != 0b111) kotlinx.serialization.internal.throwMissingFieldException(bitMask0, 0b111, descriptor)
    // The constructor arguments follow index order: local0 is id, local1 is name and local2 is
    // deleted_at.
    return BrandDto(local0, local1, local2)
  }
}
