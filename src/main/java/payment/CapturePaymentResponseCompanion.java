/*
 * Returns the KSerializer INSTANCE for CapturePaymentResponse, so callers get its
 * kotlinx.serialization encoder and decoder from one place.
 */
package payment;

import com.garbenia.scanner.features.payments.data.CapturePaymentResponse;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CapturePaymentResponseCompanion {
    @NotNull
    public final KSerializer<CapturePaymentResponse> serializer() {
        return CapturePaymentResponseSerializer.INSTANCE;
    }
}
