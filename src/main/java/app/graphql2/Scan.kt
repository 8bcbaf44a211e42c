/*
 * One scan result, holding its __typename and optional product fields. A null onProduct hashes as
 * 0, so equality and hashing work whether or not product fields are present.
 */
package app.graphql2

public class Scan(
  public val __typename: String,
  public val onProduct: ProductFields?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Scan) return false
    if (__typename != other.__typename) return false
    if (onProduct != other.onProduct) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onProduct?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "Scan(__typename=$__typename, onProduct=$onProduct)"
}
