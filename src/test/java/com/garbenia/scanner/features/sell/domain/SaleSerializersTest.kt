/*
 * Checks the sale model's serializers with the default Json: values round-trip, a required key
 * that is absent is reported by name even when its value may be null, a missing totalIncludingTax
 * is derived from amount plus tax, and a warning's code picks its subtype.
 */
package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import java.time.Instant
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SaleSerializersTest {
    /**
     * The default Json instance, with strict key checks and no lenient parsing.
     */
    private val json = Json

    @Test
    fun serviceFieldsRoundTripAndRequireEveryKey() {
        val fields = ServiceFields(
            agenda = ServiceAgendaData(Instant.parse("2026-03-01T10:15:30Z"), 45),
            action = "repair",
            item = ServiceItemData(ServiceItemData.DetailsData("i1", "Bike", null, "flat tyre", "worn"), "back room"),
        )
        val text = json.encodeToString(ServiceFieldsSerializer, fields)
        // Decoding the encoded text must give back an equal value, nested details and nulls
        // included.
        assertEquals(fields, json.decodeFromString(ServiceFieldsSerializer, text))

        // A key left out (even one whose value may be null) is an error, naming the key.
        val missing = assertThrows(MissingFieldException::class.java) {
            // agenda and item are present as null, while action is absent.
            json.decodeFromString(ServiceFieldsSerializer, """{"agenda":null,"item":null}""")
        }
        assertEquals(listOf("action"), missing.missingFields)
    }

    @Test
    fun totalsWithoutTotalIncludingTaxSumAmountAndTax() {
        // No totalIncludingTax here, so it becomes 10.00 plus 1.50, that is 11.50.
        val totals = json.decodeFromString(CalculatedSaleTotalsSerializer, """{"tax":"1.50","amount":"10.00"}""")
        assertEquals(0, BigDecimal("11.50").compareTo(totals.totalIncludingTax))
        // The sum is not written back; a total that differs from it is.
        assertEquals(false, json.encodeToString(CalculatedSaleTotalsSerializer, totals).contains("totalIncludingTax"))
        // 12.00 differs from the 11.50 sum, so it must be written out and survive a round trip.
        val odd = totals.copy(totalIncludingTax = BigDecimal("12.00"))
        val read = json.decodeFromString(CalculatedSaleTotalsSerializer, json.encodeToString(CalculatedSaleTotalsSerializer, odd))
        assertEquals(0, BigDecimal("12").compareTo(read.totalIncludingTax))
    }

    @Test
    fun calculatedSaleNeedsItsRequiredKeysAndDefaultsTheRest() {
        // Numbers appear as JSON numbers here, not strings, and still decode to BigDecimal values.
        val text = """{"request_id":"r-1","totals":{"tax":1.5,"amount":10},"taxes":[],"sale_discount":null,""" +
            """"available_promotions":null,"promo_code_validations":null,"items":[]}"""
        val sale = json.decodeFromString(CalculatedSale.serializer(), text)
        // Keys not in the text take their defaults: no promotion items, a zero total and no
        // invalid promotion.
        assertEquals(emptyList<CalculatedSale.SaleLevelPromotionItem>(), sale.salePromotionItems)
        assertEquals(0, BigDecimal.ZERO.compareTo(sale.salePromotionTotal))
        assertEquals(false, sale.hasInvalidPromotion)
        assertEquals(sale, json.decodeFromString(CalculatedSale.serializer(), json.encodeToString(CalculatedSale.serializer(), sale)))

        // Every key up to items is required, even those whose value may be null.
        val missing = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(CalculatedSale.serializer(), """{"request_id":"r-1","taxes":[],"items":[]}""")
        }
        // All four absent keys are named, in this order; request_id, taxes and items were given.
        assertEquals(listOf("totals", "sale_discount", "available_promotions", "promo_code_validations"), missing.missingFields)
    }

    @Test
    fun discountWarningsTakeTheirCodeAndSnakeCaseData() {
        // The warning's code chooses the ExceedSaleTotal subtype, and its snake_case
        // max_discount_amount fills maxDiscountAmount.
        val text = """{"request_id":"r-1","totals":{"tax":0,"amount":10},"taxes":[],"sale_discount":{"discount_product_id":"d-1",""" +
            """"amount":12,"tax":0,"tax_id":"t-1","tax_components":[],"warning":{"code":"discount_amount_greater_than_sale_total",""" +
            """"data":{"max_discount_amount":10}}},"available_promotions":null,"promo_code_validations":null,"items":[]}"""
        val warning = json.decodeFromString(CalculatedSale.serializer(), text).saleDiscount?.warning
        assertEquals(0, BigDecimal.TEN.compareTo((warning as WarningType.SaleDiscount.ExceedSaleTotal).data.maxDiscountAmount))

        // A line-item warning decodes the same way, its code choosing ExceedLimit.
        val line = json.decodeFromString(WarningType.LineItem.serializer(),
            """{"code":"override_amount_exceeds_roles_maximum","data":{"minimum_allowable_value":2.5}}""")
        assertEquals(0, BigDecimal("2.5").compareTo((line as WarningType.LineItem.ExceedLimit).data.minimumAllowableValue))
        assertEquals(line, json.decodeFromString(WarningType.LineItem.serializer(), json.encodeToString(WarningType.LineItem.serializer(), line)))

        // A warning without its data is an error, naming the key.
        val missing = assertThrows(MissingFieldException::class.java) {
            // A known code with no data key.
            json.decodeFromString(WarningType.SaleDiscount.serializer(), """{"code":"discount_amount_exceeds_roles_maximum"}""")
        }
        assertEquals(listOf("data"), missing.missingFields)
    }
}
