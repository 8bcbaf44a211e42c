package com.garbenia.scanner.features.addproduct.locations

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/** The bottom input while a level of a row is being filled ([selected]), with the outlet's values known per level. */
data class OutletSelect(
    val selected: LocationSpec,
    val subLevels: ImmutableMap<Int, ImmutableList<BinLocationSubLevel>>,
) : LocationFilter()
