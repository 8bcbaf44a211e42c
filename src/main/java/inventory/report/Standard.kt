package inventory.report

import android.content.Intent
import android.text.InputFilter
import com.google.common.util.concurrent.c_2

/**
 * Extends c_2, so it can be stored as ProductInfo.subtitleContent.
 */
data class Standard(
    val sku: String
) : c_2() {
    // The hub's other members serve the classes merged into it; a subtitle only shows its SKU.
    override fun getLabel(): String = sku

    override fun setVisible(visible: Boolean) = Unit

    override fun setExpanded(expanded: Boolean) = Unit

    override fun createIntent(): Intent = Intent()

    override fun applyFilters(filters: Array<InputFilter>): Array<InputFilter> = filters
}
