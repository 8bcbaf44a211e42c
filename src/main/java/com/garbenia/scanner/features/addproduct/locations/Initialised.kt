/*
 * LocationFilter subtype with the selected spec, filter term, full-match flag and available specs.
 */
package com.garbenia.scanner.features.addproduct.locations

import kotlinx.collections.immutable.ImmutableList

data class Initialised(
    val selectedSubLevel: LocationSpec,
    val filterTerm: String,
    val isFullMatch: Boolean,
    val availableSubLevels: ImmutableList<LocationSpec>
) : LocationFilter()
