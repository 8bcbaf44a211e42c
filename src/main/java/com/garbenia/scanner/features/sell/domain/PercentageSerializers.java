/*
 * Returns the shared PercentageSerializer.INSTANCE as the KSerializer for
 * Sale.SaleLevelDiscount.Percentage.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PercentageSerializers {
    @NotNull
    public final KSerializer<Sale.SaleLevelDiscount.Percentage> serializer() {
        return PercentageSerializer.INSTANCE;
    }
}
