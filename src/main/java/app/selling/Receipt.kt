/*
 * Pairs a receipt template's typename with its template fragment data.
 */
package app.selling

import app.catalog.adapter.ReceiptTemplateFragment

data class Receipt(
    val typename: String,
    val receiptTemplateFragment: ReceiptTemplateFragment
)
