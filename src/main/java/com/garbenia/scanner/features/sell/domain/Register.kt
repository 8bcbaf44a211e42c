package com.garbenia.scanner.features.sell.domain

/**
 * isOpen is a nullable Boolean, so null must be handled apart from false.
 */
data class Register(
    val id: String,
    val name: String,
    val outlet: Outlet,
    val openSequenceId: String?,
    val defaultReceiptTemplate: ReceiptTemplate,
    val cashManagedPaymentTypeId: String?,
    val isOpen: Boolean?,
)
