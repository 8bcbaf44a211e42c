/*
 * Supplies CardDetailsSerializer.INSTANCE as the KSerializer used to encode and decode
 * CapturePaymentResponse.CardDetails values.
 */
package com.garbenia.scanner.features.payments.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CardDetailsCompanion {
    @NotNull
    public final KSerializer<CapturePaymentResponse.CardDetails> serializer() {
        return CardDetailsSerializer.INSTANCE;
    }
}
