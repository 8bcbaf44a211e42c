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

}
