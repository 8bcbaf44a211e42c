/*
 * Returns the shared PaymentInfoSerializer.INSTANCE as the KSerializer for PaymentInfo.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentInfoSerializers {
    @NotNull
    public final KSerializer<PaymentInfo> serializer() {
        return PaymentInfoSerializer.INSTANCE;
    }
}
