/*
 * Declares the fixed GraphQL selection trees used to fetch products, from leaf lists of scalar
 * fields up to productFields, which nests them under object and list fields. Leaf lists such as
 * productCodeSelections, imageSizes and variantOptionSelections come first. fieldListOf wraps the
 * size lists into a single sizes field, and inventoryLevelSelections adds a typed inline fragment.
 * Object properties are initialized in declaration order, so each list must stay declared after
 * every list it uses.
 */
package app.filter.spec

import api.graphql.Field2
import api.graphql.InlineFragment
import api.graphql.SchemaBuilder
import com.apollographql.apollo.api.CompiledSelection
import api.schema.BooleanScalar
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.ImageSizesSchema
import api.schema.InventoryLevelsType
import api.schema.MoneyType
import api.schema.ProductCodeSchema
import api.schema.ProductImageSchema
import api.schema.StringScalar
import api.schema.TimestampScalar
import api.schema.Uint64Scalar
import api.schema.VariantOptionType
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2

/** Compiled GraphQL selection sets used for product queries. */
object ProductSelections {

    /**
     * Two non-null string fields, type and code, read for each entry of the productCodes list.
     */
    val productCodeSelections = listOf(
        Field2("type", ValueHelpers.toNonNullType("type", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("code", ValueHelpers.toNonNullType("code", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList())
    )

    /**
     * Size strings for SKU images, with both thumb and standard wrapped by toNonNullType.
     */
    val skuImageSizes = listOf(
        Field2("thumb", ValueHelpers.toNonNullType("thumb", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("standard", ValueHelpers.toNonNullType("standard", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList())
    )

    /**
     * Wraps skuImageSizes into one sizes field. The same list is passed both through
     * emptyListForSelections and as the last argument, matching how Field2 entries with nested
     * selections are built in productFields.
     */
    val skuImageFields = ValueHelpers.fieldListOf(
        fieldName = "sizes",
        fieldType = a_2.v("sizes", "name", "type", ImageSizesSchema.schema),
        emptyList(),
        ValueHelpers.emptyListForSelections("selections", skuImageSizes),
        skuImageSizes
    )

    /**
     * Same two size fields as skuImageSizes, held as a separate list for the images field.
     */
    val imageSizes = listOf(
        Field2(
            "thumb",
            ValueHelpers.toNonNullType("thumb", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        Field2(
            "standard",
            ValueHelpers.toNonNullType("standard", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
    /**
     * Built like skuImageFields but with named arguments, which shows the positional order used
     * there: fieldName, fieldType, fieldArgs, selections, schema.
     */
    val imageFields = ValueHelpers.fieldListOf(
        fieldName = "sizes",
        fieldType = a_2.v("sizes", "name", "type", ImageSizesSchema.schema),
        fieldArgs = emptyList(),
        selections = ValueHelpers.emptyListForSelections("selections", imageSizes),
        schema = imageSizes
    )

    /**
     * A single non-null decimal amount, used as the nested selection of priceIncludingTax.
     */
    val amountSelections = listOf(
        Field2("amount", ValueHelpers.toNonNullType("amount", "name", "type", DecimalScalar.definition), emptyList(), emptyList(), emptyList())
    )

    /**
     * Unlike amountSelections, this is an amount field produced through fieldListOf with empty
     * selections and schema, so it carries no nested fields of its own. priceExcludingTax takes it
     * directly as its last argument.
     */
    val priceSelections = ValueHelpers.fieldListOf(
        fieldName = "amount",
        fieldType = ValueHelpers.toNonNullType("amount", "name", "type", DecimalScalar.definition),
        fieldArgs = emptyList(),
        selections = emptyList(),
        schema = emptyList()
    )


    /**
     * Non-null name and value pair read for each variant option.
     */
    val variantOptionSelections = listOf(
        Field2("name", ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("value", ValueHelpers.toNonNullType("value", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList())
    )

    /**
     * Requests __typename next to an InventoryLevels fragment whose fields come from
     * CardCompanion.selections. This is the same shape as the outlet and receipt template
     * selections.
     */
    val inventoryLevelSelections = listOf<CompiledSelection>(
        Field2("__typename", ValueHelpers.toNonNullType("__typename", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        InlineFragment(
            "InventoryLevels",
            a_2.s("InventoryLevels", "InventoryLevels", "typeCondition", "possibleTypes"),
            emptyList(),
            CardCompanion.selections
        )
    )

    /**
     * Scalars wrapped by toNonNullType pass an empty third argument, while deletedAt, variantName,
     * variantCount and variantParentID use the bare scalar with emptyListForType. List fields get
     * their type from toListType, except inventoryLevels, whose type is SchemaBuilder.nonNull
     * around SchemaBuilder.list. The two prices are built differently. priceIncludingTax passes
     * emptyListForObjectType and amountSelections. priceExcludingTax passes empty lists and
     * priceSelections.
     */
    val productFields = listOf(
        Field2("deletedAt", TimestampScalar.definition, ValueHelpers.emptyListForType("deletedAt", "name", "type", TimestampScalar.definition), emptyList(), emptyList()),
        Field2("isComposite", ValueHelpers.toNonNullType("isComposite", "name", "type", BooleanScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("hasInventory", ValueHelpers.toNonNullType("hasInventory", "name", "type", BooleanScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("hasVariants", ValueHelpers.toNonNullType("hasVariants", "name", "type", BooleanScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("id", ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("isActive", ValueHelpers.toNonNullType("isActive", "name", "type", BooleanScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("skuImages", ValueHelpers.toListType("skuImages", "name", "type", ProductImageSchema.schema), emptyList(), ValueHelpers.emptyListForSelections("selections", skuImageFields), skuImageFields),
        Field2("images", ValueHelpers.toListType("images", "name", "type", ProductImageSchema.schema), emptyList(), ValueHelpers.emptyListForSelections("selections", imageFields), imageFields),
        Field2("name", ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("sku", ValueHelpers.toNonNullType("sku", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("productCodes", ValueHelpers.toListType("productCodes", "name", "type", ProductCodeSchema.schema), emptyList(), ValueHelpers.emptyListForSelections("selections", productCodeSelections), productCodeSelections),
        Field2("variantName", StringScalar.definition, ValueHelpers.emptyListForType("variantName", "name", "type", StringScalar.definition), emptyList(), emptyList()),
        Field2("variantCount", Uint64Scalar.definition, ValueHelpers.emptyListForType("variantCount", "name", "type", Uint64Scalar.definition), emptyList(), emptyList()),
        Field2("variantParentID", IdScalar.definition, ValueHelpers.emptyListForType("variantParentID", "name", "type", IdScalar.definition), emptyList(), emptyList()),
        Field2("priceIncludingTax", MoneyType.moneyType, ValueHelpers.emptyListForObjectType("priceIncludingTax", "name", "type", MoneyType.moneyType), ValueHelpers.emptyListForSelections("selections", amountSelections), amountSelections),
        Field2("priceExcludingTax", MoneyType.moneyType, emptyList(), emptyList(), priceSelections),
        Field2("variantOptions", ValueHelpers.toListType("variantOptions", "name", "type", VariantOptionType.type), emptyList(), ValueHelpers.emptyListForSelections("selections", variantOptionSelections), variantOptionSelections),
        Field2("inventoryLevels", SchemaBuilder.nonNull(SchemaBuilder.list(InventoryLevelsType.type)), emptyList(), ValueHelpers.emptyListForSelections("selections", inventoryLevelSelections), inventoryLevelSelections)
    )
}
