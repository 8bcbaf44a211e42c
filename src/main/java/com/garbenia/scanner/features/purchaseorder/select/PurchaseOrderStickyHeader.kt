/*
 * Draws the sticky header for the purchase-order list: a surface-coloured box with top section
 * spacing around a call to i, which gets the ns_orders and ns_supplier resources through C and a
 * true flag. The header is exposed as one shared function object whose invoke forwards to the
 * header lambda.
 */
package com.garbenia.scanner.features.purchaseorder.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.google.common.util.concurrent.c_2.Companion.C
import com.garbenia.scanner.R
import org.slf4j.helpers.i
import app.ui.theme.AppDimens

private val stickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        modifier = Modifier.background(
            color = MaterialTheme.colorScheme.surface,
            shape = RectangleShape
        )
    ) {
        i(
            Modifier.padding(
                top = AppDimens.sectionSpacing,
            ),
            C(currentComposer, R.string.ns_orders),
            C(currentComposer, R.string.ns_supplier),
            true
        )
    }
}

/** The header as the compiled lazy-list slot that PurchaseOrderSelectComposables wraps: it draws stickyHeaderContent. */
class PurchaseOrderStickyHeader private constructor() : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Treats the extension lambda as a plain four-argument function. The scope, index, Composer
     * and change flags passed in go straight to it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        app.navigation.uncheckedCast<(LazyItemScope, Int, Composer, Int) -> Unit>(stickyHeaderContent as Any)(scope, index, composer, changed)

    companion object {
        // Exposed as a static field, and the private constructor leaves this as the only instance.
        @JvmField
        val instance = PurchaseOrderStickyHeader()
    }
}
