/*
 * Carries a chosen transfer's id and optional number to the caller.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

data class TransferArgs(val transferNumber: String?, val transferId: String)
