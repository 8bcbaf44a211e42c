/*
 * Converts CreateProductRequest to and from a twelve-element structure: name, description,
 * classification type, inventory flag, sku, four decimal amounts handled by DecimalSerializer, and
 * lists of inventory entries, product codes and images. serialize always writes all twelve
 * elements, including the two optional ones when they hold their default values. deserialize reads
 * in order or by reported index and records each element in one bit of seen. It requires ten of
 * the twelve bits and fills classification_type and has_inventory with defaults when their bits
 * are missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import com.garbenia.scanner.features.products.data.remote.model.request.ClassificationType
import com.garbenia.scanner.features.products.data.remote.model.request.Inventory
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.serial.DecimalSerializer
import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductImage
import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductRequest
import java.math.BigDecimal
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object CreateProductRequestSerializer : GeneratedSerializer<CreateProductRequest> {
    /**
     * Built on first access; deserialize and childSerializers read entries by element index, while
     * serialize builds its list serializers afresh on each call.
     */
    private val childLazies = arrayOf(lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(InventorySerializer) }, lazy<KSerializer<*>> { ListSerializer(ProductCodeSerializer) }, lazy<KSerializer<*>> { ListSerializer(CreateProductImageSerializer) })

    override val descriptor: SerialDescriptor

    init {
        // 12 is the element count; the order of the addElement calls fixes the indices used by
        // serialize, deserialize and childSerializers.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.request.CreateProductRequest", this, 12)
        serialDescriptor.addElement("name", false)
        // description is required as a key, though its value may be null, because its optional
        // flag is false.
        serialDescriptor.addElement("description", false)
        // true marks an element optional: the input may omit it, and deserialize then supplies a
        // default instead of failing.
        serialDescriptor.addElement("classification_type", true)
        serialDescriptor.addElement("has_inventory", true)
        serialDescriptor.addElement("sku", false)
        // The three price fields and markup are all required keys, with no default in deserialize.
        serialDescriptor.addElement("supply_price", false)
        serialDescriptor.addElement("price_including_tax", false)
        serialDescriptor.addElement("price_excluding_tax", false)
        serialDescriptor.addElement("markup", false)
        serialDescriptor.addElement("inventory", false)
        serialDescriptor.addElement("product_codes", false)
        serialDescriptor.addElement("images", false)
        descriptor = serialDescriptor
    }

    override fun serialize(encoder: Encoder, value: CreateProductRequest) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.description)
        // Written even when it equals the default, so the output always carries all twelve
        // elements.
        output.encodeStringElement(serialDesc, 2, value.classificationType)
        output.encodeBooleanElement(serialDesc, 3, value.hasInventory)
        output.encodeStringElement(serialDesc, 4, value.sku)
        output.encodeSerializableElement(serialDesc, 5, DecimalSerializer, value.supplyPrice)
        // The tax prices use the nullable encode call because either may be null; supplyPrice and
        // markup, at 5 and 8, use the plain call.
        output.encodeNullableSerializableElement(serialDesc, 6, DecimalSerializer, value.priceIncludingTax)
        output.encodeNullableSerializableElement(serialDesc, 7, DecimalSerializer, value.priceExcludingTax)
        output.encodeSerializableElement(serialDesc, 8, DecimalSerializer, value.markup)
        output.encodeSerializableElement(serialDesc, 9, ListSerializer(InventorySerializer), value.inventory)
        output.encodeSerializableElement(serialDesc, 10, ListSerializer(ProductCodeSerializer), value.productCodes)
        output.encodeSerializableElement(serialDesc, 11, ListSerializer(CreateProductImageSerializer), value.images)
        output.endStructure(serialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateProductRequest {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val lazySerializers = childLazies
        var seen = 0
        var name: String? = null
        var description: String? = null
        var classificationType: String? = null
        // Starts as false only as a placeholder; if element 3 never arrives, the constructor call
        // below uses true instead.
        var hasInventory = false
        var sku: String? = null
        var supplyPrice: BigDecimal? = null
        var priceIncludingTax: BigDecimal? = null
        var priceExcludingTax: BigDecimal? = null
        var markup: BigDecimal? = null
        var inventory: List<Inventory>? = null
        var productCodes: List<ProductCode>? = null
        var images: List<CreateProductImage>? = null
        // In-order decoding reads all twelve elements once, so seen becomes 4095, with the low
        // twelve bits all set.
        if (input.decodeSequentially()) {
            name = input.decodeStringElement(serialDesc, 0)
            description = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, null)
            classificationType = input.decodeStringElement(serialDesc, 2)
            hasInventory = input.decodeBooleanElement(serialDesc, 3)
            sku = input.decodeStringElement(serialDesc, 4)
            supplyPrice = input.decodeSerializableElement(serialDesc, 5, DecimalSerializer, null)
            priceIncludingTax = input.decodeNullableSerializableElement(serialDesc, 6, DecimalSerializer, null)
            priceExcludingTax = input.decodeNullableSerializableElement(serialDesc, 7, DecimalSerializer, null)
            markup = input.decodeSerializableElement(serialDesc, 8, DecimalSerializer, null)
            // The entries at 9, 10 and 11 are taken with an unchecked cast to the list type the
            // constructor expects.
            inventory = input.decodeSerializableElement(serialDesc, 9, lazySerializers[9].value as DeserializationStrategy<List<Inventory>>, null)
            productCodes = input.decodeSerializableElement(serialDesc, 10, lazySerializers[10].value as DeserializationStrategy<List<ProductCode>>, null)
            images = input.decodeSerializableElement(serialDesc, 11, lazySerializers[11].value as DeserializationStrategy<List<CreateProductImage>>, null)
            seen = 4095
        } else {
            var reading = true
            while (reading) {
                // -1 ends the loop. Elements may arrive in any order, and an index above 11 is
                // rejected as an unknown field.
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        name = input.decodeStringElement(serialDesc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The value decoded so far is passed as the previous value when
                        // description appears more than once.
                        description = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, description)
                        seen = seen or 2
                    }
                    2 -> {
                        // Setting bit 4 marks classification_type as supplied, so the default is
                        // not used.
                        classificationType = input.decodeStringElement(serialDesc, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // Setting bit 8 here is what makes the constructor use the decoded flag
                        // instead of true.
                        hasInventory = input.decodeBooleanElement(serialDesc, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        sku = input.decodeStringElement(serialDesc, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        supplyPrice = input.decodeSerializableElement(serialDesc, 5, DecimalSerializer, supplyPrice)
                        seen = seen or 32
                    }
                    6 -> {
                        priceIncludingTax = input.decodeNullableSerializableElement(serialDesc, 6, DecimalSerializer, priceIncludingTax)
                        seen = seen or 64
                    }
                    7 -> {
                        priceExcludingTax = input.decodeNullableSerializableElement(serialDesc, 7, DecimalSerializer, priceExcludingTax)
                        seen = seen or 128
                    }
                    8 -> {
                        markup = input.decodeSerializableElement(serialDesc, 8, DecimalSerializer, markup)
                        seen = seen or 256
                    }
                    9 -> {
                        inventory = input.decodeSerializableElement(serialDesc, 9, lazySerializers[9].value as DeserializationStrategy<List<Inventory>>, inventory)
                        seen = seen or 512
                    }
                    10 -> {
                        productCodes = input.decodeSerializableElement(serialDesc, 10, lazySerializers[10].value as DeserializationStrategy<List<ProductCode>>, productCodes)
                        seen = seen or 1024
                    }
                    11 -> {
                        images = input.decodeSerializableElement(serialDesc, 11, lazySerializers[11].value as DeserializationStrategy<List<CreateProductImage>>, images)
                        seen = seen or 2048
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before the missing-field check, so the decoder finishes the structure
        // even when decoding then fails.
        input.endStructure(serialDesc)
        // 0xff3 is all twelve bits with bits 4 and 8, the optional classification_type and
        // has_inventory, cleared. Input lacking only has_inventory gives seen 0xff7, which masks
        // to 0xff3 and passes. Input also lacking sku gives 0xfe7, which masks to 0xfe3 and fails
        // naming sku.
        if ((seen and 0xff3) != 0xff3) throwMissingFieldException(seen, 0xff3, serialDesc)
        // Bit 4 chooses between the decoded classification type and
        // ClassificationType.Standard.value, and bit 8 between the decoded flag and true. The
        // required fields are cast to non-null because the mask check above guarantees their bits.
        return CreateProductRequest(
            name as String, description,
            if ((seen and 4) != 0) classificationType as String else ClassificationType.Standard.value,
            if ((seen and 8) != 0) hasInventory else true,
            sku as String, supplyPrice as BigDecimal, priceIncludingTax, priceExcludingTax, markup as BigDecimal,
            inventory as List<Inventory>, productCodes as List<ProductCode>, images as List<CreateProductImage>,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = childLazies
        val serializer = StringSerializer
        // Order must match the descriptor indices; the nullable wrappers at 1, 6 and 7 match the
        // elements serialize writes with the nullable encode call.
        return arrayOf(serializer, serializer.nullable, serializer, BooleanSerializer, serializer, DecimalSerializer, DecimalSerializer.nullable, DecimalSerializer.nullable, DecimalSerializer, lazySerializers[9].value, lazySerializers[10].value, lazySerializers[11].value)
    }
}
