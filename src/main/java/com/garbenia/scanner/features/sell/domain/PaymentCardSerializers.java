/*
 * Returns the shared PaymentCardSerializer.INSTANCE as the KSerializer for PaymentCard.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentCardSerializers {
    @NotNull
    public final KSerializer<PaymentCard> serializer() {
        return PaymentCardSerializer.INSTANCE;
    }
}
