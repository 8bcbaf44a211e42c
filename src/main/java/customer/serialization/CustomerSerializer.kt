/*
 * Converts a Customer to and from a fifteen-element structure through kotlinx.serialization
 * encoders and decoders. Elements 0 to 10 are required on input, and 11 to 14 are marked optional
 * in the descriptor. deserialize accepts elements in sequential or indexed order and records each
 * arrival in a bit mask. It builds the Customer from elements 0 to 11 only, so values read for
 * elements 12 to 14 are dropped. serialize writes elements 0 to 10 and 12 to 14 on every call, and
 * element 11 only under a condition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package customer.serialization

import app.serial.InstantSerializer
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.data.model.CustomerGroup
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CustomerSerializer : GeneratedSerializer<Customer> {
  /**
   * Element order fixes each field's index; the true flag on the last four elements marks them
   * optional, and 15 is the number of addElement calls below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.customer.data.model.Customer",
          CustomerSerializer, 15).apply {
        addElement("id", false)
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("email", false)
        addElement("phone", false)
        addElement("mobile", false)
        addElement("company", false)
        addElement("physicalAddress", false)
        addElement("postalAddress", false)
        addElement("deletedAt", false)
        addElement("code", false)
        addElement("group", true)
        addElement("customerGroup", true)
        addElement("customerCode", true)
        addElement("shouldShowContactInfo", true)
      }

  /**
   * Entries line up with descriptor indices: id, code and customerCode are non-null strings, group
   * uses CustomerGroupSerializer, shouldShowContactInfo is a Boolean, and the rest are nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(stringSerializer, stringSerializer.nullable, stringSerializer.nullable,
        stringSerializer.nullable, stringSerializer.nullable,
        stringSerializer.nullable, stringSerializer.nullable,
        stringSerializer.nullable, stringSerializer.nullable,
        InstantSerializer.nullable, stringSerializer,
        CustomerGroupSerializer.nullable, stringSerializer.nullable, stringSerializer,
        Boolean.serializer())
  }

  override fun deserialize(decoder: Decoder): Customer {
    val input = decoder.beginStructure(descriptor)
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var mobile: String? = null
    var company: String? = null
    var physicalAddress: String? = null
    var postalAddress: String? = null
    var deletedAt: Instant? = null
    var code: String? = null
    var group: CustomerGroup? = null
    var customerGroup: String? = null
    var customerCode: String? = null
    // Starts at false; whatever value is read into it is not passed to the Customer constructor.
    var shouldShowContactInfo = false
    // Bit n is set when element n was read.
    var seenMask: Int
    // Sequential mode reads all fifteen elements in index order and sets all fifteen mask bits at
    // once, 32767 being 0x7FFF. Nullable elements start from null here.
    if (input.decodeSequentially()) {
      id = input.decodeStringElement(descriptor, 0)
      val stringSerializer = String.serializer()
      firstName = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
      lastName = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
      email = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
      phone = input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null)
      mobile = input.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null)
      company = input.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null)
      physicalAddress = input.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null)
      postalAddress = input.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null)
      deletedAt = input.decodeNullableSerializableElement(descriptor, 9, InstantSerializer, null)
      code = input.decodeStringElement(descriptor, 10)
      group = input.decodeNullableSerializableElement(descriptor, 11, CustomerGroupSerializer, null)
      customerGroup = input.decodeNullableSerializableElement(descriptor, 12, stringSerializer, null)
      customerCode = input.decodeStringElement(descriptor, 13)
      shouldShowContactInfo = input.decodeBooleanElement(descriptor, 14)
      seenMask = 32767
    }
    else {
      var reading = true
      seenMask = 0
      while (reading) {
        // In indexed mode, elements may arrive in any order or not at all; -1 ends the loop, and
        // any index outside -1 to 14 throws UnknownFieldException.
        val index = input.decodeElementIndex(descriptor)
        when (index) {
          -1 -> reading = false
          0 -> {
            id = input.decodeStringElement(descriptor, 0)
            seenMask = seenMask or 1
          }
          // Bit 1 is set whether the value read is null or a string, so an explicit null firstName
          // passes the required check, while an absent one does not.
          1 -> {
            // The current value is passed as the previous value, so a repeated nullable element is
            // decoded with the earlier result handed to the decoder; a repeated string element
            // simply overwrites.
            firstName = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), firstName)
            seenMask = seenMask or 2
          }
          2 -> {
            lastName = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), lastName)
            seenMask = seenMask or 4
          }
          3 -> {
            email = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), email)
            seenMask = seenMask or 8
          }
          4 -> {
            phone = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), phone)
            seenMask = seenMask or 0x10
          }
          5 -> {
            mobile = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), mobile)
            seenMask = seenMask or 0x20
          }
          6 -> {
            company = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), company)
            seenMask = seenMask or 0x40
          }
          7 -> {
            physicalAddress = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(),
                physicalAddress)
            seenMask = seenMask or 0x80
          }
          8 -> {
            postalAddress = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(),
                postalAddress)
            seenMask = seenMask or 0x100
          }
          9 -> {
            deletedAt = input.decodeNullableSerializableElement(descriptor, 9, InstantSerializer, deletedAt)
            seenMask = seenMask or 0x200
          }
          10 -> {
            code = input.decodeStringElement(descriptor, 10)
            seenMask = seenMask or 0x400
          }
          11 -> {
            // group is optional, so its bit 0x800 lies outside the required mask 0x7FF; when it is
            // absent it stays null.
            group = input.decodeNullableSerializableElement(descriptor, 11, CustomerGroupSerializer, group)
            seenMask = seenMask or 0x800
          }
          12 -> {
            customerGroup = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(),
                customerGroup)
            seenMask = seenMask or 0x1000
          }
          13 -> {
            customerCode = input.decodeStringElement(descriptor, 13)
            seenMask = seenMask or 0x2000
          }
          14 -> {
            shouldShowContactInfo = input.decodeBooleanElement(descriptor, 14)
            seenMask = seenMask or 0x4000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // Worked example: input with only id and code gives seenMask 0x401 = 1025.
    // Elements 0-10 are required; the derived customerGroup, customerCode and shouldShowContactInfo
    // are computed again by the model.
    if ((seenMask and 0x7FF) != 0x7FF) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 0x7FF, descriptor)
    // The casts on id and code hold because bits 0 and 10 were required above. Elements 12 to 14
    // are not passed, and group goes in as null when it was absent.
    return Customer(id as String, firstName, lastName, email, phone, mobile, company, physicalAddress,
        postalAddress, deletedAt, code as String, group)
  }

  /**
   * Elements are written in index order, matching the indices deserialize reads.
   */
  override fun serialize(encoder: Encoder, value: Customer) {
    val output = encoder.beginStructure(descriptor)
    val nullableString = String.serializer().nullable
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeNullableSerializableElement(descriptor, 1, nullableString, value.firstName)
    output.encodeNullableSerializableElement(descriptor, 2, nullableString, value.lastName)
    output.encodeNullableSerializableElement(descriptor, 3, nullableString, value.email)
    output.encodeNullableSerializableElement(descriptor, 4, nullableString, value.phone)
    output.encodeNullableSerializableElement(descriptor, 5, nullableString, value.mobile)
    output.encodeNullableSerializableElement(descriptor, 6, nullableString, value.company)
    output.encodeNullableSerializableElement(descriptor, 7, nullableString, value.physicalAddress)
    output.encodeNullableSerializableElement(descriptor, 8, nullableString, value.postalAddress)
    output.encodeNullableSerializableElement(descriptor, 9, InstantSerializer, value.deletedAt)
    output.encodeStringElement(descriptor, 10, value.code)
    // Optional elements are written only when they differ from their defaults, as the plugin does.
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.group != null) {
      // Example: a null group with default encoding off skips element 11 entirely; a non-null
      // group, or a format that encodes defaults, writes it.
      output.encodeNullableSerializableElement(descriptor, 11, CustomerGroupSerializer, value.group)
    }
    // Elements 12 to 14 are written on every call with no default check, although the descriptor
    // marks them optional and deserialize does not pass them to the model.
    output.encodeNullableSerializableElement(descriptor, 12, nullableString, value.customerGroup)
    output.encodeStringElement(descriptor, 13, value.customerCode)
    output.encodeBooleanElement(descriptor, 14, value.shouldShowContactInfo)
    output.endStructure(descriptor)
  }
}
