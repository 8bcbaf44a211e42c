/*
 * Maps the SaleStatus strings in GraphQL answers to constants by exact rawValue match. Sale
 * states, closed variants and VOIDED sit side by side as separate values, and UNKNOWN__ catches
 * every other string.
 */
package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's SaleStatus enum; a value the app does not know reads as UNKNOWN__. */
enum class SaleStatus(val rawValue: String) {
    AWAITING_DISPATCH("AWAITING_DISPATCH"),
    AWAITING_PICKUP("AWAITING_PICKUP"),
    CLOSED("CLOSED"),
    DISPATCHED_CLOSED("DISPATCHED_CLOSED"),
    LAYBY("LAYBY"),
    LAYBY_CLOSED("LAYBY_CLOSED"),
    ONACCOUNT("ONACCOUNT"),
    ONACCOUNT_CLOSED("ONACCOUNT_CLOSED"),
    OPEN("OPEN"),
    PARKED("PARKED"),
    PICKED_UP_CLOSED("PICKED_UP_CLOSED"),
    SAVED("SAVED"),
    SERVICE("SERVICE"),
    SERVICE_CLOSED("SERVICE_CLOSED"),
    VOIDED("VOIDED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The EnumType lists the fifteen known values and leaves UNKNOWN__ out.
         */
        @JvmField val type: EnumType = EnumType("SaleStatus", listOf("AWAITING_DISPATCH", "AWAITING_PICKUP", "CLOSED", "DISPATCHED_CLOSED", "LAYBY", "LAYBY_CLOSED", "ONACCOUNT", "ONACCOUNT_CLOSED", "OPEN", "PARKED", "PICKED_UP_CLOSED", "SAVED", "SERVICE", "SERVICE_CLOSED", "VOIDED"))

        /**
         * A linear, case-sensitive scan over all sixteen entries. "CLOSED" gives CLOSED, while
         * "closed" gives UNKNOWN__.
         */
        @JvmStatic
        fun fromRawValue(rawValue: String): SaleStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
