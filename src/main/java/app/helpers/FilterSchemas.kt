package app.helpers

import app.parcel.EventEntryComparator
import com.garbenia.scanner.core.shared.util.DuplicateSkuError
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.MissingSkuError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import skucode.SkuCode

/**
 * The add-product form's code-list rules under the name the lightbox host (app.bridge.ObjectWrapper) calls them:
 * the same rules as HelpersKt's top-level mergeDuplicateSkus / replaceItemInList / updateSkuGroup (that file is not
 * in the build yet; once it is, one set should call the other).
 */
object FilterSchemas {
    /** Clears earlier errors on non-empty codes, marks empty codes missing and the last live duplicate; null when nothing was flagged. */
    @JvmStatic
    fun mergeDuplicateSkus(skus: List<SkuCode>): ImmutableList<SkuCode>? {
        val nonEmptySkus = skus.filter { it.sku.isNotEmpty() }.map { it.copy(error = null) }
        val emptySkus = skus.filter { it.sku.isEmpty() }.map { it.copy(error = MissingSkuError) }
        val allSkus = (nonEmptySkus + emptySkus).sortedWith(EventEntryComparator(21)).toMutableList()
        val duplicates = nonEmptySkus.groupBy { it.sku }.filter { (_, skuList) -> skuList.size > 1 }
        duplicates.values.forEach { duplicatedSkus ->
            duplicatedSkus
                .filter { it.isDeleted.not() }
                .takeIf { it.size > 1 }
                ?.last()
                ?.let { sku ->
                    val index = skus.findLast { it.sku == sku.sku }?.let(skus::indexOf) ?: -1
                    if (index != -1) {
                        allSkus[index] = sku.copy(error = DuplicateSkuError)
                    }
                }
        }
        return when {
            emptySkus.isNotEmpty() -> allSkus.toImmutableList()
            duplicates.isNotEmpty() -> allSkus.toImmutableList()
            else -> null
        }
    }

    /** Sets the error on the target entry of the list (changed in place when given); a null list gives an empty one. */
    @JvmStatic
    fun replaceItemInList(skus: MutableList<Any?>?, target: SkuCode, error: FieldError): ImmutableList<SkuCode> {
        @Suppress("UNCHECKED_CAST")
        val updatedList = (skus ?: ArrayList()) as MutableList<SkuCode>
        val index = updatedList.indexOf(target)
        if (index != -1) {
            updatedList[index] = target.copy(error = error)
        }
        return updatedList.toImmutableList()
    }

    /**
     * The code group of an edited code: a duplicate is flagged, a resolved duplicate gets its record back (reusing a
     * deleted entry's id), an id swap with an imported code is undone; null when nothing changes. Entries of
     * imported that are not codes are ignored.
     */
    @JvmStatic
    fun updateSkuGroup(current: List<*>, updatedSku: SkuCode, imported: List<*>): ImmutableList<SkuCode>? {
        val currentSkus = current.filterIsInstance<SkuCode>()
        val importedSkus = imported.filterIsInstance<SkuCode>()
        val existingSkuGroup = currentSkus.filter { it.sku == updatedSku.sku }
        if (existingSkuGroup.isEmpty()) return null
        val validExistingSkuGroup = existingSkuGroup.filter { it.isDeleted.not() }
        if (validExistingSkuGroup.isEmpty()) return null
        if (validExistingSkuGroup.size > 1) {
            return replaceItemInList(currentSkus.toMutableList<Any?>(), updatedSku, DuplicateSkuError)
        }
        if (existingSkuGroup.size > 1) {
            val existingDeletedCodeId = existingSkuGroup.firstOrNull { it.isDeleted && it.codeId != null }
            return currentSkus.minus(existingSkuGroup.toSet()).plus(
                SkuCode(
                    codeId = existingDeletedCodeId?.codeId,
                    position = updatedSku.position,
                    isPrimary = updatedSku.position == 0,
                    sku = updatedSku.sku,
                ),
            ).toImmutableList()
        }
        val swappingSku = importedSkus.firstOrNull { item -> item.sku == updatedSku.sku }
        val item = swappingSku?.let { sku -> currentSkus.find { it.codeId == sku.codeId } }
        return if (item != null && swappingSku.sku != item.sku) {
            currentSkus.minus(listOf(updatedSku, item)).plus(
                listOf(item.copy(codeId = updatedSku.codeId), updatedSku.copy(codeId = item.codeId)),
            ).toImmutableList()
        } else {
            null
        }
    }
}
