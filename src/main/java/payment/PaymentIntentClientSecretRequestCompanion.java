/*
 * Hands out the KSerializer INSTANCE for PaymentIntentClientSecretRequest. Unlike the neighbouring
 * companions, this serializer object is imported from the data package rather than taken from this
 * one.
 */
package payment;

import com.garbenia.scanner.features.payments.data.PaymentIntentClientSecretRequest;
import com.garbenia.scanner.features.payments.data.PaymentIntentClientSecretRequestSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentIntentClientSecretRequestCompanion {
    @NotNull
    public final KSerializer<PaymentIntentClientSecretRequest> serializer() {
        return PaymentIntentClientSecretRequestSerializer.INSTANCE;
    }
}
