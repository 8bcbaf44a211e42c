package com.garbenia.scanner.features.consignments.base.data.local

import app.consignments.model.Consignment

/** Suspend block that runs [insertOrUpdateConsignments] for [consignments]. */
fun ConsignmentsDao_Impl.insertOrUpdateBlock(consignments: List<Consignment>): suspend () -> Unit = {
    insertOrUpdateConsignments(consignments)
}
