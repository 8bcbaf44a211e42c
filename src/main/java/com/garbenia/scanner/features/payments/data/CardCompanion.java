/*
 * Exposes CardSerializer.INSTANCE as the kotlinx.serialization KSerializer for
 * CapturePaymentResponse.Card, returning that same static instance on every call.
 */
package com.garbenia.scanner.features.payments.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CardCompanion {
    @NotNull
    public final KSerializer<CapturePaymentResponse.Card> serializer() {
        return CardSerializer.INSTANCE;
    }
}
