/*
 * Pairs a __typename string with its SaleChangeEntityVariantOne payload and compares and hashes
 * both by value.
 */
package app.sale

class OldEntity(
    val __typename: String,
    val onSaleChangeEntity: SaleChangeEntityVariantOne,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OldEntity) return false

        if (__typename != other.__typename) return false
        if (onSaleChangeEntity != other.onSaleChangeEntity) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so no null guard is needed: the result is 31 * typename hash +
        // payload hash.
        var result = __typename.hashCode()
        result = 31 * result + onSaleChangeEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "OldEntity(__typename=$__typename, onSaleChangeEntity=$onSaleChangeEntity)"
    }
}
