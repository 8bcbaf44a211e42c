/*
 * Describes a product found in search and converts it into a sale line item for one seller at one
 * register outlet.
 */
package domain.sell

import app.catalog.adapter.InventoryLevelFragment
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.SaleLine
import java.math.BigDecimal
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

data class Product(
    override val id: String,
    override val title: String,
    override val imageUrl: String?,
    override val sku: String,
    val isVariant: Boolean,
    val isComposite: Boolean,
    val parentId: String?,
    val originalPrice: BigDecimal?,
    val hasInventory: Boolean,
    val inventoryLevels: List<InventoryLevelFragment>,
    val name: String,
    val variantName: String?,
) : ProductListItem() {

    @OptIn(ExperimentalUuidApi::class)
    fun toLineItem(salepersonId: String, registerOutletId: String): LineItem {
        // Each call creates a new random line id, so two conversions of the same product give two
        // distinct lines; a null price becomes zero.
        val saleLine = SaleLine(
            Uuid.random().toString(),
            id,
            name,
            variantName,
            originalPrice ?: BigDecimal.ZERO,
            hasInventory
        )
        saleLine.sellerId = salepersonId
        // Uses the first inventory level whose location matches the outlet: levels A=5 and B=2
        // with outlet B give 2; no match gives null.
        saleLine.lineTotal = inventoryLevels.find { it.locationID == registerOutletId }?.quantity
        saleLine.productCode = sku
        saleLine.imageUrl = imageUrl

        return LineItem(saleLine)
    }
}

/** A product in the results under the name the screens use. */
typealias SaleProduct = Product
