/*
 * Exposes the shared kotlinx.serialization serializer that encodes and decodes
 * CapturePaymentRequest by returning its INSTANCE object.
 */
package payment;

import com.garbenia.scanner.features.payments.data.CapturePaymentRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CapturePaymentRequestCompanion {
    @NotNull
    public final KSerializer<CapturePaymentRequest> serializer() {
        return CapturePaymentRequestSerializer.INSTANCE;
    }
}
