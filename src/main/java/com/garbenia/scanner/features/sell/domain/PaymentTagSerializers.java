/*
 * Returns the shared PaymentTagSerializer.INSTANCE as the KSerializer for PaymentTag.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentTagSerializers {
    @NotNull
    public final KSerializer<PaymentTag> serializer() {
        return PaymentTagSerializer.INSTANCE;
    }
}
