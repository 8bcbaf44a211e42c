package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.CalculatedSale
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price shown for a cart line: a typed price, else a percentage discount, else the basket's calculation. */
@RunWith(RobolectricTestRunner::class)
class LinePriceTest {
    private val calculated = CalculatedSale.CalculatedLineItem(
        "l-1",
        CalculatedSale.CalculatedLineItem.Product("p-1", BigDecimal("20"), BigDecimal("3"), BigDecimal("18"), BigDecimal("2.70"), null, emptyList()),
        BigDecimal.ONE, BigDecimal("20.70"), BigDecimal("2.70"), BigDecimal("2"), emptyList(), null,
    )

    private fun assertAmount(expected: String, actual: BigDecimal?) = assertEquals(0, BigDecimal(expected).compareTo(actual))

    @Test
    fun precedenceAndTaxOfTheLinePrice() {
        // A typed price wins over a discount and the calculation.
        assertAmount("12", computeLinePrice(calculated, false, BigDecimal("12"), BigDecimal("10"), BigDecimal("50")))
        // A 10 % discount on 50 leaves 45.
        assertAmount("45", computeLinePrice(calculated, false, null, BigDecimal("10"), BigDecimal("50")))
        // With the basket's calculation, the unit price with or without its tax.
        assertAmount("20.70", computeLinePrice(calculated, false, null, null, BigDecimal("50")))
        assertAmount("18", computeLinePrice(calculated, true, null, null, BigDecimal("50")))
        // Not calculated yet: the amount given stands.
        assertAmount("50", computeLinePrice(null, true, null, null, BigDecimal("50")))
    }
}
