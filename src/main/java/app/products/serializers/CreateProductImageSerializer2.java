/*
 * Gives callers the KSerializer for CreateProductImage by returning the object held in
 * CreateProductImageSerializer.INSTANCE, so nothing new is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductImage;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateProductImageSerializer2 {
    @NotNull
    public final KSerializer<CreateProductImage> serializer() {
        return CreateProductImageSerializer.INSTANCE;
    }
}
