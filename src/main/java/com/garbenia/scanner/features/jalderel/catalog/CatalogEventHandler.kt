/*
 * Handles two UI events, chosen by `kind`. Kind 0 hides the keyboard if there is one and forwards
 * the picked `SkuCode`. Any other kind stores an `Int` in a `MutableIntState` and then starts an
 * activity-result launcher.
 */
package com.garbenia.scanner.features.jalderel.catalog

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.common2.CommonComposables
import skucode.SkuCode

class CatalogEventHandler(
    val kind: Int,
    val handle: Any?,
    val callback: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val sku = p1 as SkuCode
                (handle as SoftwareKeyboardController?)?.hide()
                (callback as (SkuCode) -> Unit).invoke(sku)
            }
            else -> {
                val value = p1 as Int
                (callback as MutableIntState).intValue = value
                // The state is written before the launch, so it already holds the new value when
                // the launcher starts.
                CommonComposables.launch(handle as ManagedActivityResultLauncher<Any?, Any?>)
            }
        }
    }
}
