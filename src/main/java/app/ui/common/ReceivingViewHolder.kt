package app.ui.common

/**
 * The count mode of a consignment item row (Fulfillment, TransferPack and the read-only, review and
 * inline modes): which count control the row's card shows.
 */
abstract class ReceivingViewHolder
