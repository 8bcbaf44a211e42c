/*
 * One item of the customer search list, whose content depends on kind. Kind 0 builds a layout node
 * itself and calls T0_2.a inside it. Any other kind shows the sales_history_no_sales string
 * through ViewDragCallback.showMessage and returns early. The two shared instances in the
 * companion cover both cases, so callers need not construct one.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.T0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import com.garbenia.scanner.R
import app.ui.common.ViewDragCallback
import outline.ComposerOutlines
import app.ui.theme.AppDimens

class SearchCustomerItem(val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * indicator has kind 0 and message has kind 1; each is a single object reused everywhere it is
     * added to a list.
     */
    companion object {
        @JvmField
        val indicator = SearchCustomerItem(0)

        @JvmField
        val message = SearchCustomerItem(1)
    }

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if (kind != 0) {
            val message = com.google.common.util.concurrent.c_2.C(composer, R.string.sales_history_no_sales)
            ViewDragCallback.showMessage(message, 0, null, 0L, false, null, composer, 0, 62)
            return
        }
        // Emits a full-width padded layout node by hand and places the indicator inside it.
        val modifier = androidx.compose.foundation.layout.o0_2.c(
            androidx.compose.foundation.layout.b_2.p(Modifier, AppDimens.contentSpacing),
            1.0F
        )
        val measurePolicy = androidx.compose.foundation.layout.k0_2.a(
            androidx.compose.foundation.layout.h_2.e,
            androidx.compose.ui.d_2.j,
            composer,
            6
        )
        val composerImpl = composer as Composer
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
        val constructor = androidx.compose.ui.node.g_2.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        // Node properties are set in this order: measure policy, local map, key hash, then the
        // materialized modifier, each paired with its g_2 setter.
        androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // The key hash is written again only when composerImpl.O is set or when H() differs from
        // the value read before the node was opened.
        if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
            ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.t(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
        T0_2.a(0.0F, 0, 0, 31, 0L, 0L, composer, null)
        composerImpl.p(true)
    }
}
