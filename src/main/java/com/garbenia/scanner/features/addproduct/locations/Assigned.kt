/*
 * Location with a chosen value and sub-level id; that value is passed up to the LocationSpec
 * constructor.
 */
package com.garbenia.scanner.features.addproduct.locations

import com.garbenia.scanner.core.shared.util.ParcelableBase

data class Assigned(
    override val locationNumber: Int,
    override val level: LocationKind,
    override val error: ParcelableBase?,
    val assignedValue: String,
    val assignedSubLevelId: String
) : LocationSpec(assignedValue)
