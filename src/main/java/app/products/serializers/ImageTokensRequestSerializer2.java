/*
 * Gives callers the KSerializer for ImageTokensRequest by returning the object held in
 * ImageTokensRequestSerializer.INSTANCE, so nothing new is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.ImageTokensRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageTokensRequestSerializer2 {
    @NotNull
    public final KSerializer<ImageTokensRequest> serializer() {
        return ImageTokensRequestSerializer.INSTANCE;
    }
}
