/*
 * Returns the shared ExceedsLimitSerializer.INSTANCE as the KSerializer for
 * WarningType.SaleDiscount.ExceedsLimit.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExceedsLimitSerializers {
    @NotNull
    public final KSerializer<WarningType.SaleDiscount.ExceedsLimit> serializer() {
        return ExceedsLimitSerializer.INSTANCE;
    }
}
