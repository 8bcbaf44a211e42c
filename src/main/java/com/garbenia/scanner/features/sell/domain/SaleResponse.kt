/*
 * Wraps the sale found under the key register_sale: SaleResponseSerializer passes its read mask to
 * the internal constructor, and write$Self writes the sale back with SubmittableSaleSerializer.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields

@Serializable(with = SaleResponseSerializer::class)
data class SaleResponse(
    @SerialName("register_sale") val registerSale: SubmittableSale
) {
    /** What SaleResponseSerializer read: register_sale is required. */
    internal constructor(seen: Int, registerSale: SubmittableSale?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
        this(registerSale.also { checkSeenFields(seen, 1, SaleResponseSerializer.descriptor) }!!)

    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: SaleResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // This is element 0, the only one, which is why the mask is 1; registerSale is
            // non-null, so no nullable encoding is used.
            output.encodeSerializableElement(serialDesc, 0, SubmittableSaleSerializer, self.registerSale)
        }
    }
}
