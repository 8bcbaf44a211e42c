/*
 * Returns the static TenderSerializer.INSTANCE as the kotlinx.serialization KSerializer for
 * CapturePaymentResponse.Tender values.
 */
package com.garbenia.scanner.features.payments.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TenderCompanion {
    @NotNull
    public final KSerializer<CapturePaymentResponse.Tender> serializer() {
        return TenderSerializer.INSTANCE;
    }
}
