package com.garbenia.scanner.features.sell.domain

import com.garbenia.scanner.core.shared.util.isSameAmount

/**
 * Immutable snapshot of a SaleLine. Each property is read from one SaleLine field, and toBuilder
 * writes it back to that same field. Property names do not follow the SaleLine names: for example,
 * overridePrice holds discount and discount holds tax.
 */
class LineItem(builder: SaleLine) {

    /** ID of this line item **/
    val id = builder.id

    /** Product ID of the product for this line item **/
    val productId = builder.productId

    /** Name of this line item **/
    val name = builder.name

    /** Variant name of this line item **/
    val variantName = builder.sku

    /** Quantity for this line item **/
    val quantity = builder.quantity

    /** Note for this line item **/
    val note = builder.note

    /** Original price of this line item **/
    val originalPrice = builder.originalPrice

    /** Override price of this line item **/
    val overridePrice = builder.discount

    /** Discount for this line item **/
    val discount = builder.tax

    /** ID of the assigned salesperson for this line item **/
    val salespersonId = builder.taxId

    /** Custom fields of this line item **/
    val customFields = builder.adjustments

    /** Fulfilment type of this line item **/
    val fulfilmentType = builder.fulfilmentType

    /** Whether tax is removed for this line item **/
    val isTaxRemoved = builder.priceSet

    /** Whether inventory is tracked for this line item **/
    val isInventoryTracked = builder.taxable

    /** SKU of this line item **/
    val sku = builder.status

    /** Thumbnail URL for this line item **/
    val thumbnailUrl = builder.reference

    /** Inventory level of this line item **/
    val inventoryLevel = builder.lineTotal

    /**
     * Builds a new SaleLine. Fields the constructor does not take are set afterwards in the also
     * block.
     */
    fun toBuilder(): SaleLine {
        return SaleLine(
            id = id,
            productId = productId,
            name = name,
            sku = variantName,
            originalPrice = originalPrice,
            taxable = isInventoryTracked
        ).also { saleLine ->
            saleLine.quantity = quantity
            saleLine.note = note
            saleLine.discount = overridePrice
            saleLine.tax = discount
            saleLine.taxId = salespersonId
            // Appends to the list the new SaleLine already holds instead of replacing it, so any
            // adjustments it starts with stay in front.
            saleLine.adjustments.addAll(customFields)
            saleLine.fulfilmentType = fulfilmentType
            saleLine.priceSet = isTaxRemoved
            saleLine.lineTotal = inventoryLevel
            saleLine.status = sku
            saleLine.reference = thumbnailUrl
        }
    }

    /**
     * Two items are equal only if every field matches, including thumbnail and inventory level,
     * not just id and product.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineItem) return false

        // Amounts are compared with isSameAmount
        return isTaxRemoved == other.isTaxRemoved &&
                isInventoryTracked == other.isInventoryTracked &&
                id == other.id &&
                productId == other.productId &&
                name == other.name &&
                variantName == other.variantName &&
                quantity.isSameAmount(other.quantity) &&
                note == other.note &&
                originalPrice.isSameAmount(other.originalPrice) &&
                overridePrice.isSameAmount(other.overridePrice) &&
                discount.isSameAmount(other.discount) &&
                salespersonId == other.salespersonId &&
                customFields == other.customFields &&
                fulfilmentType == other.fulfilmentType &&
                inventoryLevel.isSameAmount(other.inventoryLevel) &&
                sku == other.sku &&
                thumbnailUrl == other.thumbnailUrl
    }

    /**
     * Combines the same fields that equals reads, multiplying by 31 at each step; a null field
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = isTaxRemoved.hashCode()
        result = 31 * result + isInventoryTracked.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (variantName?.hashCode() ?: 0)
        result = 31 * result + quantity.stripTrailingZeros().hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + originalPrice.stripTrailingZeros().hashCode()
        result = 31 * result + (overridePrice?.stripTrailingZeros()?.hashCode() ?: 0)
        result = 31 * result + (discount?.stripTrailingZeros()?.hashCode() ?: 0)
        result = 31 * result + (salespersonId?.hashCode() ?: 0)
        result = 31 * result + customFields.hashCode()
        result = 31 * result + (fulfilmentType?.hashCode() ?: 0)
        result = 31 * result + (inventoryLevel?.stripTrailingZeros()?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * id, productId, name and note are quoted; the other fields are printed bare, so a null shows
     * as null.
     */
    override fun toString(): String {
        return "LineItem(id='$id', productId='$productId', name='$name', variantName=$variantName, quantity=$quantity" +
                ", note='$note', originalPrice=$originalPrice, overridePrice=$overridePrice, discount=$discount" +
                ", salespersonId=$salespersonId, customFields=$customFields, fulfilmentType=$fulfilmentType" +
                ", isTaxRemoved=$isTaxRemoved, isInventoryTracked=$isInventoryTracked, sku=$sku" +
                ", thumbnailUrl=$thumbnailUrl, inventoryLevel=$inventoryLevel)"
    }

    /** How the line leaves the store; null for a line taken at the counter. */
    @kotlinx.serialization.Serializable
    enum class FulfilmentType { PICK_UP }
}
