/*
 * Gives callers the KSerializer for ProductCodeDto by returning the object held in
 * ProductCodeDtoSerializer.INSTANCE, so nothing new is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProductCodeDtoSerializer2 {
    @NotNull
    public final KSerializer<ProductCodeDto> serializer() {
        return ProductCodeDtoSerializer.INSTANCE;
    }
}
