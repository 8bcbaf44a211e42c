package com.garbenia.scanner.features.customer.data.model

import app.serial.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Customer(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val mobile: String?,
    val company: String?,
    val physicalAddress: String?,
    val postalAddress: String?,
    @Serializable(with = InstantSerializer::class)
    val deletedAt: Instant?,
    val code: String,
    val group: CustomerGroup? = null,
    
) {
    
    /**
     * Null when there is no group or its id is "1111111111".
     */
    val customerGroup = group?.name.takeIf { group?.id != "1111111111" && group != null }

    val customerCode = code.ifEmpty { "WALKIN" }

    val displayName by lazy(LazyThreadSafetyMode.NONE) {
        val mergedFirstName = firstName?.trim().orEmpty()
        val mergedLastName = lastName?.trim().orEmpty()

        // Null only when both trimmed names are empty; "Ann" alone gives "Ann ".
        if (!(mergedFirstName.isNotEmpty() || mergedLastName.isNotEmpty())) return@lazy null

        listOf(mergedFirstName, mergedLastName).joinToString(" ")
    }
    
    val details by lazy(LazyThreadSafetyMode.NONE) {
        val detail = listOf(mobile, phone, email, physicalAddress, postalAddress).firstOrNull { !it.isNullOrEmpty() }

        detail?.let { "$customerCode | $detail" } ?: customerCode
    }
    
    /**
     * Reading details here computes it during construction, so customerCode must stay declared
     * above this line.
     */
    val shouldShowContactInfo = details.contains("|")
    val contactDisplayString by lazy(LazyThreadSafetyMode.NONE) {
        // Uses raw code, so an empty code is not replaced by "WALKIN".
        listOfNotNull(
            code,
            listOfNotNull(mobile, phone, email).firstOrNull { it.isNotEmpty() }
        ).joinToString(" | ")
    }

    /** The labels CustomerFieldGetter computes on demand, each from the customer's own fields. */
    companion object {
        /** First and last name joined, or null when both are blank. */
        @JvmStatic
        fun computeFullName(customer: Customer): String? = customer.displayName

        /** The name when there is one, else the customer code. */
        @JvmStatic
        fun computeDisplayName(customer: Customer): String = customer.displayName ?: customer.customerCode

        /** The first letters of the first and last names, upper-cased ("Ann Lee" gives "AL"). */
        @JvmStatic
        fun computeInitials(customer: Customer): String =
            listOfNotNull(customer.firstName, customer.lastName)
                .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
                .joinToString("")

        @JvmStatic
        fun computeEmailLabel(customer: Customer): String? = customer.email?.takeIf { it.isNotEmpty() }

        /** The mobile number, else the phone number. */
        @JvmStatic
        fun computePhoneLabel(customer: Customer): String? =
            listOf(customer.mobile, customer.phone).firstOrNull { !it.isNullOrEmpty() }

        /** The physical address, else the postal one. */
        @JvmStatic
        fun computeAddressLabel(customer: Customer): String? =
            listOf(customer.physicalAddress, customer.postalAddress).firstOrNull { !it.isNullOrEmpty() }
    }
}
