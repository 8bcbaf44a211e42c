/*
 * Returns the shared ExceedLimitSerializer.INSTANCE as the KSerializer for
 * WarningType.LineItem.ExceedLimit.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExceedLimitSerializers {
    @NotNull
    public final KSerializer<WarningType.LineItem.ExceedLimit> serializer() {
        return ExceedLimitSerializer.INSTANCE;
    }
}
