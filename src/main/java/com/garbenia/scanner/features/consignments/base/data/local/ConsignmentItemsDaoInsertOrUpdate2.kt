package com.garbenia.scanner.features.consignments.base.data.local

import app.consignments.model.ConsignmentItem

/** Suspend block that runs [insertOrUpdateConsignmentItems] for [consignmentItems]. */
fun ConsignmentItemsDao_Impl.insertOrUpdateBlock(consignmentItems: List<ConsignmentItem>): suspend () -> Unit = {
    insertOrUpdateConsignmentItems(consignmentItems)
}
