/*
 * Assembles the compiled field selections for a product query once, when the class loads. Each
 * Money field nests its own single-field list that holds a non-null Decimal amount. The three
 * amount lists are built separately in the same way, so the plain price, the price with tax and
 * the price without tax each get their own list. The static block works bottom-up, because every
 * outer Field takes an inner list that must already be built.
 */
package product.schema;

import app.helpers.ValueHelpers;

import androidx.datastore.preferences.protobuf.Z_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.CompiledType;
import compiled.Field;
import compiled.ScalarFieldType;
import compiled.WrappedType;

import api.schema.DecimalScalar;
import api.schema.IdScalar;
import api.schema.MoneyType;
import api.schema.ProductSupplierSchema;
import api.schema.StringScalar;

// --- Compiled schema data ---
// Field selections for a product, its suppliers' prices and its prices with and without tax
public abstract class ProductSchemas {
    /**
     * The selection nested under a supplier's price: one non-null Decimal field named amount, with
     * no arguments, conditions or sub-selections.
     */
    public static final List amountFields;

    /**
     * One Money field named price whose selection is amountFields; it in turn becomes the
     * selection of productSuppliers.
     */
    public static final List priceFields;

    /**
     * Despite its name, this holds the amount selection placed under priceIncludingTax and
     * contains no quantity field.
     */
    public static final List quantityFields;

    /**
     * Despite its name, this holds the amount selection placed under priceExcludingTax and
     * contains no discount field.
     */
    public static final List discountFields;

    /**
     * Nine top-level product fields in this order: id, name, variantName, sku, imageThumbnailURL,
     * skuImageThumbnailURL, productSuppliers, priceIncludingTax and priceExcludingTax.
     */
    public static final List productFields;

    static {
        // The Decimal scalar type is shared by all three amount fields built below.
        ScalarFieldType decimalType = DecimalScalar.type;
        WrappedType amountType = ValueHelpers.toNonNullType("amount", "name", "type", decimalType);
        List amountArguments = CollectionsKt.emptyList();
        List amountConditions = CollectionsKt.emptyList();
        List amountSelections = CollectionsKt.emptyList();
        List amountList = ValueHelpers.fieldListOf("amount", amountType, amountArguments, amountConditions, amountSelections);
        amountFields = amountList;
        CompiledType moneyType = MoneyType.type;
        // Must come after amountList exists, because the price field embeds that list as its
        // selections; productSuppliers reads priceFields further down.
        priceFields = Z_2.r("price", moneyType, ValueHelpers.emptyListForObjectType("price", "name", "type", moneyType), ValueHelpers.emptySelectionsList("selections", amountList), amountList);
        WrappedType includingTaxAmountType = ValueHelpers.toNonNullType("amount", "name", "type", decimalType);
        List includingTaxArguments = CollectionsKt.emptyList();
        List includingTaxConditions = CollectionsKt.emptyList();
        List includingTaxSelections = CollectionsKt.emptyList();
        List includingTaxList = ValueHelpers.fieldListOf("amount", includingTaxAmountType, includingTaxArguments, includingTaxConditions, includingTaxSelections);
        quantityFields = includingTaxList;
        WrappedType excludingTaxAmountType = ValueHelpers.toNonNullType("amount", "name", "type", decimalType);
        List excludingTaxArguments = CollectionsKt.emptyList();
        List excludingTaxConditions = CollectionsKt.emptyList();
        List excludingTaxSelections = CollectionsKt.emptyList();
        List excludingTaxList = ValueHelpers.fieldListOf("amount", excludingTaxAmountType, excludingTaxArguments, excludingTaxConditions, excludingTaxSelections);
        discountFields = excludingTaxList;
        // id, name and sku go through toNonNullType, while variantName and the two thumbnail URL
        // fields keep the plain String type.
        WrappedType idType = ValueHelpers.toNonNullType("id", "name", "type", IdScalar.type);
        List idArguments = CollectionsKt.emptyList();
        List idConditions = CollectionsKt.emptyList();
        List idSelections = CollectionsKt.emptyList();
        Field idField = new Field("id", idType, idArguments, idConditions, idSelections);
        ScalarFieldType stringType = StringScalar.type;
        WrappedType nameType = ValueHelpers.toNonNullType("name", "name", "type", stringType);
        List nameArguments = CollectionsKt.emptyList();
        List nameConditions = CollectionsKt.emptyList();
        List nameSelections = CollectionsKt.emptyList();
        Field nameField = new Field("name", nameType, nameArguments, nameConditions, nameSelections);
        Field variantNameField = new Field("variantName", stringType, ValueHelpers.emptyListForScalarType("variantName", "name", "type", stringType), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        WrappedType skuType = ValueHelpers.toNonNullType("sku", "name", "type", stringType);
        List skuArguments = CollectionsKt.emptyList();
        List skuConditions = CollectionsKt.emptyList();
        List skuSelections = CollectionsKt.emptyList();
        Field skuField = new Field("sku", skuType, skuArguments, skuConditions, skuSelections);
        Field imageThumbnailField = new Field("imageThumbnailURL", stringType, ValueHelpers.emptyListForScalarType("imageThumbnailURL", "name", "type", stringType), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        Field skuImageThumbnailField = new Field("skuImageThumbnailURL", stringType, ValueHelpers.emptyListForScalarType("skuImageThumbnailURL", "name", "type", stringType), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        // The only list-typed field here: it wraps ProductSupplierSchema.type through toListType
        // and reuses priceFields, so each supplier entry selects its price amount.
        Field productSuppliersField = new Field("productSuppliers", ValueHelpers.toListType("productSuppliers", "name", "type", ProductSupplierSchema.type), CollectionsKt.emptyList(), ValueHelpers.emptySelectionsList("selections", priceFields), priceFields);
        Field priceIncludingTaxField = new Field("priceIncludingTax", moneyType, ValueHelpers.emptyListForObjectType("priceIncludingTax", "name", "type", moneyType), ValueHelpers.emptySelectionsList("selections", quantityFields), quantityFields);
        // priceExcludingTax is built inline here and pairs with discountFields, in the same way
        // that priceIncludingTax pairs with quantityFields.
        productFields = CollectionsKt.listOf(new Field[]{idField, nameField, variantNameField, skuField, imageThumbnailField, skuImageThumbnailField, productSuppliersField, priceIncludingTaxField, new Field("priceExcludingTax", moneyType, ValueHelpers.emptyListForObjectType("priceExcludingTax", "name", "type", moneyType), ValueHelpers.emptySelectionsList("selections", discountFields), discountFields)});
    }
}
