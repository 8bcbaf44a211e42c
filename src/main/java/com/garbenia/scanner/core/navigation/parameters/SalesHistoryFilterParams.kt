/*
 * Bundles two optional sales-history filters, both null by default, as a Parcelable and
 * serializable navigation parameter.
 */
package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SalesHistoryFilterParams(
    val outlet: OutletFilter? = null,
    val customer: CustomerFilter? = null
) : Parcelable
