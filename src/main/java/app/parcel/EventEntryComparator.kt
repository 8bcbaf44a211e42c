package app.parcel

import app.search.request.CatalogSearchRequest
import app.search.result.ProductSearchResponse
import skucode.SkuCode

/**
 * The app's merged comparator: [kind] picks what is compared. Kind 7 orders a sale's line items by sequence; kind 21 orders SKU codes by their
 * position; kind 24 orders a map's entries (as pairs) by key;
 * kind 28 puts search responses of receiving orders before the catalog's. Other kinds belong to the parts whose
 * types they compare (7: sale line items) and are added with them.
 */
class EventEntryComparator(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        7 -> (a as app.sale.LineItem).sequence.compareTo((b as app.sale.LineItem).sequence)
        21 -> (a as SkuCode).position.compareTo((b as SkuCode).position)
        24 -> compareValues((a as Pair<*, *>).first as Comparable<Any>?, (b as Pair<*, *>).first as Comparable<Any>?)
        // An order's own results come before the catalog's; sortedWith keeps the orders' given order.
        28 -> ((a as ProductSearchResponse).request is CatalogSearchRequest)
            .compareTo((b as ProductSearchResponse).request is CatalogSearchRequest)
        else -> throw IllegalStateException("EventEntryComparator: no comparison of kind $kind")
    }
}
