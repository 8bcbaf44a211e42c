/*
 * Returns the KSerializer for SkuAvailabilityRequest by handing back whatever
 * SkuAvailabilityRequestSerializer.INSTANCE holds, so no new serializer is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.SkuAvailabilityRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SkuAvailabilityRequestSerializer2 {
    @NotNull
    public final KSerializer<SkuAvailabilityRequest> serializer() {
        return SkuAvailabilityRequestSerializer.INSTANCE;
    }
}
