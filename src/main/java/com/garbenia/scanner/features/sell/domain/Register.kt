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
) {
    /** Whether the register is open (null when unknown), as the register rows read it. */
    val active: Boolean? get() = isOpen
}
