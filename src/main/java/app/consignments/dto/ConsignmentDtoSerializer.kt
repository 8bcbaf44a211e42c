/*
 * Converts ConsignmentDto to and from a kotlinx.serialization format as a structure of fourteen
 * nullable elements keyed by snake_case names. The descriptor fixes each element's name and index,
 * childSerializers gives the serializer for the same index, and both deserialize and serialize
 * depend on that shared order. Decoding reads the elements either sequentially or by asking the
 * decoder which index comes next, then builds the DTO positionally. Encoding writes the properties
 * back in index order. ConsignmentResponseSerializer and the list serializer in
 * ConsignmentsResponseDtoSerializer both reuse the shared INSTANCE.
 */
@file:OptIn(InternalSerializationApi::class)

package app.consignments.dto

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

public class ConsignmentDtoSerializer : GeneratedSerializer<ConsignmentDto> {
  /**
   * The position of each addElement call is that element's index everywhere else in the class, and
   * the count 14 given to the constructor equals the number of elements added. Every element is
   * marked non-optional, yet deserialize still builds a DTO when a key is absent, leaving that
   * property null.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentDto", this, 14
  ).apply {
    // The format matches input keys against these snake_case names, not against the camelCase
    // locals used in deserialize.
    addElement("id", false)
    addElement("outlet_id", false)
    addElement("source_outlet_id", false)
    addElement("supplier_id", false)
    addElement("reference", false)
    addElement("supplier_invoice", false)
    addElement("name", false)
    addElement("type", false)
    addElement("status", false)
    addElement("due_at", false)
    addElement("received_at", false)
    addElement("created_at", false)
    // Index 12 is the only element that is not a String, so it needs the Long serializer here, in
    // childSerializers and in both decoding branches.
    addElement("version", false)
    addElement("deleted_at", false)
  }

  /**
   * Array position must equal the descriptor index: position 12 is the nullable Long for version,
   * and every other position is a nullable String. Serialize pairs this array with values by
   * position, so reordering it without the descriptor would write values under the wrong names.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    Long.serializer().nullable,
    String.serializer().nullable,
  )

  /**
   * Every property starts as null and changes only when its element is decoded, so input lacking a
   * key gives a DTO with that property null rather than an error.
   */
  override fun deserialize(decoder: Decoder): ConsignmentDto = with(decoder.beginStructure(descriptor)) {
    var id: String? = null
    var outletId: String? = null
    var sourceOutletId: String? = null
    var supplierId: String? = null
    var reference: String? = null
    var supplierInvoice: String? = null
    var name: String? = null
    var type: String? = null
    var status: String? = null
    var dueAt: String? = null
    var receivedAt: String? = null
    var createdAt: String? = null
    var version: Long? = null
    var deletedAt: String? = null
    // One bit per element index, from bit 0 for id up to bit 13 for deleted_at.
    var seen1 = 0

    if (decodeSequentially()) {
      // The format supplies every element in order, so each is read once by index.
      id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
      outletId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), outletId)
      sourceOutletId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), sourceOutletId)
      supplierId = decodeNullableSerializableElement(descriptor, 3, String.serializer(), supplierId)
      reference = decodeNullableSerializableElement(descriptor, 4, String.serializer(), reference)
      supplierInvoice = decodeNullableSerializableElement(descriptor, 5, String.serializer(), supplierInvoice)
      name = decodeNullableSerializableElement(descriptor, 6, String.serializer(), name)
      type = decodeNullableSerializableElement(descriptor, 7, String.serializer(), type)
      status = decodeNullableSerializableElement(descriptor, 8, String.serializer(), status)
      dueAt = decodeNullableSerializableElement(descriptor, 9, String.serializer(), dueAt)
      receivedAt = decodeNullableSerializableElement(descriptor, 10, String.serializer(), receivedAt)
      createdAt = decodeNullableSerializableElement(descriptor, 11, String.serializer(), createdAt)
      version = decodeNullableSerializableElement(descriptor, 12, Long.serializer(), version)
      deletedAt = decodeNullableSerializableElement(descriptor, 13, String.serializer(), deletedAt)
      // All fourteen bits are set, because the sequential branch reads every index.
      seen1 = 0b11111111111111
    } else {
      while (true) {
        // The decoder returns indices in the order the input holds them, so keys may come in any
        // order, and a repeated key is decoded again into the same local.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
            seen1 = seen1 or 0b1
          }
          1 -> {
            outletId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), outletId)
            seen1 = seen1 or 0b10
          }
          2 -> {
            sourceOutletId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), sourceOutletId)
            seen1 = seen1 or 0b100
          }
          3 -> {
            supplierId = decodeNullableSerializableElement(descriptor, 3, String.serializer(), supplierId)
            seen1 = seen1 or 0b1000
          }
          4 -> {
            reference = decodeNullableSerializableElement(descriptor, 4, String.serializer(), reference)
            seen1 = seen1 or 0b10000
          }
          5 -> {
            supplierInvoice = decodeNullableSerializableElement(descriptor, 5, String.serializer(), supplierInvoice)
            seen1 = seen1 or 0b100000
          }
          6 -> {
            name = decodeNullableSerializableElement(descriptor, 6, String.serializer(), name)
            seen1 = seen1 or 0b1000000
          }
          7 -> {
            type = decodeNullableSerializableElement(descriptor, 7, String.serializer(), type)
            seen1 = seen1 or 0b10000000
          }
          8 -> {
            status = decodeNullableSerializableElement(descriptor, 8, String.serializer(), status)
            seen1 = seen1 or 0b100000000
          }
          9 -> {
            dueAt = decodeNullableSerializableElement(descriptor, 9, String.serializer(), dueAt)
            seen1 = seen1 or 0b1000000000
          }
          10 -> {
            receivedAt = decodeNullableSerializableElement(descriptor, 10, String.serializer(), receivedAt)
            seen1 = seen1 or 0b10000000000
          }
          11 -> {
            createdAt = decodeNullableSerializableElement(descriptor, 11, String.serializer(), createdAt)
            seen1 = seen1 or 0b100000000000
          }
          12 -> {
            version = decodeNullableSerializableElement(descriptor, 12, Long.serializer(), version)
            // Bit 12 marks version; once all fourteen elements are seen, seen1 is
            // 0b11111111111111, the same value the sequential branch assigns directly.
            seen1 = seen1 or 0b1000000000000
          }
          13 -> {
            deletedAt = decodeNullableSerializableElement(descriptor, 13, String.serializer(), deletedAt)
            seen1 = seen1 or 0b10000000000000
          }
          // DECODE_DONE ends the loop when the input has no more elements. Any other index outside
          // 0 to 13 reaches the else branch and aborts decoding with UnknownFieldException.
          CompositeDecoder.DECODE_DONE -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Closes the structure opened by beginStructure after either branch, before the DTO is built.
    endStructure(descriptor)
    // Arguments are positional, so their order must follow ConsignmentDto's constructor
    // parameters. Any element the input lacked is passed as null.
    ConsignmentDto(id, outletId, sourceOutletId, supplierId, reference, supplierInvoice, name, type, status, dueAt, receivedAt, createdAt, version, deletedAt)
  }

  /**
   * Passes the fourteen properties in descriptor index order, matched by position to
   * childSerializers(), so this order has to track both lists.
   */
  override fun serialize(encoder: Encoder, `value`: ConsignmentDto) = encoder.encodeStructure(descriptor) {
    writeElements(descriptor, childSerializers(), value.id, value.outlet_id, value.source_outlet_id, value.supplier_id, value.reference, value.supplier_invoice, value.name, value.type, value.status, value.due_at, value.received_at, value.created_at, value.version, value.deleted_at)
  }

  public companion object {
    @JvmField public val INSTANCE: ConsignmentDtoSerializer = ConsignmentDtoSerializer()
  }
}
