/*
 * Holds three fixed GraphQL selection lists, one per fragment, each a list of Field2 entries.
 * Scalar fields are made non-null through ValueHelpers.toNonNullType. Only the outlet's attributes
 * field nests a further list (attributeFields), and that field keeps its object type as given.
 */
package app.filter.spec

import api.graphql.Field2
import api.schema.BooleanScalar
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.OutletAttributesType
import api.schema.StringScalar
import app.helpers.ValueHelpers

/** MobileSellingOutletFragment on Outlet: id name currency currencySymbol attributes { addCustomerPrompt lowStockWarning }. */
object BinLocationValue {
    /**
     * Both flags use BooleanScalar.definition without a non-null wrapper, unlike the outlet's own
     * fields. This list must be declared before selections, which reads it while it is being
     * built.
     */
    val attributeFields = listOf(
        Field2("addCustomerPrompt", BooleanScalar.definition, emptyList(), emptyList(), emptyList()),
        Field2("lowStockWarning", BooleanScalar.definition, emptyList(), emptyList(), emptyList())
    )

    /**
     * toNonNullType keeps only the last CompiledType among its arguments, so the "name" and "type"
     * strings do not change the result. Each entry here is IdScalar or StringScalar inside
     * CompiledNotNullType.
     */
    val selections = listOf(
        Field2("id", ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("name", ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("currency", ValueHelpers.toNonNullType("currency", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("currencySymbol", ValueHelpers.toNonNullType("currencySymbol", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("attributes", OutletAttributesType.type, emptyList(), emptyList(), attributeFields)
    )
}

/** MobileSellingReceiptTemplateFragment on ReceiptTemplate: id name isA4. */
object ReceiptTemplateSelections {
    /**
     * The fields follow the fragment's text, id, name and isA4, and all three are non-null.
     */
    val receiptTemplateFields = listOf(
        Field2("id", ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("name", ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("isA4", ValueHelpers.toNonNullType("isA4", "name", "type", BooleanScalar.definition), emptyList(), emptyList(), emptyList())
    )
}

/** MobileSellingInventoryLevelFragment on InventoryLevels: productID locationID quantity. */
object CardCompanion {
    /**
     * quantity is a non-null DecimalScalar, while both IDs are non-null IdScalar.
     */
    val selections = listOf(
        Field2("productID", ValueHelpers.toNonNullType("productID", "name", "type", IdScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("locationID", ValueHelpers.toNonNullType("locationID", "name", "type", IdScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("quantity", ValueHelpers.toNonNullType("quantity", "name", "type", DecimalScalar.definition), emptyList(), emptyList(), emptyList())
    )
}
