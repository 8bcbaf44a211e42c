/*
 * Returns the KSerializer INSTANCE used to encode and decode PaymentIntentResponse with
 * kotlinx.serialization.
 */
package payment;

import com.garbenia.scanner.features.payments.data.PaymentIntentResponse;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentIntentResponseCompanion {
    @NotNull
    public final KSerializer<PaymentIntentResponse> serializer() {
        return PaymentIntentResponseSerializer.INSTANCE;
    }
}
