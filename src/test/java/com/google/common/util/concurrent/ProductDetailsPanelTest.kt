/*
 * Renders product-panel composables in a Robolectric activity and checks the Compose semantics
 * tree rather than pixels. The helper shown builds an activity, puts a ComposeView inside
 * MaterialTheme, runs pending main-looper work so the content is composed, and then collects every
 * semantics node. shownTexts reduces those nodes to their text strings for the details panel. One
 * test checks that the pricing section has a vertical scroll range. The other checks that labels,
 * values, tags and suppliers appear and that the description's HTML markup is removed.
 */
package com.google.common.util.concurrent

import android.content.Intent
import android.text.InputFilter
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.common2.PricingInfoSection
import inventory.report.DetailsInfo
import inventory.report.PricingInfo
import inventory.report.ProductInfo
import inventory.report.SupplierInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal.ONE

/** The details tab of the product window (c_2.ProductInfoPanel), as the lightbox shows it. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsPanelTest {
    /**
     * Each override does nothing or returns a fixed value, so the assertions depend only on the
     * data passed to the panel.
     */
    private val subtitle = object : c_2() {
        override fun setVisible(visible: Boolean) {}
        override fun createIntent() = Intent()
        override fun applyFilters(filters: Array<InputFilter>) = filters
        override fun getLabel() = ""
        override fun setExpanded(expanded: Boolean) {}
    }

    private val info = ProductInfo("Tee", null, null, false, arrayListOf(), false, arrayListOf(), "p1", subtitle, "SKU1")

    private fun shown(content: @Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { MaterialTheme { content() } }
        // Pending main-looper work runs here, so the content is composed before the tree is read.
        ShadowLooper.idleMainLooper()
        // The ComposeView's first child is taken as the compose root. Passing true asks for the
        // merged tree, so texts of merged descendants are reported on their merging ancestor.
        return (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * A node with no Text property adds nothing, because getOrNull gives null and orEmpty turns it
     * into an empty list. A node with several strings adds each one.
     */
    private fun shownTexts(details: DetailsInfo): List<String> = shown { c_2.ProductInfoPanel(true, info, details) }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The pricing tab, asked to scroll, scrolls its column. */
    @Test
    fun scrollablePricingTabScrolls() {
        val pricing = PricingInfo(ONE, ONE, ONE, ONE, ONE, ONE, true, false, ONE)
        // Passes if any node carries a VerticalScrollAxisRange, which Compose's verticalScroll
        // modifier sets. The other numbers in the pricing data do not affect this check.
        assertTrue(shown { PricingInfoSection(true, pricing, info, true) }
            .any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null })
    }

    @Test
    fun showsLabelledFieldsPlainDescriptionTagsAndSuppliers() {
        val texts = shownTexts(
            DetailsInfo(
                arrayListOf(SupplierInfo("Northwind", "NW-1", null, true), SupplierInfo("Contoso", null, null, true)),
                "Acme",
                "<p>  Soft <b>cotton</b> tee </p>",
                "Shirts",
                arrayListOf("summer"),
            ),
        )
        // Each string is checked for membership, not order, and the whole list goes into the
        // message so a failure shows what was rendered. The second supplier has a null code, so
        // only its name is expected.
        listOf("Brand", "Acme", "Category", "Shirts", "Description", "Tags", "summer", "Suppliers", "Northwind", "NW-1", "Contoso")
            .forEach { assertTrue("$it shown in $texts", it in texts) }
        // The description is shown as plain text, its markup and outer spaces dropped.
        assertTrue("Soft cotton tee" in texts)
        // Together with the exact-text check above, this catches output that keeps raw tags next
        // to the stripped text.
        assertFalse(texts.any { "<b>" in it })
    }
}
