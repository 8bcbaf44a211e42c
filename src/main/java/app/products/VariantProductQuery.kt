/*
 * Describes the VariantProduct GraphQL query, which loads every variant under one parent product
 * together with data shared across the variants. It asks for up to 210 product summaries filtered
 * by parent id, up to 1000 non-deleted outlets, the parent's SKU images, and the custom field
 * definitions visible in the UI. serializeVariables sends both id variables. adapter turns the
 * reply into QueryData through ProductsPageAdapter, and rootField ties the root to
 * InventoryQuerySelections.rootSelections.
 */
package app.products

import app.graphql.InventoryQuerySelections
import api.schema.QueryArguments
import app.helpers.ValueHelpers
import com.apollographql.apollo.api.Adapter
import app.product.adapter.ProductsPageAdapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.api.Field2
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The parent id is given twice because the document types it two ways: variantParentID as ID! for
 * skuImages, and variantParentIDString as String! inside the products filter list. Nothing here
 * checks that the two agree, so VariantProductQuery("123", "456") would fetch the images of one
 * parent and the variants of another.
 */
data class VariantProductQuery(val variantParentID: String, val variantParentIDString: String): Query<QueryData> {

    override fun name(): String {
        return "VariantProduct"
    }

    /**
     * This fixed identifier must be replaced whenever the text in document changes, so persisted
     * lookups stay in step.
     */
    override fun id(): String = "7e86fef052a73a68da13f8ae86658b165ef78f665fb6a76b756c8269a306b0d9"

    /**
     * With first: 210 and no cursor, a parent with more than 210 variants returns only the first
     * 210. The ImageFragment is defined on SKUImage, so skuImages must resolve to that type.
     */
    override  fun document(): String = "query VariantProduct(\$variantParentID: ID!, \$variantParentIDString: String!) { products(filter: { include: { variantParentIDs: [\$variantParentIDString] }  } , first: 210) { products { __typename ...ProductSummary } } outlets(after: \"0\", first: 1000, includeDeleted: false) { outlets { __typename ...OutletFragment } } skuImages(parentId: \$variantParentID) { __typename ...ImageFragment } customFields(entity: PRODUCT, onlyVisibleInUI: true) { __typename ...CustomFieldFragment } }  fragment CustomFieldValueFragment on CustomFieldValue { __typename name title type ... on StringCustomFieldValue { stringValue } ... on StringArrayCustomFieldValue { stringArrayValue } ... on BooleanCustomFieldValue { booleanValue } ... on IntegerCustomFieldValue { integerValue } ... on DateCustomFieldValue { dateValue } ... on ProductCustomFieldValue { product { id name variantName sku variantParentID imageThumbnailURL images { sizes { thumb } } skuImages { sizes { thumb } } } } }  fragment ProductSummary on Product { id name variantName sku productCodes { __typename id type code } description brand { name } tags { name } productType { name } priceIncludingTax { amount } priceExcludingTax { amount } hasVariants variantParentID supplier { name } images { id sizes { thumb original } } skuImages { id sizes { thumb original } } supplierCode supplyPrice { amount } hasInventory inventoryLevels { name productID locationID quantity } customFields { __typename ...CustomFieldValueFragment } productSuppliers { supplierName code price { amount } } productCategory { id name leafCategory categoryPath { id name } } binLocations { id outletID sublevels { id outletId level name } } }  fragment OutletFragment on Outlet { id name }  fragment ImageFragment on SKUImage { id images { thumb } }  fragment CustomFieldFragment on CustomField { name title type application { id name } }"

    /**
     * Writes the two pairs in declaration order, for example
     * "variantParentID":"123","variantParentIDString":"123". Each name call must come before its
     * value, or the JSON is malformed. withDefaultValues is unused, because both variables are
     * required.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("variantParentID")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, variantParentID)
        writer.name("variantParentIDString")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, variantParentIDString)
    }

    override fun adapter(): Adapter<QueryData> {
        // ProductsPageAdapter must produce a QueryData, the result type declared by Query.
        return Adapters.obj(ProductsPageAdapter, false)
    }

    override fun rootField(): Field2 {
        val type = QueryArguments.queryType
        // This mirrors StandardProductQuery.rootField but uses the InventoryQuerySelections tree,
        // which has to match this document's fields.
        return Field2("data", type, ValueHelpers.fieldConditions("data", "name", "type", type), emptyList(), InventoryQuerySelections.rootSelections)
    }

}
