/*
 * Implements Apollo's Query contract for fetching a single sale by its ID. serializeVariables
 * writes the one required variable. adapter() supplies SaleWrapperAdapter to turn the response
 * into a SaleResponseWrapper. rootField() exposes the selection tree from SaleSelections for the
 * data root. The document asks for the sale through SalesHistoryFragment, which nests
 * SalesHistoryCustomerFragment for the customer and ReturnSaleFragment for the sale being
 * returned.
 */
package app.sales

import api.schema.QueryArguments
import app.graphql.sales.SaleSelections
import com.apollographql.apollo.api.Adapter
import app.sales.adapter2.SaleWrapperAdapter
import graphqlapi.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphqlapi.Field2
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/**
 * As a data class, two queries with the same saleId are equal and hash alike; saleId feeds the
 * document's non-null ID! variable.
 */
data class SaleQuery(
        val saleId: String
) : Query<SaleResponseWrapper> {
    /**
     * Must match the operation name declared in document(), which is Sale.
     */
    override fun name(): String = "Sale"

    /**
     * ReturnSaleFragment repeats the SalesHistoryFragment selections except returnFor, so a
     * returned sale is loaded one level deep and goes no further. The changes entries use inline
     * fragments on Payment and SaleEntity, so only those types bring fields beyond __typename.
     * Line items select discountTotal and discountUnit twice, and GraphQL merges identical
     * selections into one field.
     */
    override fun document(): String = "query Sale(\$saleId: ID!) { sale(id: \$saleId) { __typename ...SalesHistoryFragment } }  fragment SalesHistoryCustomerFragment on Customer { contact { email phone mobile fullPostalAddress fullPhysicalAddress } firstName lastName code deletedAt }  fragment ReturnSaleFragment on Sale { outlet { name id currencySymbol currency defaultTax { isDefault name id displayName rates { id rate name } } } saleDate register { id name } user { id username displayName email images { thumb } } customer { __typename ...SalesHistoryCustomerFragment } channelSale { channelSaleURL channelSaleID channel { storeURL channelType metadata paymentTypeID name } } invoiceNumber source id status changes { id newEntity { __typename ... on SaleChangeEntity { __typename ... on Payment { id amount { amount } paymentDate paymentType { id typeID name nameChangedByUser config } } ... on SaleEntity { saleDate } } } oldEntity { __typename ... on SaleChangeEntity { __typename ... on Payment { id amount { amount } paymentDate paymentType { id typeID name nameChangedByUser config } } ... on SaleEntity { saleDate } } } user { id username displayName email images { thumb } } action readableAction note createdAt } saleDate note totalPrice { amount } totalTax { amount } totalLoyalty { amount } priceTotalTaxInclusive { amount } lineItems { id user { id username displayName email images { standard thumb } imageSource } salesperson { id displayName email imageSource images { standard thumb } } product { id name variantName sku imageThumbnailURL skuImageThumbnailURL } discountTotal { amount } discountUnit { amount } discountPercentageTaxInclusive discountPercentageTaxExclusive priceTotal { amount } priceUnit { amount } discountTotal { amount } discountUnit { amount } costTotal { amount } costUnit { amount } priceTaxInclusive { amount } priceTotalTaxInclusive { amount } taxTotal { amount } taxUnit { amount } taxComponents { totalTax { amount } taxRate { id name rate } } quantity note isReturn sequence promotions { promotion { promoCode promoCodeID name id } amount { amount } } priceSet } payments { id amount { amount } paymentDate paymentType { id typeID name nameChangedByUser config } } balanceTaxInclusive { amount } balanceTaxExclusive { amount } cashDiscount { amount } taxComponents { totalTax { amount } taxRate { id name rate } } adjustments { adjustmentType name total { amount } } tipAmount { amount } shortCode serviceFee { amount } }  fragment SalesHistoryFragment on Sale { outlet { name id currencySymbol currency defaultTax { isDefault name id displayName rates { id rate name } } } saleDate register { id name } user { id username displayName email images { thumb } } customer { __typename ...SalesHistoryCustomerFragment } channelSale { channelSaleURL channelSaleID channel { storeURL channelType metadata paymentTypeID name } } invoiceNumber source returnFor { __typename ...ReturnSaleFragment } id status changes { id newEntity { __typename ... on SaleChangeEntity { __typename ... on Payment { id amount { amount } paymentDate paymentType { id typeID name nameChangedByUser config } } ... on SaleEntity { saleDate } } } oldEntity { __typename ... on SaleChangeEntity { __typename ... on Payment { id amount { amount } paymentDate paymentType { id typeID name nameChangedByUser config } } ... on SaleEntity { saleDate } } } user { id username displayName email images { thumb } } action readableAction note createdAt } saleDate note totalPrice { amount } totalTax { amount } totalLoyalty { amount } priceTotalTaxInclusive { amount } lineItems { id user { id username displayName email images { standard thumb } imageSource } salesperson { id displayName email imageSource images { standard thumb } } product { id name variantName sku imageThumbnailURL skuImageThumbnailURL } discountTotal { amount } discountUnit { amount } discountPercentageTaxInclusive discountPercentageTaxExclusive priceTotal { amount } priceUnit { amount } discountTotal { amount } discountUnit { amount } costTotal { amount } costUnit { amount } priceTaxInclusive { amount } priceTotalTaxInclusive { amount } taxTotal { amount } taxUnit { amount } taxComponents { totalTax { amount } taxRate { id name rate } } quantity note isReturn sequence promotions { promotion { promoCode promoCodeID name id } amount { amount } } priceSet } payments { id amount { amount } paymentDate paymentType { id typeID name nameChangedByUser config } } balanceTaxInclusive { amount } balanceTaxExclusive { amount } cashDiscount { amount } taxComponents { totalTax { amount } taxRate { id name rate } } adjustments { adjustmentType name total { amount } } tipAmount { amount } shortCode serviceFee { amount } }"

    /**
     * A fixed string returned as the operation id; it is not computed from document(), so edits to
     * the query text leave it unchanged.
     */
    override fun id(): String = "281eeb3b6d8d14ad1b30dfae822a943607b9d04a3b6b213ca48e01a554c6a5f9"

    /**
     * The root is named data and typed by QueryArguments.queryTypeDef, with both list parameters
     * empty; its children come from SaleSelections.saleFieldSelections.
     */
    override fun rootField(): Field2 = Field2("data", QueryArguments.queryTypeDef, emptyList(), emptyList(),
            SaleSelections.saleFieldSelections)

    /**
     * Decoding goes through SaleWrapperAdapter, wrapped by Adapters.adapter with a false flag.
     */
    override fun adapter(): Adapter<SaleResponseWrapper> = Adapters.adapter(SaleWrapperAdapter, false)

    /**
     * Writes exactly one entry whatever withDefaultValues is, because saleId is required and has
     * no default; for saleId "42" the output gains the pair saleId: "42".
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("saleId")
        // Serialized as a plain JSON string, which is the wire form of an ID.
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, saleId)
    }
}
