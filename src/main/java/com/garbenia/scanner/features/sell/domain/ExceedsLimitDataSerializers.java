/*
 * Returns the shared ExceedsLimitDataSerializer.INSTANCE as the KSerializer for
 * WarningType.SaleDiscount.ExceedsLimit.Data.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExceedsLimitDataSerializers {
    @NotNull
    public final KSerializer<WarningType.SaleDiscount.ExceedsLimit.Data> serializer() {
        return ExceedsLimitDataSerializer.INSTANCE;
    }
}
