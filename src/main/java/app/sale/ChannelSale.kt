/*
 * Pairs a sale identifier with an optional URL and an optional Channel2, comparing and hashing all
 * three, so equality reaches down into Channel2's field-by-field equals.
 */
package app.sale

class ChannelSale(
    val channelSaleURL: String?,
    val channelSaleID: String,
    val channel: Channel2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelSale) return false

        if (channelSaleURL != other.channelSaleURL) return false
        if (channelSaleID != other.channelSaleID) return false
        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        // A null URL or channel adds 0; for example, a null URL and a null channel give 31 *
        // channelSaleID.hashCode().
        var result = channelSaleURL?.hashCode() ?: 0
        result = 31 * result + channelSaleID.hashCode()
        result = 31 * result + (channel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChannelSale(channelSaleURL=$channelSaleURL, channelSaleID=$channelSaleID, channel=$channel)"
}
