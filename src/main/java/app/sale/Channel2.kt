/*
 * Holds one sales channel's five values with value equality: two instances are equal exactly when
 * every field matches, and hashCode mixes the same five fields, so equal objects hash alike and
 * the class works as a map key or set member.
 */
package app.sale

class Channel2(
    val storeURL: String,
    val channelType: String,
    val metadata: Any?,
    val paymentTypeID: String,
    val name: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Channel2) return false

        if (storeURL != other.storeURL) return false
        if (channelType != other.channelType) return false
        if (metadata != other.metadata) return false
        if (paymentTypeID != other.paymentTypeID) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step folds in the next field as 31 * result + h, a null metadata adds 0, and Int
        // arithmetic wraps on overflow instead of failing.
        var result = storeURL.hashCode()
        result = 31 * result + channelType.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + paymentTypeID.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String =
        "Channel(storeURL=$storeURL, channelType=$channelType, metadata=$metadata, paymentTypeID=$paymentTypeID, name=$name)"
}
