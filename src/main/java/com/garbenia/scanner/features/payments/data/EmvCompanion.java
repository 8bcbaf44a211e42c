/*
 * Returns the static EmvSerializer.INSTANCE as the kotlinx.serialization KSerializer for
 * CapturePaymentResponse.Emv values.
 */
package com.garbenia.scanner.features.payments.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EmvCompanion {
    @NotNull
    public final KSerializer<CapturePaymentResponse.Emv> serializer() {
        return EmvSerializer.INSTANCE;
    }
}
