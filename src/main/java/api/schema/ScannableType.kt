package api.schema

import com.apollographql.apollo.api.UnionType

/** The schema's Scannable union: what a scanned code resolves to (a Product for the scan queries here). */
object ScannableType {
    @JvmField val type: UnionType = UnionType("Scannable", ProductType.type)
    @JvmField val definition: UnionType = type
}
