/*
 * Plain value for a receipt template: id, name and A4 flag.
 */
package com.garbenia.scanner.features.sell.domain

data class ReceiptTemplate(
    val id: String,
    val name: String,
    val isA4: Boolean,
)
