/*
 * Checks the SKU rules of the add and edit mappers under Robolectric. NewProductMapper.buildItems
 * marks a code repeated in the same list with DuplicateProduct, and returns null for a code not
 * seen before. EditProductMapper.buildItems hands back the list unchanged for a code the edited
 * product already owns. normalize marks blank codes with Empty, and returns null when every code
 * is filled in.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.core.shared.util.FieldError
import editproduct.EditProductMapper
import inventory.report.ProductInfo
import inventory.report.Standard
import jalderel.form.EditableProduct
import newproduct.NewProductMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import skucode.SkuCode

/** The SKU rules the add and edit form checks before asking the server or saving. */
@RunWith(RobolectricTestRunner::class)
class SkuMapperRulesTest {
    /**
     * Shared first code: tests either copy it with another sku or pair it with a second code at
     * position 1.
     */
    private val primary = SkuCode(position = 0, isPrimary = true, sku = "A1")

    @Test
    fun aCodeTypedTwiceIsFlaggedWithoutTheServer() {
        val second = SkuCode(position = 1, isPrimary = false, sku = "A1")
        val lists = mapOf("s" to listOf(primary, second))
        // The list comes back with a general element type, so each item is cast to SkuCode to read
        // its error. The non-null assertion holds because the repeat is found within the list
        // itself.
        val items = NewProductMapper().buildItems("s", second, lists)!!.map { it as SkuCode }
        assertEquals(FieldError.DuplicateProduct, items.single { it.position == 1 }.error)
        // A new code asks the server (null), a code the edited product owns does not.
        assertNull(NewProductMapper().buildItems("s", primary.copy(sku = "B2"), mapOf("s" to listOf(primary.copy(sku = "B2")))))
        val product = EditableProduct(
            "Shirt", productInfo = ProductInfo("Shirt", null, null, false, ArrayList(), false, ArrayList(), "p", Standard("A1"), "A1"),
            description = "-", productCodes = listOf("A1")
        )
        // The product's code list holds A1, so re-entering A1 as the primary code yields a list
        // equal to the input, with no error set.
        assertEquals(listOf(primary), EditProductMapper(product).buildItems("p", primary, mapOf("p" to listOf(primary))))
    }

    @Test
    fun blankCodesBlockTheSaveAndCleanListsPass() {
        val blank = SkuCode(position = 1, isPrimary = false, sku = "")
        // normalize returns a map whose lists have a general element type, so casting a list to
        // List<SkuCode> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val marked = NewProductMapper().normalize(mapOf("s" to listOf(primary, blank)))!!["s"] as List<SkuCode>
        assertEquals(FieldError.Empty, marked[1].error)
        assertNull(NewProductMapper().normalize(mapOf("s" to listOf(primary))))
    }
}
