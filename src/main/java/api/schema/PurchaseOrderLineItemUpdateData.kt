/*
 * Carries an update for one purchase order line item, keyed by id. Callers set receivedQuantity
 * and may set quantity, while the other five Optional fields stay Absent. equals, hashCode and
 * toString each cover the same eight fields, so instances behave as value objects.
 */
package api.schema

import app.bravilio.ProductUtils
import listhashing.ListHashUtils
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

/**
 * quantity defaults to Absent when the caller omits it, while receivedQuantity must always be
 * passed and may be present with a null value.
 */
class PurchaseOrderLineItemUpdateData(
    val id: String,
    val receivedQuantity: Optional<Number?>,
    val quantity: Optional<Number> = Absent
) {
    // Values this update never sends; they always stay absent.
    val costPrice: Optional<Money?> = Absent
    val compositeComponents: Optional<List<CompositeComponentUpdateData?>?> = Absent
    val customFields: Optional<JSONType?> = Absent
    val allocations: Optional<List<AllocationUpdateData?>?> = Absent
    val deliveryAllocations: Optional<List<AllocationUpdateData?>?> = Absent

    /**
     * The always-Absent fields still take part in the comparison, but they match on every
     * instance, so in practice only id, receivedQuantity and quantity decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrderLineItemUpdateData) return false
        return (
            this.id == other.id &&
                this.costPrice == other.costPrice &&
                this.receivedQuantity == other.receivedQuantity &&
                this.quantity == other.quantity &&
                this.compositeComponents == other.compositeComponents &&
                this.customFields == other.customFields &&
                this.allocations == other.allocations &&
                this.deliveryAllocations == other.deliveryAllocations
            )
    }

    /**
     * The hash is built inside out. id.hashCode() * 31 seeds the chain, then costPrice is folded
     * in first and allocations last, with each call passing 31. deliveryAllocations is added after
     * the chain rather than folded into it.
     */
    override fun hashCode() =
        ListHashUtils.hashCombine(
            this.allocations,
            ProductUtils.hashCombine(
                this.customFields,
                ListHashUtils.hashCombine(
                    this.compositeComponents,
                    ProductUtils.hashCombine(
                        this.quantity,
                        ProductUtils.hashCombine(
                            this.receivedQuantity,
                            ProductUtils.hashCombine(
                                this.costPrice,
                                id.hashCode() * 31,
                                31
                            ),
                            31
                        ),
                        31
                    ),
                    31
                ),
                31
            ),
            31
        ) + this.deliveryAllocations.hashCode()

    /**
     * Fields appear in the same order equals compares them, and Absent values are printed as well.
     */
    override fun toString() = "PurchaseOrderLineItemUpdateData(" +
        "id=$id, " +
        "costPrice=$costPrice, " +
        "receivedQuantity=$receivedQuantity, " +
        "quantity=$quantity, " +
        "compositeComponents=$compositeComponents, " +
        "customFields=$customFields, " +
        "allocations=$allocations, " +
        "deliveryAllocations=$deliveryAllocations)"
}
