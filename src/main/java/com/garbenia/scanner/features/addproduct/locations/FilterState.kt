/*
 * Holds an outlet plus location specs and string-keyed sub-level lists; both collections are
 * immutable, so updates need copy().
 */
package com.garbenia.scanner.features.addproduct.locations

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

data class FilterState(
    val outlet: Outlet,
    val locations: ImmutableList<LocationSpec>,
    val subLevels: ImmutableMap<String, ImmutableList<BinLocationSubLevel>>
)
