/*
 * Returns the shared FixedAmountSerializer.INSTANCE as the KSerializer for
 * Sale.SaleLevelDiscount.FixedAmount.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FixedAmountSerializers {
    @NotNull
    public final KSerializer<Sale.SaleLevelDiscount.FixedAmount> serializer() {
        return FixedAmountSerializer.INSTANCE;
    }
}
