/*
 * Describes a person on a sale by display name plus optional user name, supplementary text, image
 * and daysToDeletion. Equality and hashing cover all five fields.
 */
package sale

import sale.DetailsImage as CommonComposables

/**
 * Details of a person on a sale, e.g.
 * [SaleDetails.customer], [SaleDetails.user] etc
 */
public class UserDetails(
    public val displayName: String,
    public val userName: String? = null,
    public val supplementary: String?,
    public val image: CommonComposables? = null,
    public val daysToDeletion: Int? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserDetails) return false

    if (displayName != other.displayName) return false
    if (userName != other.userName) return false
    if (supplementary != other.supplementary) return false
    // Image equality is delegated to the CommonComposables subtype, so two Url images match when
    // their strings match.
    if (image != other.image) return false
    if (daysToDeletion != other.daysToDeletion) return false

    return true
  }

  override fun hashCode(): Int {
    var result = displayName.hashCode()
    result = 31 * result + (userName?.hashCode() ?: 0)
    result = 31 * result + (supplementary?.hashCode() ?: 0)
    result = 31 * result + (image?.hashCode() ?: 0)
    // Optional fields add 0 when null, so details with only a display name hash to
    // displayName.hashCode() times 31 to the fourth power, wrapping on Int overflow.
    result = 31 * result + (daysToDeletion?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UserDetails(displayName=$displayName, userName=$userName, supplementary=$supplementary, image=$image, daysToDeletion=$daysToDeletion)"
  }
}
