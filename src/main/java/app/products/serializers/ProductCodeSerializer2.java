/*
 * Returns the KSerializer for ProductCode by handing back whatever ProductCodeSerializer.INSTANCE
 * holds, so no new serializer is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.ProductCode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProductCodeSerializer2 {
    @NotNull
    public final KSerializer<ProductCode> serializer() {
        return ProductCodeSerializer.INSTANCE;
    }
}
