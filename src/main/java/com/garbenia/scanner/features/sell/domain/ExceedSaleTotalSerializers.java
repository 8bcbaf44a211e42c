/*
 * Returns the shared SaleDiscountExceedSaleTotalSerializer.INSTANCE as the KSerializer for
 * WarningType.SaleDiscount.ExceedSaleTotal.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExceedSaleTotalSerializers {
    @NotNull
    public final KSerializer<WarningType.SaleDiscount.ExceedSaleTotal> serializer() {
        return SaleDiscountExceedSaleTotalSerializer.INSTANCE;
    }
}
