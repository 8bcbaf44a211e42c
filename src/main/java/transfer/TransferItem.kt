/*
 * Records one product on a transfer, with hand-written equality, hashing and text over all five
 * properties.
 */
package transfer

import java.math.BigDecimal
import java.util.Date

class TransferItem(
    val transferId: String,
    val productId: String,
    val supplyPrice: BigDecimal?,
    val createdAt: Date,
) {
    /**
     * Fixed at one for every item, so it never tells two items apart in equals or hashCode.
     */
    val count: BigDecimal = BigDecimal.ONE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferItem) return false
        return transferId == other.transferId &&
            productId == other.productId &&
            count == other.count &&
            supplyPrice == other.supplyPrice &&
            createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        var result = transferId.hashCode() * 31
        result = (result + productId.hashCode()) * 31
        result = (result + count.hashCode()) * 31
        // A null supply price adds zero, so two items with null prices still hash alike, as equals
        // expects.
        result = (result + (supplyPrice?.hashCode() ?: 0)) * 31
        return result + createdAt.hashCode()
    }

    override fun toString(): String =
        "TransferItem(transferId=$transferId, productId=$productId, count=$count, supplyPrice=$supplyPrice, createdAt=$createdAt)"
}
