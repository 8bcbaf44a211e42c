/*
 * Holds one channel sale: a required ID plus an optional URL and channel.
 */
package app.sale

data class ChannelSale2(
    val channelSaleURL: String?,
    val channelSaleID: String,
    val channel: Channel3?,
) {
    override fun toString(): String =
        "ChannelSale(channelSaleURL=$channelSaleURL, channelSaleID=$channelSaleID, channel=$channel)"
}
