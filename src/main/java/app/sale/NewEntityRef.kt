/*
 * Pairs a __typename with its SaleChangeEntity2 payload for the newEntity field of Change, and
 * compares both fields for equality. hashCode mixes them as 31 × hash(__typename) +
 * hash(onSaleChangeEntity), in step with equals, so equal refs hash alike.
 */
package app.sale

public class NewEntityRef(
    public val __typename: String,
    public val onSaleChangeEntity: SaleChangeEntity2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewEntityRef) return false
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
        "NewEntity(__typename=$__typename, onSaleChangeEntity=$onSaleChangeEntity)"
}
