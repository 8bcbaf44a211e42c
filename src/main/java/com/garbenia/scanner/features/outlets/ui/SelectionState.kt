/*
 * Pairs an outlet, possibly null, with whether each subclass marks it as selected.
 */
package com.garbenia.scanner.features.outlets.ui

import com.garbenia.scanner.features.outlets.data.local.model.Outlet

abstract class SelectionState(
    outlet: Outlet?,
) {
    open val state: Outlet? = outlet

    abstract val isSelected: Boolean
}
