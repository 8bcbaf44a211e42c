package app.graphql.adapters

/** A picklist sale's channel sale: the channel it came through, when there is one. */
data class ChannelSale(val channel: Channel2?)
