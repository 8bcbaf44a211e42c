/*
 * Exercises the FilterSchemas code-list rules on small SkuCode lists, comparing only the error
 * each entry ends with or the rebuilt group.
 */
package app.helpers

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garbenia.scanner.core.shared.util.DuplicateSkuError
import com.garbenia.scanner.core.shared.util.MissingSkuError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import skucode.SkuCode

/** The add-product form's code-list rules as the lightbox host calls them (FilterSchemas over HelpersKt). */
@RunWith(AndroidJUnit4::class)
class SkuCodeRulesTest {
    @Test
    fun mergeFlagsTheLastLiveDuplicateAndEmptyCodes() {
        val skus = listOf(
            SkuCode(codeId = "1", position = 0, isPrimary = true, sku = "A"),
            SkuCode(codeId = "2", position = 1, isPrimary = false, sku = "A"),
            SkuCode(position = 2, isPrimary = false, sku = ""),
        )
        // Of the two live entries with sku "A", the first stays clean and the second gets
        // DuplicateSkuError; the blank sku gets MissingSkuError.
        val merged = FilterSchemas.mergeDuplicateSkus(skus)!!
        assertEquals(listOf(null, DuplicateSkuError, MissingSkuError), merged.map { it.error })
        // A single clean entry gives null rather than a list.
        assertNull(FilterSchemas.mergeDuplicateSkus(skus.take(1)))
        // A deleted third "A" takes no error and leaves the second entry's duplicate flag in
        // place.
        val withDeleted = skus.take(2) + SkuCode(codeId = "3", position = 2, isPrimary = false, sku = "A", isDeleted = true)
        assertEquals(listOf(null, DuplicateSkuError, null), FilterSchemas.mergeDuplicateSkus(withDeleted)!!.map { it.error })
    }

    @Test
    fun resolvedDuplicateGetsItsRecordBackWithTheDeletedEntrysId() {
        val current = listOf(
            SkuCode(codeId = "7", position = 0, isPrimary = true, sku = "B", isDeleted = true),
            SkuCode(position = 1, isPrimary = false, sku = "B"),
        )
        // The deleted "B" holding id 7 is dropped and its id passes to the new "B". That entry
        // keeps its own position 1 and its non-primary flag, so the group is left with one entry.
        val group = FilterSchemas.updateSkuGroup(current, current[1], emptyList<SkuCode>())!!
        assertEquals(listOf(SkuCode(codeId = "7", position = 1, isPrimary = false, sku = "B")), group)
    }

    @Test
    fun secondLiveEntryOfACodeIsMarkedDuplicate() {
        val current = listOf(
            SkuCode(codeId = "1", position = 0, isPrimary = true, sku = "C"),
            SkuCode(position = 1, isPrimary = false, sku = "C"),
        )
        val group = FilterSchemas.updateSkuGroup(current, current[1], emptyList<SkuCode>())!!
        assertEquals(DuplicateSkuError, group[1].error)
    }
}
