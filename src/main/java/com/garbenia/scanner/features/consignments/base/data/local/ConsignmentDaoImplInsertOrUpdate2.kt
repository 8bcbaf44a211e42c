package com.garbenia.scanner.features.consignments.base.data.local

import app.consignments.model.Consignment

/** Suspend block that runs [insertOrUpdateConsignment] for [consignment]. */
fun ConsignmentsDao_Impl.insertOrUpdateBlock(consignment: Consignment): suspend () -> Unit = {
    insertOrUpdateConsignment(consignment)
}
