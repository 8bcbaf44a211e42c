/*
 * Returns the shared LineItemExceedLimitDataSerializer.INSTANCE as the KSerializer for
 * WarningType.LineItem.ExceedLimit.Data.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExceedLimitDataSerializers {
    @NotNull
    public final KSerializer<WarningType.LineItem.ExceedLimit.Data> serializer() {
        return LineItemExceedLimitDataSerializer.INSTANCE;
    }
}
