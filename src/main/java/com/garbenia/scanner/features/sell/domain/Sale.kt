package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import app.serial.DecimalSerializer

class Sale {

    @Serializable
    data class ReceiptDetail(
        val id: String,
        val email: String,
    )

    /**
     * Sealed, so a discount is exactly one subclass; serialization records which subclass it is.
     */
    @Serializable
    sealed class SaleLevelDiscount {

        @Serializable
        data class Percentage(
            @Serializable(with = DecimalSerializer::class)
            val percentage: BigDecimal,
        ) : SaleLevelDiscount()

        @Serializable
        data class FixedAmount(
            @Serializable(with = DecimalSerializer::class)
            val amount: BigDecimal,
        ) : SaleLevelDiscount()
    }
}
