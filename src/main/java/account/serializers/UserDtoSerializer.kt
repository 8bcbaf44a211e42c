/*
 * Converts UserDto to and from a structure of eight elements. The first six, id through
 * restricted_outlet_ids, may be absent or null; only permissions and roles are required. For
 * decoding, element serializers come from childSerializerList, a private array of lazily built
 * serializers shared by childSerializers and deserialize. Serialize builds its own list
 * serializers. Decoding tracks each element read in an eight-bit mask, but only bits 0x40 and 0x80
 * are checked, and optional elements that are absent stay null in the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.serializers

import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.builtins.serializer

import com.garbenia.scanner.features.account.data.remote.model.Role
import com.garbenia.scanner.features.account.data.remote.model.UserDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserDtoSerializer : GeneratedSerializer<UserDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.account.data.remote.model.UserDto",
            this,
            8
        )
        // true marks the element as optional, so a missing id never triggers the missing-field
        // check.
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("username", true)
        serialDescriptor.addElement("display_name", true)
        serialDescriptor.addElement("email", true)
        serialDescriptor.addElement("account_type", true)
        serialDescriptor.addElement("restricted_outlet_ids", true)
        // permissions and roles, at indices 6 and 7, are the only required elements. Their bits
        // form the 0xC0 mask checked after decoding.
        serialDescriptor.addElement("permissions", false)
        serialDescriptor.addElement("roles", false)
        this.descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 5 is wrapped as nullable because restricted_outlet_ids may hold null. Elements 6
        // and 7 are returned as is, since they must hold lists.
        val lazySerializers = childSerializerList
        // One nullable string serializer is reused for elements 0 to 4.
        val stringSerializer = StringSerializer.nullable
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            (lazySerializers[5].value as KSerializer<Any>).nullable,
            lazySerializers[6].value,
            lazySerializers[7].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserDto {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        // Reading value on these entries builds each list serializer the first time it is needed.
        // ListSerializer(RoleSerializer) is not created until index 7 is touched.
        val lazySerializers = childSerializerList

        var id: String? = null
        var username: String? = null
        var displayName: String? = null
        var email: String? = null
        var accountType: String? = null
        var restrictedOutletIds: List<String>? = null
        var permissions: List<String>? = null
        var roles: List<Role>? = null
        var bitMask0 = 0

        // The fast path reads all eight elements by index, passing null as each previous value.
        // The optional strings use the nullable decode, so the input may hold null for them.
        if (compositeDecoder.decodeSequentially()) { // Fast path
            val stringSerializer = StringSerializer
            id = compositeDecoder.decodeNullableSerializableElement(desc, 0, stringSerializer, null)
            bitMask0 = 0x1
            username = compositeDecoder.decodeNullableSerializableElement(desc, 1, stringSerializer, null)
            bitMask0 = bitMask0 or 2
            displayName = compositeDecoder.decodeNullableSerializableElement(desc, 2, stringSerializer, null)
            bitMask0 = bitMask0 or 4
            email = compositeDecoder.decodeNullableSerializableElement(desc, 3, stringSerializer, null)
            bitMask0 = bitMask0 or 8
            accountType = compositeDecoder.decodeNullableSerializableElement(desc, 4, stringSerializer, null)
            bitMask0 = bitMask0 or 0x10
            // The cast restores the element type that the shared Lazy<KSerializer<*>> array
            // erases. The object itself is the list serializer built in childSerializerList.
            restrictedOutletIds = compositeDecoder.decodeNullableSerializableElement(
                desc, 5, lazySerializers[5].value as DeserializationStrategy<List<String>?>, null
            )
            bitMask0 = bitMask0 or 0x20
            // permissions and roles use the non-nullable decode because their UserDto parameters
            // take non-null lists.
            permissions = compositeDecoder.decodeSerializableElement(
                desc, 6, lazySerializers[6].value as DeserializationStrategy<List<String>>, null
            )
            bitMask0 = bitMask0 or 0x40
            roles = compositeDecoder.decodeSerializableElement(
                desc, 7, lazySerializers[7].value as DeserializationStrategy<List<Role>>, null
            )
            bitMask0 = bitMask0 or 0x80
        } else {
            var decoding = true
            while (decoding) {
                // Any index other than 0 to 7 or the done marker throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(desc)
                when (index) {
                    0 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key is decoded with it in hand rather than from nothing.
                        id = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer, id)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        username = compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer, username)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        displayName = compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer, displayName)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        email = compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer, email)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        accountType = compositeDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer, accountType)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        restrictedOutletIds = compositeDecoder.decodeNullableSerializableElement(
                            desc, 5, lazySerializers[5].value as DeserializationStrategy<List<String>?>, restrictedOutletIds
                        )
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        permissions = compositeDecoder.decodeSerializableElement(
                            desc, 6, lazySerializers[6].value as DeserializationStrategy<List<String>>, permissions
                        )
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        roles = compositeDecoder.decodeSerializableElement(
                            desc, 7, lazySerializers[7].value as DeserializationStrategy<List<Role>>, roles
                        )
                        bitMask0 = bitMask0 or 0x80
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(desc)
        // Example: input with permissions but no roles sets 0x40 but not 0x80. Masked by 0xC0 that
        // gives 0x40, so roles is reported as missing. Bits 0x1 to 0x20 never affect this check.
        if (0xC0 != (bitMask0 and 0xC0)) throwMissingFieldException(bitMask0, 0xC0, desc)
        // The six optional values are passed as read, null when absent. The two assertions rely on
        // the 0xC0 check above.
        return UserDto(id,
            username,
            displayName,
            email,
            accountType,
            restrictedOutletIds,
            permissions!!,
            roles!!)
    }

    override fun serialize(encoder: Encoder, value: UserDto) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        // Each element, null ones included, is handed to the encoder in index order. Whether a
        // null appears in the output is up to the format.
        compositeEncoder.encodeNullableSerializableElement(desc, 0, String.serializer(), value.id)
        compositeEncoder.encodeNullableSerializableElement(desc, 1, String.serializer(), value.username)
        compositeEncoder.encodeNullableSerializableElement(desc, 2, String.serializer(), value.display_name)
        compositeEncoder.encodeNullableSerializableElement(desc, 3, String.serializer(), value.email)
        compositeEncoder.encodeNullableSerializableElement(desc, 4, String.serializer(), value.account_type)
        // New ListSerializer instances are built on every call instead of being read from
        // childSerializerList.
        compositeEncoder.encodeNullableSerializableElement(desc, 5, ListSerializer(String.serializer()), value.restricted_outlet_ids)
        compositeEncoder.encodeSerializableElement(desc, 6, ListSerializer(String.serializer()), value.permissions)
        // Each role is written through RoleSerializer as a nested structure of id and name.
        compositeEncoder.encodeSerializableElement(desc, 7, ListSerializer(RoleSerializer), value.roles)
        compositeEncoder.endStructure(desc)
    }
}

/** The element serializers of UserDto by index; the lists at 5 to 7 are made on first use. */
private val childSerializerList: Array<Lazy<KSerializer<*>>> = arrayOf(
    lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer() },
    lazy { String.serializer() }, lazy { String.serializer() },
    lazy { ListSerializer(String.serializer()) }, lazy { ListSerializer(String.serializer()) },
    lazy { ListSerializer(RoleSerializer) },
)
