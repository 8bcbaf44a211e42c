/*
 * Like Assigned but without a sub-level id; searchTerm fills the LocationSpec constructor
 * argument.
 */
package com.garbenia.scanner.features.addproduct.locations

import com.garbenia.scanner.core.shared.util.ParcelableBase

data class Unassigned(
    override val locationNumber: Int,
    override val level: LocationKind,
    val searchTerm: String,
    override val error: ParcelableBase?
) : LocationSpec(searchTerm)
