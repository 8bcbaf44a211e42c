/*
 * Returns the shared PaymentEmvSerializer.INSTANCE as the KSerializer for PaymentEmv.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentEmvSerializers {
    @NotNull
    public final KSerializer<PaymentEmv> serializer() {
        return PaymentEmvSerializer.INSTANCE;
    }
}
