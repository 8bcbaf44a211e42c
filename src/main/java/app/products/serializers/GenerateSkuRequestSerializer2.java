/*
 * Gives callers the KSerializer for GenerateSkuRequest by returning the object held in
 * GenerateSkuRequestSerializer.INSTANCE, so nothing new is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.GenerateSkuRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GenerateSkuRequestSerializer2 {
    @NotNull
    public final KSerializer<GenerateSkuRequest> serializer() {
        return GenerateSkuRequestSerializer.INSTANCE;
    }
}
