/*
 * Returns the KSerializer for Sale$SaleLevelDiscount, read from its $cachedSerializer$delegate
 * through getValue() and cast.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SaleLevelDiscountSerializers {
    @NotNull
    public final KSerializer<Sale$SaleLevelDiscount> serializer() {
        return (KSerializer) Sale$SaleLevelDiscount.$cachedSerializer$delegate.getValue();
    }
}
