/*
 * Returns the KSerializer for CreateProductRequest by handing back whatever
 * CreateProductRequestSerializer.INSTANCE holds, so no new serializer is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateProductRequestSerializer2 {
    @NotNull
    public final KSerializer<CreateProductRequest> serializer() {
        return CreateProductRequestSerializer.INSTANCE;
    }
}
