/*
 * Returns PaymentIntentClientSecretRequestMetadataSerializer.INSTANCE, typed as the KSerializer
 * for the nested PaymentIntentClientSecretRequest.Metadata class.
 */
package com.garbenia.scanner.features.payments.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MetadataCompanion {
    @NotNull
    public final KSerializer<PaymentIntentClientSecretRequest.Metadata> serializer() {
        return PaymentIntentClientSecretRequestMetadataSerializer.INSTANCE;
    }
}
