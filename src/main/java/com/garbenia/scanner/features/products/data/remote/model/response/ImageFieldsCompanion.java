/*
 * Returns ImageTokensFieldsSerializer.INSTANCE as the kotlinx.serialization KSerializer for the
 * nested ImageTokensResponse.Data.Fields class.
 */
package com.garbenia.scanner.features.products.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageFieldsCompanion {
    @NotNull
    public final KSerializer<ImageTokensResponse.Data.Fields> serializer() {
        return ImageTokensFieldsSerializer.INSTANCE;
    }
}
