/*
 * Fills a lazy list with a tabbed product view. First comes a panel built from the tabs,
 * selection, actions, product and display state, then a fixed tabs header, then one row per entry
 * of items. The same listState, isLoading and onTabSelected feed both the panel and the rows.
 */
package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.lazy.o_2
import app.display.ListDisplayState
import app.product.ProductActions
import app.product.ProductDetails
import app.product.ProductTabs
import app.product.TabSelection

class TabbedProductListContent(
    @JvmField val items: List<*>,
    @JvmField val tabs: ProductTabs,
    @JvmField val tabSelection: TabSelection,
    @JvmField val actions: ProductActions,
    @JvmField val product: ProductDetails,
    @JvmField val listState: ListDisplayState,
    @JvmField val isLoading: Boolean,
    @JvmField val onTabSelected: Function1<*, *>
) : Function1<Any?, Any?> {

    /**
     * receiver is cast to o_2 here and to LazyListScope below, so it must be both.
     */
    override fun invoke(receiver: Any?): Any? {
        val lazyListScope = receiver as o_2
        val panel = ExpandedPanelLambda(tabs, tabSelection, actions, product, listState, isLoading, onTabSelected)
        // The panel is added before the tabs header, so the header sits between the panel and the
        // rows.
        o_2.a(lazyListScope, androidx.compose.runtime.internal.a_2(true, -983185867, panel))
        o_2.a(lazyListScope, ExpandedContentLambdas.tabsHeader)
        val keyFactory = `ExpandedContentKt$TabbedProductView$lambda$22$lambda$21$lambda$20$$inlined$items$default$1`.INSTANCE
        val list = items
        val size = list.size
        val contentType = `ExpandedContentKt$TabbedProductView$lambda$22$lambda$21$lambda$20$$inlined$items$default$3`(keyFactory, list)
        // keyFactory only reaches the content-type lambda. The row count is items.size, and u gets
        // null in its second position.
        val itemBody = `ExpandedContentKt$TabbedProductView$lambda$22$lambda$21$lambda$20$$inlined$items$default$4`(list, listState, isLoading, onTabSelected)
        val itemContent = androidx.compose.runtime.internal.a_2(true, -632812321, itemBody)
        (lazyListScope as androidx.compose.foundation.lazy.LazyListScope).u(size, null, contentType, itemContent)
        return Unit
    }
}
