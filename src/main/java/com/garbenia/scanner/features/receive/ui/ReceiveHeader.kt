package com.garbenia.scanner.features.receive.ui

/** The header of the receive screen: a purchase order (consignment) or a stock transfer. */
sealed interface ReceiveHeader

data class ConsignmentReceiveHeader(
    val name: String,
    val reference: String?,
    val status: String?,
    val supplier: String?,
    val outlet: String?,
    val createdAt: String?,
    val dueAt: String?,
) : ReceiveHeader

data class TransferReceiveHeader(
    val name: String,
    val subtitle: String?,
    val reference: String?,
    val status: String?,
    val outletName: String,
) : ReceiveHeader
