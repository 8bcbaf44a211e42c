/*
 * Value class for a payment type. Equality compares all five properties, including the untyped
 * config through its own equals. hashCode folds them with the usual 31 multiplier, so equal
 * instances hash alike.
 */
package app.sale

import app.helpers.ValueHelpers

class PaymentType (
    val id: String,
    val typeId: Int,
    val name: String,
    val nameChangedByUser: Boolean?,
    val config: Any?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentType) return false
        if (this.id != other.id) return false
        if (this.typeId != other.typeId) return false
        if (this.name != other.name) return false
        if (this.nameChangedByUser != other.nameChangedByUser) return false
        if (this.config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.typeId.hashCode()
        result = 31 * result + this.name.hashCode()
        // A null nameChangedByUser or config contributes 0 to the running hash instead of calling
        // hashCode on null.
        result = 31 * result + (this.nameChangedByUser?.hashCode() ?: 0)
        result = 31 * result + (this.config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // config goes through appendObjectString while the other properties are appended directly.
        // The label printed for typeId is typeID.
        return ValueHelpers.appendObjectString(
            StringBuilder("PaymentType(id=").append(this.id).append(", typeID=").append(this.typeId).append(", name=")
                .append(this.name).append(", nameChangedByUser=").append(this.nameChangedByUser).append(", config="),
            this.config,
            ")",
        )
    }

}
