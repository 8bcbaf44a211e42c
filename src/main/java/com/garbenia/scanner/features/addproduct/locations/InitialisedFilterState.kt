package com.garbenia.scanner.features.addproduct.locations

import kotlinx.collections.immutable.ImmutableList

/**
 * The bottom input while a level's value is being typed: the level being filled ([spec]), the typed text, whether one
 * of the values equals it (ignoring case), and the level's values that contain it, in [LocationComparator] order.
 */
data class InitialisedFilterState(
    val spec: LocationSpec,
    val currentInputText: String,
    val isCurrentTextVisible: Boolean,
    val options: ImmutableList<FilterValue>,
) : LocationFilter() {
    /** The level being filled, as the value rows' click reads it. */
    val selectedSubLevel: LocationSpec get() = spec

    /** The values offered for the level, one list row each. */
    val availableSubLevels: ImmutableList<FilterValue> get() = options
}
