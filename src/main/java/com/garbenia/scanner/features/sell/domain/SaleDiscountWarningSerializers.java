/*
 * Returns the KSerializer for WarningType$SaleDiscount, read from its $cachedSerializer$delegate
 * through getValue() and cast.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SaleDiscountWarningSerializers {
    @NotNull
    public final KSerializer<WarningType$SaleDiscount> serializer() {
        return (KSerializer) WarningType$SaleDiscount.$cachedSerializer$delegate.getValue();
    }
}
