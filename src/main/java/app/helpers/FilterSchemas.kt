package app.helpers

import com.garbenia.scanner.core.shared.util.FieldError
import kotlinx.collections.immutable.ImmutableList
import skucode.SkuCode

/**
 * The add-product form's code-list rules under the name the lightbox host (app.bridge.ObjectWrapper) calls them;
 * the rules are HelpersKt's top-level mergeDuplicateSkus / replaceItemInList / updateSkuGroup.
 */
object FilterSchemas {
    /** Clears earlier errors on non-empty codes, marks empty codes missing and the last live duplicate; null when nothing was flagged. */
    @JvmStatic
    fun mergeDuplicateSkus(skus: List<SkuCode>): ImmutableList<SkuCode>? = app.helpers.mergeDuplicateSkus(skus)

    /** Sets the error on the target entry of the list (changed in place when given); a null list gives an empty one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun replaceItemInList(skus: MutableList<Any?>?, target: SkuCode, error: FieldError): ImmutableList<SkuCode> =
        app.helpers.replaceItemInList(skus as MutableList<SkuCode>?, target, error)

    /** The code group of an edited code (HelpersKt's updateSkuGroup); entries of the lists that are not codes are ignored. */
    @JvmStatic
    fun updateSkuGroup(current: List<*>, updatedSku: SkuCode, imported: List<*>): ImmutableList<SkuCode>? =
        app.helpers.updateSkuGroup(current.filterIsInstance<SkuCode>(), updatedSku, imported.filterIsInstance<SkuCode>())
}
