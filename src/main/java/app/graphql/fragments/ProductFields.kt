/*
 * Builds the ReceiveProductFragment selection tree as nested Field2 lists. Leaf fields come from
 * required, which makes them non-null, or from optional, which keeps the type as given. Object
 * fields take a child list declared above them. The object's properties initialise in textual
 * order, so each child list must come before the list that reads it.
 */
package app.graphql.fragments

import api.graphql.Field2
import api.schema.BinLocationSublevelType
import api.schema.BinLocationType
import api.schema.BooleanScalar
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.IntScalar
import api.schema.MoneyType
import api.schema.ProductCodeSchema
import api.schema.StringScalar
import app.helpers.ValueHelpers

/**
 * ReceiveProductFragment on Product: id name variantName sku isComposite imageThumbnailURL
 * skuImageThumbnailURL productCodes { type code } supplyPrice { amount }
 * binLocations { id outletID sublevels { id outletId level name } }.
 */
object ProductFields {
    /**
     * toNonNullType ignores the "name" and "type" labels and wraps only the given type. For
     * example, required("sku", StringScalar.type) yields CompiledNotNullType(StringScalar.type).
     */
    private fun required(name: String, type: com.apollographql.apollo.api.CompiledType) =
        Field2(name, ValueHelpers.toNonNullType(name, "name", "type", type), emptyList(), emptyList(), emptyList())

    private fun optional(name: String, type: com.apollographql.apollo.api.CompiledType) =
        Field2(name, type, emptyList(), emptyList(), emptyList())

    val productCodeSelections = listOf(required("type", StringScalar.type), required("code", StringScalar.type))

    val supplyPriceSelections = listOf(required("amount", DecimalScalar.type))

    val sublevelSelections = listOf(
        required("id", IdScalar.type),
        required("outletId", IdScalar.type),
        required("level", IntScalar.type),
        required("name", StringScalar.type)
    )

    /**
     * sublevels uses toListType, so its type is a non-null list of non-null sublevel entries
     * ([T!]!).
     */
    val binLocationSelections = listOf(
        required("id", IdScalar.type),
        required("outletID", IdScalar.type),
        Field2("sublevels", ValueHelpers.toListType("sublevels", "name", "type", BinLocationSublevelType.type), emptyList(), emptyList(), sublevelSelections)
    )

    /**
     * productCodes is [T!]!, binLocations uses listType and is a nullable list of non-null items
     * ([T!]), and supplyPrice is a nullable MoneyType object. variantName and both thumbnail URLs
     * are the only nullable leaves.
     */
    val selections = listOf(
        required("id", IdScalar.type),
        required("name", StringScalar.type),
        optional("variantName", StringScalar.type),
        required("sku", StringScalar.type),
        required("isComposite", BooleanScalar.type),
        optional("imageThumbnailURL", StringScalar.type),
        optional("skuImageThumbnailURL", StringScalar.type),
        Field2("productCodes", ValueHelpers.toListType("productCodes", "name", "type", ProductCodeSchema.schema), emptyList(), emptyList(), productCodeSelections),
        Field2("supplyPrice", MoneyType.type, emptyList(), emptyList(), supplyPriceSelections),
        Field2("binLocations", ValueHelpers.listType("binLocations", "name", "type", BinLocationType.type), emptyList(), emptyList(), binLocationSelections)
    )
}

/** The same fragment under the name the scan query reads. */
typealias ProductFragment = ProductFields
