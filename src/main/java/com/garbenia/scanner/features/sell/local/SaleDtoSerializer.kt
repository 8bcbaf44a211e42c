/*
 * Reads and writes SaleDto as one structure of 21 named elements with fixed indices 0 to 20. The
 * descriptor fixes those names and indices, and childSerializers lists one serializer per index in
 * the same order. Decoding reads every element in order when the decoder allows it, or else loops
 * over the indices the decoder reports. In both cases each value goes into a local variable and
 * one bit per index is set in set2, and the locals and the mask then go to SaleDto's constructor.
 * Encoding delegates the element writes to SaleDto.write$Self between beginStructure and
 * endStructure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.CalculatedSaleSerializer
import com.garbenia.scanner.features.sell.domain.ReceiptDetailSerializer
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.SaleStatus
import com.garbenia.scanner.features.sell.domain.ServiceFields
import com.garbenia.scanner.features.sell.domain.ServiceFieldsSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import app.serial.InstantSerializer
import customer.serialization.CustomerSerializer
import java.time.Instant

/**
 * A stateless singleton implementing GeneratedSerializer, which is why the file opts in to
 * InternalSerializationApi; SaleDtoMapper.serializer() returns this object.
 */
object SaleDtoSerializer : GeneratedSerializer<SaleDto> {
    /**
     * Built once when the object initialises, with this serializer and an element count of 21
     * passed in; that count matches the 21 addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.sell.local.SaleDto",
            this,
            21
        ).apply {
            // The order of these calls gives each name its index: id is 0, status is 1, and so on
            // up to calculatedSale at 20. deserialize, childSerializers and the bit values in set2
            // all rely on those positions, so inserting or reordering a name shifts every later
            // index.
            addElement("id", false)
            addElement("status", false)
            addElement("source", false)
            addElement("sourceId", false)
            addElement("saleDate", false)
            addElement("registerId", false)
            addElement("customer", false)
            addElement("userId", false)
            addElement("note", false)
            addElement("shortCode", false)
            addElement("pickable", false)
            addElement("lineItems", false)
            addElement("receiptDetail", false)
            addElement("payments", false)
            addElement("adjustments", false)
            addElement("customFields", false)
            addElement("serviceFields", false)
            addElement("promoCode", false)
            addElement("discount", false)
            addElement("removedTaxRateIds", false)
            addElement("calculatedSale", false)
        }

    /**
     * Returns one serializer per descriptor index, in descriptor order, so entry n must describe
     * element n.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // SaleDto.$childSerializers is also indexed by element position. Only slots 1, 11, 13, 14,
        // 15, 18 and 19 are read, here and in deserialize, each through .value.
        val lazySerializers = SaleDto.`$childSerializers`
        val stringSerializer = String.serializer()
        // Indices 0, 5, 7 and 9 are non-null strings, and 2, 3, 8 and 17 are nullable strings.
        // Indices 6, 10, 12, 16 and 20 are nullable objects or a nullable Boolean. Index 18 is
        // cast to KSerializer<Any> because .nullable is only defined for serializers of non-null
        // types.
        return arrayOf(
            stringSerializer,
            lazySerializers[1].value,
            stringSerializer.nullable,
            stringSerializer.nullable,
            InstantSerializer,
            stringSerializer,
            CustomerSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            Boolean.serializer().nullable,
            lazySerializers[11].value,
            ReceiptDetailSerializer.nullable,
            lazySerializers[13].value,
            lazySerializers[14].value,
            lazySerializers[15].value,
            ServiceFieldsSerializer.nullable,
            stringSerializer.nullable,
            (lazySerializers[18].value as KSerializer<Any>).nullable,
            lazySerializers[19].value,
            CalculatedSaleSerializer.nullable
        )
    }

    /**
     * Entries from $childSerializers are cast to the concrete DeserializationStrategy of each
     * element, and those casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SaleDto { // CREATE DECODER OBJECT :: START STRUCTURE
        // Bitmask of the elements actually read: bit n (value 1 shl n) is set when index n is
        // decoded. For example, input holding only id and status leaves set2 at 1 or 2 = 3; it
        // becomes SaleDto's first constructor argument.
        var set2 = 0

        // Every element starts as null, even non-null fields, because any element may be absent
        // from the input; the mask, not the null, records whether it was read.
        var string: String? = null
        var status: SaleStatus? = null
        var source: String? = null
        var sourceId: String? = null
        var saleDate: Instant? = null
        // loc holds index 5 (registerId), string2 index 7 (userId), nullable index 8 (note) and
        // nullable2 index 17 (promoCode). These are declared out of index order, so check the
        // index, not the position, when editing.
        var loc: String? = null
        var customer: Customer? = null
        var nullable: String? = null
        var string2: String? = null
        var shortCode: String? = null
        var pickable: Boolean? = null
        var lineItems: List<LineItemDto>? = null
        var saleReceiptDetail: Sale.ReceiptDetail? = null
        var payments: List<*>? = null
        var adjustments: List<*>? = null
        var customFields: List<*>? = null
        var serviceFields: ServiceFields? = null
        var nullable2: String? = null
        var discount: Sale.SaleLevelDiscount? = null
        var removedTaxRateIds: List<String>? = null
        var calculatedSale: CalculatedSale? = null

        // Every element read below goes through this structured decoder, and it is closed with
        // endStructure after the last element.
        val structuredDecoder =
            decoder.beginStructure(descriptor)
        val lazySerializers = SaleDto.`$childSerializers`
        // Loop flag for the unordered branch; only DECODE_DONE clears it.
        var decode = true

        // When the decoder reports sequential decoding, the format supplies every element in
        // descriptor order. All 21 are then read straight through, with no index lookups and no
        // handling of missing or repeated elements.
        if (structuredDecoder.decodeSequentially()) {
            // READ ALL FIELDS IN DESCRIPTOR ORDER
            string = structuredDecoder.decodeStringElement(descriptor, 0)
            // In this branch every previousValue is null, since each element is read exactly once.
            status = structuredDecoder.decodeSerializableElement(
                descriptor,
                1,
                lazySerializers[1].value as DeserializationStrategy<SaleStatus>,
                null
            )
            source = structuredDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            sourceId = structuredDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            saleDate = structuredDecoder.decodeSerializableElement(descriptor, 4, InstantSerializer, null)
            // Non-null string elements use decodeStringElement, which returns a String directly;
            // nullable strings go through decodeNullableSerializableElement with
            // String.serializer().
            loc = structuredDecoder.decodeStringElement(descriptor, 5)
            customer = structuredDecoder.decodeNullableSerializableElement(descriptor, 6, CustomerSerializer, null)
            string2 = structuredDecoder.decodeStringElement(descriptor, 7)
            // Index 8 is read after index 7, matching the descriptor, even though nullable is
            // declared before string2.
            nullable = structuredDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            shortCode = structuredDecoder.decodeStringElement(descriptor, 9)
            pickable = structuredDecoder.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), null)
            lineItems = structuredDecoder.decodeSerializableElement(
                descriptor,
                11,
                lazySerializers[11].value as DeserializationStrategy<List<LineItemDto>>,
                null
            )
            saleReceiptDetail = structuredDecoder.decodeNullableSerializableElement(
                descriptor,
                12,
                ReceiptDetailSerializer,
                null
            )
            payments = structuredDecoder.decodeSerializableElement(
                descriptor,
                13,
                lazySerializers[13].value as DeserializationStrategy<List<*>>,
                null
            )
            adjustments = structuredDecoder.decodeSerializableElement(
                descriptor,
                14,
                lazySerializers[14].value as DeserializationStrategy<List<*>>,
                null
            )
            customFields = structuredDecoder.decodeSerializableElement(
                descriptor,
                15,
                lazySerializers[15].value as DeserializationStrategy<List<*>>,
                null
            )
            serviceFields = structuredDecoder.decodeNullableSerializableElement(
                descriptor,
                16,
                ServiceFieldsSerializer,
                null
            )
            nullable2 = structuredDecoder.decodeNullableSerializableElement(descriptor, 17, String.serializer(), null)
            // Read as nullable with the slot-18 serializer, matching the nullable wrapper applied
            // to that slot in childSerializers.
            discount = structuredDecoder.decodeNullableSerializableElement(
                descriptor,
                18,
                lazySerializers[18].value as DeserializationStrategy<Sale.SaleLevelDiscount?>,
                null
            )
            removedTaxRateIds = structuredDecoder.decodeSerializableElement(
                descriptor,
                19,
                lazySerializers[19].value as DeserializationStrategy<List<String>>,
                null
            )
            // After this last read the mask is set to 2097151, which is 2^21 − 1 with all 21 bits
            // set, since this branch reads every element.
            calculatedSale = structuredDecoder.decodeNullableSerializableElement(
                descriptor,
                20,
                CalculatedSaleSerializer,
                null
            )
            // ALL 21 FIELDS ARE PRESENT
            set2 = 2097151
        } else {
            // The decoder names each element by index, in whatever order and number the input
            // holds them.
            while (decode) { // START DECODING :: LOOP UNTIL ALL FIELDS ARE READ 
                // decodeElementIndex returns the next element's descriptor index, or DECODE_DONE
                // when none remain. Any index outside 0 to 20 reaches the else branch, which
                // throws UnknownFieldException with that index.
                when (val decodedIndex = structuredDecoder.decodeElementIndex(descriptor)) { // DECODE VALUE :: FIND FIELD TO READ
                    // Elements never seen stay null and their bits stay clear.
                    CompositeDecoder.DECODE_DONE -> decode = false // NO MORE FIELDS TO READ 
                    0 -> {
                        // READ STRING
                        string = structuredDecoder.decodeStringElement(descriptor, 0)
                        // Bit 0 (value 1) marks id as read. A repeated id overwrites string, and
                        // OR-ing the same bit again leaves set2 unchanged.
                        set2 = set2 or 1
                    }

                    1 -> {
                        // READ SALE STATUS OBJECT
                        status =
                            structuredDecoder.decodeSerializableElement(
                                descriptor,
                                1,
                                lazySerializers[1].value as DeserializationStrategy<SaleStatus>,
                                status
                            )

                        // Bit 1 is 2. From here on the current value is passed as previousValue,
                        // which the library lets a format use when the same element appears again;
                        // the returned value replaces the variable.
                        set2 = set2 or 2
                    }

                    2 -> {
                        // READ NULLABLE STRING
                        source =
                            structuredDecoder.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                String.serializer(),
                                source
                            )

                        set2 = set2 or 4
                    }

                    3 -> {
                        // READ NULLABLE STRING
                        sourceId = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            sourceId
                        )

                        set2 = set2 or 8
                    }

                    4 -> {
                        // READ INSTANT OBJECT
                        saleDate = structuredDecoder.decodeSerializableElement(
                            descriptor,
                            4,
                            InstantSerializer,
                            saleDate,
                        )

                        set2 = set2 or 16
                    }

                    5 -> {
                        // READ STRING
                        loc = structuredDecoder.decodeStringElement(descriptor, 5)

                        set2 = set2 or 32
                    }

                    6 -> {
                        // READ CUSTOMER OBJECT
                        customer = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            CustomerSerializer,
                            customer
                        )

                        // An explicit null in the input still sets bit 6 (64), so the mask
                        // separates a null that was read from an element that was never sent.
                        set2 = set2 or 64
                    }

                    7 -> {
                        // READ STRING
                        string2 = structuredDecoder.decodeStringElement(descriptor, 7)

                        set2 = set2 or 128
                    }

                    8 -> {
                        // READ NULLABLE STRING
                        nullable = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            String.serializer(),
                            nullable
                        )

                        set2 = set2 or 256
                    }

                    9 -> {
                        // READ SHORT CODE STRING
                        shortCode = structuredDecoder.decodeStringElement(descriptor, 9)

                        set2 = set2 or 512
                    }

                    10 -> {
                        // READ NULLABLE BOOLEAN
                        pickable = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            Boolean.serializer(),
                            pickable,
                        )

                        // Bit 10 is 1024; pickable is a nullable Boolean decoded through
                        // Boolean.serializer().
                        set2 = set2 or 1024
                    }

                    11 -> {
                        // READ LINE ITEMS OBJECT
                        lineItems = structuredDecoder.decodeSerializableElement(
                            descriptor,
                            11,
                            lazySerializers[11].value as DeserializationStrategy<List<LineItemDto>>,
                            lineItems
                        )

                        set2 = set2 or 2048
                    }

                    12 -> {
                        // READ NULLABLE RECEIPT DETAIL OBJECT
                        saleReceiptDetail = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            ReceiptDetailSerializer,
                            saleReceiptDetail
                        )

                        set2 = set2 or 4096
                    }

                    13 -> {
                        // READ PAYMENTS OBJECT
                        payments = structuredDecoder.decodeSerializableElement(
                            descriptor,
                            13,
                            lazySerializers[13].value as DeserializationStrategy<List<*>>,
                            payments
                        )

                        set2 = set2 or 8192
                    }

                    14 -> {
                        // READ ADJUSTMENTS OBJECT
                        adjustments = structuredDecoder.decodeSerializableElement(
                            descriptor,
                            14,
                            lazySerializers[14].value as DeserializationStrategy<List<*>>,
                            adjustments
                        )

                        set2 = set2 or 16384
                    }

                    15 -> {
                        // READ CUSTOM FIELDS VALUE OBJECT
                        customFields = structuredDecoder.decodeSerializableElement(
                            descriptor,
                            15,
                            lazySerializers[15].value as DeserializationStrategy<List<*>>,
                            customFields,
                        )

                        set2 = set2 or 32768
                    }

                    16 -> {
                        // READ NULLABLE SERVICE FIELDS OBJECT
                        serviceFields = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            ServiceFieldsSerializer,
                            serviceFields,
                        )

                        set2 = set2 or 65536
                    }

                    17 -> {
                        // READ NULLABLE STRING OBJECT
                        nullable2 = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            17,
                            String.serializer(),
                            nullable2
                        )

                        set2 = set2 or 131072
                    }

                    18 -> {
                        // READ NULLABLE SALE LEVEL DISCOUNT OBJECT
                        discount = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            18,
                            lazySerializers[18].value as DeserializationStrategy<Sale.SaleLevelDiscount?>,
                            discount,
                        )

                        set2 = set2 or 262144
                    }

                    19 -> {
                        // READ REMOVED TAX RATE IDS OBJECT
                        removedTaxRateIds = structuredDecoder.decodeSerializableElement(
                            descriptor,
                            19,
                            lazySerializers[19].value as DeserializationStrategy<List<String>>,
                            removedTaxRateIds,
                        )

                        set2 = set2 or 524288
                    }

                    20 -> {
                        // READ NULLABLE CALCULATED SALE OBJECT
                        calculatedSale = structuredDecoder.decodeNullableSerializableElement(
                            descriptor,
                            20,
                            CalculatedSaleSerializer,
                            calculatedSale,
                        )

                        // Bit 20 is 1048576, the highest bit. Once every case has run, the mask
                        // reaches 2097151, the same value the sequential branch sets.
                        set2 = set2 or 1048576
                    }

                    else -> throw UnknownFieldException(decodedIndex)
                }
            }
        }
        // Runs after either branch and closes the structure opened by beginStructure. It is not
        // reached if a decode call or UnknownFieldException throws.
        structuredDecoder.endStructure(descriptor) // END STRUCTURE :: ASSIGN VALUES TO SALE OBJECT

        // The arguments follow descriptor order 0 to 20 after the mask, so nullable comes after
        // string2 here. The method checks no bits itself: set2 goes over as is, with a trailing
        // null after the 21 values.
        return SaleDto(
            set2,
            string,
            status,
            source,
            sourceId,
            saleDate,
            loc,
            customer,
            string2,
            nullable,
            shortCode,
            pickable,
            lineItems,
            saleReceiptDetail,
            payments,
            adjustments,
            customFields,
            serviceFields,
            nullable2,
            discount,
            removedTaxRateIds,
            calculatedSale,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SaleDto) {
        val saleDto = value

        val structuredEncoder = encoder.beginStructure(descriptor)
        // The element writes are left to SaleDto.write$Self, which receives the open structured
        // encoder and the same descriptor that deserialize reads.
        SaleDto.`write$Self`(saleDto, structuredEncoder, descriptor)
        // Closes the structure after write$Self returns; it is not reached if that call throws.
        structuredEncoder.endStructure(descriptor)
    }
}
