/*
 * Returns the KSerializer for ProductDto by handing back whatever ProductDtoSerializer.INSTANCE
 * holds, so no new serializer is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.ProductDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProductDtoSerializer2 {
    @NotNull
    public final KSerializer<ProductDto> serializer() {
        return ProductDtoSerializer.INSTANCE;
    }
}
