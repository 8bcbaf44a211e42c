package com.garbenia.scanner.features.outlets.ui

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/** OutletLazyList as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it: its members take the composer by hand. */
@Suppress("UNCHECKED_CAST")
object OutletLazyList {
    /** The outlets list (OutletLazyList); a tap hands the outlet's selection state on. */
    @JvmStatic
    fun Content(modifier: Modifier?, outlets: ImmutableList<*>?, onItemSelected: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.outlets.ui.OutletLazyList(
                modifier ?: Modifier, outlets as ImmutableList<SelectionState>, onItemSelected as (SelectionState) -> Unit,
            )
        }
}
