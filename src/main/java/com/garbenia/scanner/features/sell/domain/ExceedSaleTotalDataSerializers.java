/*
 * Returns the shared SaleDiscountExceedSaleTotalDataSerializer.INSTANCE as the KSerializer for
 * WarningType.SaleDiscount.ExceedSaleTotal.Data.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExceedSaleTotalDataSerializers {
    @NotNull
    public final KSerializer<WarningType.SaleDiscount.ExceedSaleTotal.Data> serializer() {
        return SaleDiscountExceedSaleTotalDataSerializer.INSTANCE;
    }
}
