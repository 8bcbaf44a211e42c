/*
 * Builds, once when the object is first used, a fixed description of the fields a sale selection
 * carries. Scalar fields include the date, invoice number, id and status, and object fields take
 * their nested selections from small field-group lists. Each object field in saleFields passes its
 * group twice: once wrapped by ValueHelpers.selectionsArguments as selections, and once unchanged
 * as selectionSet, so editing a group changes both. Nothing is mutated after construction, and
 * callers only read the lists.
 */
package app.graphql.runtime

import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.MoneyType
import api.schema.OutletType
import api.schema.SaleType
import api.schema.StringScalar
import api.schema.TimestampScalar
import api.types.Field2
import api.types.SchemaBuilder
import app.helpers.ValueHelpers
import com.mitenex.apollogql.type.SaleStatus

object SaleFieldSchema {

    // Field groups used within saleFields -- declared first so they are initialized before it.

    @JvmField
    val currencyFields = listOf(
        Field2(
            name = "currencySymbol",
            type = ValueHelpers.toNonNullType("currencySymbol", "name", "type", StringScalar.definition),
            arguments = emptyList(),
            selections = emptyList(),
            selectionSet = emptyList(),
        ),
        Field2(
            name = "currency",
            type = ValueHelpers.toNonNullType("currency", "name", "type", StringScalar.definition),
            arguments = emptyList(),
            selections = emptyList(),
            selectionSet = emptyList(),
        ),
    )

    /**
     * A single non-null decimal field named amount, used as the sub-selection of
     * priceTotalTaxInclusive. The three groups after it are built from identical arguments but are
     * separate lists, so one money field's selection can change without touching the others.
     */
    @JvmField
    val priceTotalFields = ValueHelpers.fieldListOf(
        "amount",
        ValueHelpers.toNonNullType("amount", "name", "type", DecimalScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Sub-selection of cashDiscount: the same non-null decimal amount as priceTotalFields, kept as
     * its own list.
     */
    @JvmField
    val cashDiscountFields = ValueHelpers.fieldListOf(
        "amount",
        ValueHelpers.toNonNullType("amount", "name", "type", DecimalScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Sub-selection of serviceFee, again holding only the non-null decimal amount.
     */
    @JvmField
    val serviceFeeFields = ValueHelpers.fieldListOf(
        "amount",
        ValueHelpers.toNonNullType("amount", "name", "type", DecimalScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Sub-selection of tipAmount; changing it affects only that field's selections and
     * selectionSet in saleFields.
     */
    @JvmField
    val tipAmountFields = ValueHelpers.fieldListOf(
        "amount",
        ValueHelpers.toNonNullType("amount", "name", "type", DecimalScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Sub-selection of returnFor: only a non-null ID named id, so a returned sale is selected by
     * its id alone rather than with the other fields of saleFields.
     */
    @JvmField
    val idFields = ValueHelpers.fieldListOf(
        "id",
        ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Sale field 1: saleDate -- non-null timestamp scalar, no sub-fields.
     * Sale field 2: invoiceNumber -- non-null string scalar, no sub-fields.
     * Sale field 3: id -- non-null ID scalar, no sub-fields.
     * Sale field 4: status -- SaleStatus enum.
     * Sale field 5: outlet -- non-null outlet type -> { currencySymbol, currency }
     * Sale field 6: priceTotalTaxInclusive -- non-null money type -> { amount }
     * Sale field 7: cashDiscount -- non-null money type -> { amount }
     * Sale field 8: serviceFee -- non-null money type -> { amount }
     * Sale field 9: tipAmount -- non-null money type -> { amount }
     * Sale field 10: returnFor -- sale type -> { id }
     */
    @JvmField
    val saleFields = listOf(
        Field2(
            name = "saleDate",
            type = ValueHelpers.toNonNullType("saleDate", "name", "type", TimestampScalar.definition),
            arguments = emptyList(),
            selections = emptyList(),
            selectionSet = emptyList(),
        ),
        Field2(
            name = "invoiceNumber",
            type = ValueHelpers.toNonNullType("invoiceNumber", "name", "type", StringScalar.definition),
            arguments = emptyList(),
            selections = emptyList(),
            selectionSet = emptyList(),
        ),
        Field2(
            name = "id",
            type = SchemaBuilder.build(IdScalar.definition),
            arguments = emptyList(),
            selections = emptyList(),
            selectionSet = emptyList(),
        ),
        Field2(
            name = "status",
            type = SaleStatus.type,
            arguments = emptyList(),
            selections = emptyList(),
            selectionSet = emptyList(),
        ),
        Field2(
            name = "outlet",
            type = SchemaBuilder.build(OutletType.type),
            arguments = emptyList(),
            selections = ValueHelpers.selectionsArguments("selections", currencyFields),
            selectionSet = currencyFields,
        ),
        Field2(
            name = "priceTotalTaxInclusive",
            type = SchemaBuilder.build(MoneyType.moneyType),
            arguments = emptyList(),
            selections = ValueHelpers.selectionsArguments("selections", priceTotalFields),
            selectionSet = priceTotalFields,
        ),
        Field2(
            name = "cashDiscount",
            type = SchemaBuilder.build(MoneyType.moneyType),
            arguments = emptyList(),
            selections = ValueHelpers.selectionsArguments("selections", cashDiscountFields),
            selectionSet = cashDiscountFields,
        ),
        Field2(
            name = "serviceFee",
            type = SchemaBuilder.build(MoneyType.moneyType),
            arguments = emptyList(),
            selections = ValueHelpers.selectionsArguments("selections", serviceFeeFields),
            selectionSet = serviceFeeFields,
        ),
        Field2(
            name = "tipAmount",
            type = SchemaBuilder.build(MoneyType.moneyType),
            arguments = emptyList(),
            selections = ValueHelpers.selectionsArguments("selections", tipAmountFields),
            selectionSet = tipAmountFields,
        ),
        Field2(
            name = "returnFor",
            type = SaleType.saleType,
            arguments = ValueHelpers.emptyListOf("returnFor", "name", "type", SaleType.saleType),
            selections = ValueHelpers.selectionsArguments("selections", idFields),
            selectionSet = idFields,
        ),
    )
}
