/*
 * Holds the __typename and SaleChangeEntityOne payload behind Change's oldEntity, with equality
 * over both fields. Its hash is 31 × hash(__typename) + hash(onSaleChangeEntity), so two refs
 * equal by equals always share a hash.
 */
package app.sale

public class OldEntityRef(
    public val __typename: String,
    public val onSaleChangeEntity: SaleChangeEntityOne,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OldEntityRef) return false
        if (__typename != other.__typename) return false
        if (onSaleChangeEntity != other.onSaleChangeEntity) return false
        return true
    }
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + onSaleChangeEntity.hashCode()
        return result
    }
    override fun toString(): String =
        "OldEntity(__typename=$__typename, onSaleChangeEntity=$onSaleChangeEntity)"
}
