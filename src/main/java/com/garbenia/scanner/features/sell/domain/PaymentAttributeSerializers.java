/*
 * Returns the shared PaymentAttributeSerializer.INSTANCE as the KSerializer for PaymentAttribute.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentAttributeSerializers {
    @NotNull
    public final KSerializer<PaymentAttribute> serializer() {
        return PaymentAttributeSerializer.INSTANCE;
    }
}
