/*
 * Row data for a transfer list; both outlet names may be null.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

data class TransferListDisplayItem(
  val id: String,
  val status: TransferListStatus,
  val transferNumber: String,
  val srcOutletName: String?,
  val destOutletName: String?,
)
