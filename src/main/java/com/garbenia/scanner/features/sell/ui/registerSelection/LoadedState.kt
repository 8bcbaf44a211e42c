package com.garbenia.scanner.features.sell.ui.registerSelection

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/**
 * Implements only RegisterSelectionHandler, so the screen draws no list for it.
 */
data class LoadedState(val value: ImmutableMap<String, ImmutableList<Selection>>) : RegisterSelectionHandler {
    override fun toString(): String = "Loaded(value=$value)"
}
