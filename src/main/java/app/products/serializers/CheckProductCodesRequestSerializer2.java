/*
 * Returns the KSerializer for CheckProductCodesRequest by handing back whatever
 * CheckProductCodesRequestSerializer.INSTANCE holds, so no new serializer is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.CheckProductCodesRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CheckProductCodesRequestSerializer2 {
    @NotNull
    public final KSerializer<CheckProductCodesRequest> serializer() {
        return CheckProductCodesRequestSerializer.INSTANCE;
    }
}
