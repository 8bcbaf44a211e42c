package app.parcel

import skucode.SkuCode

/**
 * The app's merged comparator: [kind] picks what is compared. Kind 21 orders SKU codes by their
 * position; kind 24 orders a map's entries (as pairs) by key. Other kinds belong to the parts whose
 * types they compare (7: sale line items, 28: search responses) and are added with them.
 */
class EventEntryComparator(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        21 -> (a as SkuCode).position.compareTo((b as SkuCode).position)
        24 -> compareValues((a as Pair<*, *>).first as Comparable<Any>?, (b as Pair<*, *>).first as Comparable<Any>?)
        else -> throw IllegalStateException("EventEntryComparator: no comparison of kind $kind")
    }
}
