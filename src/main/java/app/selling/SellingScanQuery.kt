/*
 * Describes the SellingScan query, which looks up a scanned code and returns the matching
 * products' fragment data. The class supplies the operation's identifier, name and document text.
 * The adapter reads the response into SellingScanData, and the root field is compiled from
 * ScanSelections. When a request is built, l writes the code variable. As a data class, its
 * equality and hash follow code.
 */
package app.selling

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.graphql6.ScanAdapter
import app.graphql7.ScanSelections
import app.helpers.ValueHelpers
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class SellingScanQuery(val code: String) : Q_2<SellingScanData> {

    override fun id(): String = "24a114e1755c986a4b287f18ce36f4d4a92ab4c2b50932e663b41c95a3dac10f"

    override fun name(): String = "SellingScan"

    /**
     * resultTypes is limited to PRODUCT. The Product inline fragment is what fills OnProduct, and
     * the inventory level fragment must stay defined because MobileSellingProduct spreads it.
     */
    override fun e(): String =
        "query SellingScan(\$code: String!) { scan(code: \$code, resultTypes: [PRODUCT]) { __typename ... on Product { __typename ...MobileSellingProduct } } }  fragment MobileSellingInventoryLevelFragment on InventoryLevels { productID locationID quantity }  fragment MobileSellingProduct on Product { deletedAt isComposite hasInventory hasVariants id isActive skuImages { sizes { thumb standard } } images { sizes { thumb standard } } name sku productCodes { type code } variantName variantCount variantParentID priceIncludingTax { amount } priceExcludingTax { amount } variantOptions { name value } inventoryLevels { __typename ...MobileSellingInventoryLevelFragment } }"

    override fun adapter(): Adapter<SellingScanData> =
        c_2.c(ScanAdapter, false)

    /**
     * The selections come from scanQuerySelections, which must match the shape of this document.
     */
    override fun i(): CompiledField = m_2(
        "data",
        QueryArguments.queryTypeDef,
        ValueHelpers.emptyListForK("data", "name", "type", QueryArguments.queryTypeDef),
        emptyList(),
        ScanSelections.scanQuerySelections
    )

    /**
     * The key written here must match the $code variable, which the document declares as a
     * non-null String.
     */
    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        otherValue: Boolean
    ) {
        writer.y("code")
        c_2.a.u(writer, customScalarAdapters, this.code)
    }
}
