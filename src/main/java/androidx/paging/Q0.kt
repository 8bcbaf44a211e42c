package androidx.paging

/** A paging receiver under its shrunk name, with the one member its implementer (app.features.SkuHelper) has: refresh. */
interface Q0 {
    fun refresh()
}
